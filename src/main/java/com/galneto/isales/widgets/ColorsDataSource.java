/*
 * Supplies a fixed list of eleven car colours, each pairing a Chinese display name with a colour
 * resource id, and looks up a resource id by name. Every call to getColorList builds a new list,
 * so a caller can change its copy without affecting other callers.
 */
package com.galneto.isales.widgets;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;

import java.util.ArrayList;
import java.util.List;

public class ColorsDataSource {

    public static List<CarColorEntity> getColorList() {
        List<CarColorEntity> carColorList = new ArrayList<>();

        // The order here is the order shown in the colour dialog's grid, which lays the entries
        // out left to right, four per row.
        carColorList.add(new CarColorEntity("黑色", R.color.car_color_000000));
        carColorList.add(new CarColorEntity("银色", R.color.car_color_E7E7E7));
        carColorList.add(new CarColorEntity("白色", R.color.car_color_FFFFFF));
        carColorList.add(new CarColorEntity("红色", R.color.car_color_FE5431));
        carColorList.add(new CarColorEntity("金色", R.color.car_color_C1923A));
        carColorList.add(new CarColorEntity("蓝色", R.color.car_color_4180E7));
        carColorList.add(new CarColorEntity("棕色", R.color.car_color_F6BF3E));
        carColorList.add(new CarColorEntity("紫色", R.color.car_color_A32EBB));
        carColorList.add(new CarColorEntity("绿色", R.color.car_color_4FD189));
        carColorList.add(new CarColorEntity("粉色", R.color.car_color_E432AA));
        carColorList.add(new CarColorEntity("黄色", R.color.car_color_F6BD4A));

        return carColorList;
    }

    /**
     * 根据车辆颜色名称查询颜色资源ID，未找到时返回0
     */
    public static int queryColor(String color) {
        int colorResId = 0;
        // Each pass through the loop calls getColorList again and gets a new list; the entries and
        // their order are the same every time.
        for (int i = 0; i < getColorList().size(); i++) {
            CarColorEntity carColorEntity = getColorList().get(i);
            // The name must match exactly, and the first match wins, so if two entries shared a
            // name the earlier one would be returned.
            if (carColorEntity.getColorName().equals(color)) {
                colorResId = carColorEntity.getColorResId();
                break;
            }
        }
        return colorResId;
    }
}
