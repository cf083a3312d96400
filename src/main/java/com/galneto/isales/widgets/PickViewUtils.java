/*
 * Opens scrolling pickers from pickerlibrary and supplies the fixed option lists they show. Each
 * select method copies its source data into plain string lists, then builds an OptionsPickerView
 * or TimePickerView. It sets a title, turns off cyclic scrolling, sets a start position, attaches
 * the caller's listener and shows the picker, so results reach the caller only through that
 * listener as wheel positions. Callers turn those positions back into data by indexing the same
 * list they passed in, so list order matters. The province, city and district pickers read shared
 * static lists that initProvinceDatas must fill first, and the car pickers read brand data from
 * FilterDataUtil.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.text.TextUtils;

import com.galneto.isales.bean.IChannelEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CarMode;
import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.bean.zone.CityEntity;
import com.galneto.isales.bean.zone.ProvinceEntity;
import com.galneto.isales.bean.zone.ZoneEntity;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.utils.DateFormatUtil;
import com.galneto.isales.utils.FilterDataUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 滚动选择控件工具类
 */
public class PickViewUtils {
    /**
     * 上下滑动显示
     */
    public static void select(Context context, List<String> list, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // The caller's list is copied into a new ArrayList that the picker is given. A null list
        // throws NullPointerException at list.size().
        ArrayList<String> options1Items = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i));
        }

        // The listener reports the chosen row as options1, an index into list. setSelectOptions(0)
        // below starts the wheel on the first row.
        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);
        pvOptions.setTitle(title);        //设置标题
        pvOptions.setPicker(options1Items);     //一级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }


    /**
     * 默认选择时间，传入标题
     */
    public static void selectDate(Context context, String title, TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        //设置选择器范围
        pvTime.setRange(1900, 2100);
        //设置标题
        pvTime.setTitle(title);
        //设置当前时间
        pvTime.setTime(new Date());
        //是否循环滚动
        pvTime.setCyclic(false);
        //设置是否屏幕以外可点击
        pvTime.setCancelable(true);
        // This overload always fixes the year range at 1900 to 2100 and starts on today's date,
        // unlike the overload that takes a Date.
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        //弹出时间选择器
        pvTime.show();
    }

    /**
     * 默认选择时间，传入标题和系统时间
     * <p>
     * 这里修改日期范围为2017年至2100年
     */
    public static void selectDate(Context context, String title, Date date, TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        //设置选择器范围
        pvTime.setRange(2017, 2100);
        //设置标题
        pvTime.setTitle(title);
        //设置当前时间
        pvTime.setTime(date);
        //是否循环滚动
        pvTime.setCyclic(false);
        //设置是否屏幕以外可点击
        pvTime.setCancelable(true);
        // The caller's date is passed straight to setTime, so it should fall inside the 2017 to
        // 2100 range set above.
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        //弹出时间选择器
        pvTime.show();
    }

    public static void selectDateWithWeeken(Context context, String title, String str, TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        // Today is formatted as yyyy-MM-dd, so str is compared in that same text form when both go
        // to DateFormatUtil.betweenDateTwo.
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A null or empty str keeps countDay at 2. Otherwise the value of betweenDateTwo(today,
        // str) is used as countDay.
        int countDay = 2;//没数据时默认为2
        if (!TextUtils.isEmpty(str))
            countDay = DateFormatUtil.betweenDateTwo(nowDate, str);

        // Delegates to the int overload, which opens a YEAR_MONTH_DAY_WEEK picker with this
        // countDay.
        selectDateWithWeeken(context, title, countDay, onTimeSelectListener);
    }

    /**
     * 从第二天开始选择日期
     *
     * @param context              当前Context
     * @param title                标题
     * @param str                  截止日期
     * @param onTimeSelectListener
     */
    public static void selectPaymentDate(Context context, String title, String str, TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        // Unlike selectDateWithWeeken, the count here is measured from tomorrow's date, so the
        // same str gives a count computed from the next day.
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getTomorrow());//从第二天开始
        int countDay = 2;//没数据时默认为2
        if (!TextUtils.isEmpty(str))
            countDay = DateFormatUtil.betweenDateTwo(nowDate, str);

        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY_WEEK, countDay, true);
        //设置标题
        pvTime.setTitle(title);
        //是否循环滚动
        pvTime.setCyclic(false);
        // This four-argument constructor passes true in addition to countDay. No setTime, setRange
        // or setCancelable call is made, so the start and range come only from the constructor.
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        // Turns on the weekday attachment that selectDateTime and selectTime switch off.
        pvTime.setWeekAttech(true);
        pvTime.show();
    }

    /**
     * 按照天数选择周
     */
    public static void selectDateWithWeeken(Context context, String title, int countDay, final TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        // Shared entry for the date-with-weekday pickers: it fixes the type and forwards to the
        // five-argument overload.
        selectDateWithWeeken(context, title, countDay, onTimeSelectListener, TimePickerView.Type.YEAR_MONTH_DAY_WEEK);
    }

    public static void selectDateWithWeekenAndHourMin(Context context, String title, int countDay, final TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        // Same path as the overload above, but with the YEAR_MONTH_DAY_WEEK_HOUR_MIN type.
        selectDateWithWeeken(context, title, countDay, onTimeSelectListener, TimePickerView.Type.YEAR_MONTH_DAY_WEEK_HOUR_MIN);
    }

    /**
     * The three-argument constructor hands countDay to TimePickerView. Neither this method nor its
     * two callers set a start time, range or cancelable flag.
     */
    public static void selectDateWithWeeken(Context context, String title, int countDay, final TimePickerView.OnTimeSelectListener onTimeSelectListener, TimePickerView.Type type) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, type, countDay);
        //设置标题
        pvTime.setTitle(title);
        //是否循环滚动
        pvTime.setCyclic(false);
        //设置监听器
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        pvTime.setWeekAttech(true);
        pvTime.show();
    }

    /**
     * 默认选择时间和日期
     */
    public static void selectDateTime(Context context, String title, final TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.ALL);
        //设置标题
        pvTime.setTitle(title);
        //设置当前时间
        pvTime.setTime(new Date());
        //是否循环滚动
        pvTime.setCyclic(false);
        //设置是否屏幕以外可点击
        pvTime.setCancelable(true);
        //不附加星期
        pvTime.setWeekAttech(false);
        // Type.ALL with weekday attachment off; the wheels start on the current date and time.
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        //弹出时间选择器
        pvTime.show();
    }

    /**
     * 默认选择时间
     */
    public static void selectTime(Context context, String title, final TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.HOURS_MINS);
        //设置标题
        pvTime.setTitle(title);
        //设置当前时间
        pvTime.setTime(new Date());
        //是否循环滚动
        pvTime.setCyclic(false);
        //设置是否屏幕以外可点击
        pvTime.setCancelable(true);
        //不附加星期
        pvTime.setWeekAttech(false);
        // HOURS_MINS type starting at the current time, with weekday attachment off as in
        // selectDateTime.
        pvTime.setOnTimeSelectListener(onTimeSelectListener);
        //弹出时间选择器
        pvTime.show();
    }

    //接待人次
    public static List<MapEntity> getFollowCountData() {
        // A new list is built on each call, so callers may change it freely. Display order is not
        // key order: position 3 holds key 4 ("0次"). Map a picked position through
        // list.get(position) rather than treating it as the key.
        List<MapEntity> followCountData = new ArrayList<>();
        followCountData.add(new MapEntity(1, "1至3次"));
        followCountData.add(new MapEntity(2, "4至6次"));
        followCountData.add(new MapEntity(3, "6次以上"));
        followCountData.add(new MapEntity(4, "0次"));
        return followCountData;
    }

    //购买方式
    public static List<MapEntity> getBuyTypeData() {
        // Keys 1 to 4 sit at positions 0 to 3, so here position + 1 equals the key, but that holds
        // only for this list.
        List<MapEntity> buyTypeData = new ArrayList<>();
        buyTypeData.add(new MapEntity(1, "首次购车"));
        buyTypeData.add(new MapEntity(2, "有车再购"));
        buyTypeData.add(new MapEntity(3, "本品牌换购"));
        buyTypeData.add(new MapEntity(4, "它品牌换购"));
        return buyTypeData;
    }

    //显示各项的value供选择
    public static void selectKeyValue(Context context, List<MapEntity> list, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // Only the getValue() texts are shown. The listener's first index points into list, and
        // the key is read back from that entry.
        ArrayList<String> options1Items = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getValue());
        }
        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);
        pvOptions.setTitle(title);        //设置标题
        pvOptions.setPicker(options1Items);     //一级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    /**
     * 根据key 选择value 默认选中项目
     */
    public static void selectKeyValue(Context context, String defaultValue, List<MapEntity> list, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        ArrayList<String> options1Items = new ArrayList<String>();
        // which stays 0 when no key matches. Keys are tested with equals, and the loop never stops
        // early, so with duplicate keys the last matching row wins. A null defaultValue matches no
        // row.
        int which = 0;

        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getValue());
            if (list.get(i).getKey().equals(defaultValue)) {
                which = i;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);
        pvOptions.setTitle(title);        //设置标题
        pvOptions.setPicker(options1Items);     //一级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(which);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    /**
     * Built on the first getPositions call and then shared by every caller. The same instance is
     * always returned, so a change a caller makes to it shows up in every later position picker.
     */
    private static ArrayList<String> positions;

    public static ArrayList<String> getPositions() {

        if (positions == null) {
            positions = new ArrayList<>();
            positions.add("高层(部门总监、总经理)");
            positions.add("中层(部门经理、经理等)");
            positions.add("一般职员");
            positions.add("企业主/合伙人");
            positions.add("其他");
        }

        return positions;
    }

    //默认职位
    public static void selectPosition(Context context, final OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);

        pvOptions.setTitle("选择职位");
        // The first listener index selects from this shared list, so the chosen text is
        // getPositions().get(options1).
        pvOptions.setPicker(getPositions());     //一级选择器

        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);   //设置默认选中的项目

        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    /**
     * 选择信息渠道
     */
    public static void selectInformationChannel(Context context, List<IChannelEntity> list, final OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        //选项1
        ArrayList<String> options1Items = new ArrayList<String>();
        // First column: one description per channel, in list order.
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getDesc());
        }

        //选项2
        ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> zoneList = new ArrayList<String>();
            // A channel without children gets a single blank entry. This keeps one inner list per
            // channel, so options2Items.get(i) always belongs to channel i and the second wheel
            // always has at least one row. Children are cast to IChannelEntity.Channel, so any
            // other child type throws ClassCastException.
            if (list.get(i).getChilds() == null || list.get(i).getChilds().size() == 0) {
                zoneList.add(" ");
            } else {
                for (int j = 0; j < list.get(i).getChilds().size(); j++) {
                    zoneList.add(list.get(i).getChilds().get(j).getDesc());
                }
            }
            options2Items.add(zoneList);
        }
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        pvOptions.setTitle("选择信息渠道");        //设置标题
        // Both columns are passed together. The second index the listener reports points into
        // options2Items.get(first index).
        pvOptions.setPicker(options1Items, options2Items, true);     //二级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    //客户等级
    public static void selectCustomerLevel(Context context, List<CustomerLevel> mLevels, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        ArrayList<String> options1Items = new ArrayList<String>();

        for (int i = 0; i < mLevels.size(); i++) {
            // Rows follow mLevels order, so the listener's first index is a position in mLevels.
            options1Items.add(mLevels.get(i).getLevel_name());
        }
        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);
        pvOptions.setTitle(title);        //设置标题
        pvOptions.setPicker(options1Items);     //一级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();

    }

    //销售员数据
    public static void selecSalesConsultant(Context context, List<SalesConsultant> list, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        ArrayList<String> options = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // Consultant names in list order; the picked index maps back to list.get(index).
            options.add(list.get(i).getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);
        pvOptions.setTitle(title);        //设置标题
        pvOptions.setPicker(options);     //一级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    //销售员数据
    public static void selecSalesConsultant(Context context, List<SalesConsultant> list, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener, OptionsPickerView.OnOptionCancelListener cancelListener) {
        ArrayList<String> options = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            options.add(list.get(i).getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView<String>(context);
        pvOptions.setTitle(title);        //设置标题
        pvOptions.setPicker(options);     //一级选择器
        pvOptions.setCyclic(false);      //设置是否循环滚动
        pvOptions.setSelectOptions(0);      //设置默认选中的项目
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        // Differs from the overload above only by this cancel listener.
        pvOptions.setCancelListener(cancelListener);
        pvOptions.show();
    }

    /*
     * 意向车型选择
     * */
    public static void selectCarMode(Context context) {

        // One list of series names is built per brand in brand order, so argyleItem.get(i) belongs
        // to car.get(i). A brand whose getSeriesList() returns null throws here.
        List<CarBrand> car = FilterDataUtil.getInstance(context).getCar();
        ArrayList<ArrayList<String>> argyleItem = new ArrayList<>();
        for (CarBrand brand : car) {
            List<CarSeries> seriesList = brand.getSeriesList();
            ArrayList<String> seriesNames = new ArrayList<>();
            for (CarSeries series : seriesList) {
                seriesNames.add(series.getName());
            }
            argyleItem.add(seriesNames);
        }

        OptionsPickerView pvOptions = new OptionsPickerView(context);
        // At run time, car must be an ArrayList or this cast throws ClassCastException. No third
        // column is passed.
        pvOptions.setPicker((ArrayList<CarBrand>) car, argyleItem, null, true);
        pvOptions.setTitle("选择车型");        //设置标题

        pvOptions.setCyclic(false, false, false);      //设置是否循环滚动

        pvOptions.setOnoptionsSelectListener(
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {

                    }
                });
        pvOptions.show();

    }

    //客户所属(0:个人 1:公司)
    public static List<MapEntity> getCustomerTypeData() {
        List<MapEntity> data = new ArrayList<>();

        data.add(new MapEntity(0, "个人"));
        data.add(new MapEntity(1, "公司"));

        return data;
    }


    /**
     * Shared, public, mutable state: mCities.get(p) holds the city names of mProvinces.get(p), and
     * mDistricts.get(p).get(c) holds the district names of city c in that province.
     * initProvinceDatas fills these lists, and the province pickers only read them.
     */
    public static List<ProvinceEntity> mProvinces = new ArrayList<>();
    public static ArrayList<ArrayList<String>> mCities = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> mDistricts = new ArrayList<>();


    /**
     * 初始化省、市、区县的数据
     */
    public static void initProvinceDatas() {
        // mProvinces is replaced with CommonData.PROVINCE_DATA, while mCities and mDistricts are
        // appended to and never cleared. Their indexes line up with mProvinces only when this runs
        // once on the starting empty lists.
        mProvinces = CommonData.PROVINCE_DATA;
        if (mProvinces != null) {
            for (ProvinceEntity pp : mProvinces) {
                // Each city's district list is added right after its name, keeping index c the
                // same in mCities and mDistricts. A null city or area list throws
                // NullPointerException.
                List<CityEntity> lstCityPojo = pp.getLstCityPojo();
                ArrayList<String> cList = new ArrayList<>();
                ArrayList<ArrayList<String>> aList = new ArrayList<>();
                for (CityEntity cityPojo : lstCityPojo) {
                    cList.add(cityPojo.getName());
                    List<ZoneEntity> lstAreaPojo = cityPojo.getLstAreaPojo();
                    ArrayList<String> disList = new ArrayList<>();
                    for (ZoneEntity areaPojo : lstAreaPojo) {
                        disList.add(areaPojo.getName());
                    }
                    aList.add(disList);
                }
                mDistricts.add(aList);
                mCities.add(cList);
            }
        }
    }

    /**
     * 省市区选择器
     */
    public static void selectProvinceCityArea(Context context, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {

        OptionsPickerView pvOptions = new OptionsPickerView(context);
        // Returns without showing anything when a list is null, such as when
        // CommonData.PROVINCE_DATA was null during init. Empty lists, left when init was never
        // called, pass this check.
        if (null == mProvinces || null == mCities || null == mDistricts)
            return;
        // The cast requires mProvinces to be an ArrayList at run time.
        pvOptions.setPicker((ArrayList<ProvinceEntity>) mProvinces, mCities, mDistricts, true);

        pvOptions.setTitle(title);        //设置标题
        pvOptions.setCyclic(false, false, false);      //设置是否循环滚动

        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    /**
     * 省市区选择器，按传入的省市区设置默认选中项
     */
    public static void selectProvinceCityArea(Context context, String province, String city, String area, String title, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        if (null == mProvinces || null == mCities || null == mDistricts)
            return;
        pvOptions.setPicker((ArrayList<ProvinceEntity>) mProvinces, mCities, mDistricts, true);

        pvOptions.setTitle(title);        //设置标题
        // All three indexes start at 0 and change only when province, city and area are all
        // non-empty.
        int pv=0, cv = 0, dv = 0;
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
            for (int i = 0; i < mProvinces.size(); i++) {
                ProvinceEntity provinceEntity = mProvinces.get(i);
                // Each level is matched by exact name, searching only inside the parent already
                // matched. A level with no match leaves its index at 0 while the outer levels keep
                // theirs. For example, a known province with an unknown city preselects that
                // province, its first city and district 0. None of the loops stop early, so with
                // duplicate names the last match wins.
                if (provinceEntity.getName().equals(province)) {
                    pv = i;
                    List<CityEntity> lstCityPojo = provinceEntity.getLstCityPojo();
                    for (int j = 0; j < lstCityPojo.size(); j++) {
                        CityEntity cityEntity = lstCityPojo.get(j);
                        if (cityEntity.getName().equals(city)) {
                            cv = j;
                            List<ZoneEntity> lstAreaPojo = cityEntity.getLstAreaPojo();
                            for (int k = 0; k < lstAreaPojo.size(); k++) {
                                if (lstAreaPojo.get(k).getName().equals(area)) {
                                    dv = k;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The three indexes are applied as the start rows of the province, city and district
        // wheels.
        pvOptions.setSelectOptions(pv, cv, dv);      //设置默认选中的项目
        pvOptions.setCyclic(false, false, false);      //设置是否循环滚动
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }

    
    //意向车型
    public static void selectIntentMode(Context context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // Three aligned levels: argyleItem.get(b) holds the series names of brand b, and
        // models.get(b).get(s) holds the model names of series s of that brand. A null series or
        // model list throws NullPointerException.
        List<CarBrand> car = FilterDataUtil.getInstance(context).getCar();
        ArrayList<ArrayList<String>> argyleItem = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> models = new ArrayList<>();

        for (CarBrand brand : car) {
            List<CarSeries> seriesList = brand.getSeriesList();
            ArrayList<String> seriesNames = new ArrayList<>();
            ArrayList<ArrayList<String>> xModel = new ArrayList<>();
            for (CarSeries series : seriesList) {
                seriesNames.add(series.getName());
                ArrayList<String> xModelNames = new ArrayList<>();
                for (CarMode carMode : series.getModelList()) {
                    xModelNames.add(carMode.getName());
                }
                xModel.add(xModelNames);
            }
            models.add(xModel);
            argyleItem.add(seriesNames);
        }

        OptionsPickerView pvOptions = new OptionsPickerView(context);
        // Same ArrayList cast requirement as in selectCarMode.
        pvOptions.setPicker((ArrayList<CarBrand>) car, argyleItem, models, true);
        pvOptions.setTitle("选择车型");        //设置标题
        pvOptions.setCyclic(false, false, false);      //设置是否循环滚动
        pvOptions.setOnoptionsSelectListener(onOptionsSelectListener);
        pvOptions.show();
    }
    /**
     * 客户来源数据
     */
    public static List<MapEntity> getCustomerSourceData() {
        // Keys here are strings, not the int keys of the other lists; getCustomerSource looks them
        // up.
        List<MapEntity> channelData = new ArrayList<>();
        channelData.add(new MapEntity("DLS", "代理商/代销网点"));
        channelData.add(new MapEntity("BYKH", "保有客户"));
        channelData.add(new MapEntity("DDKH", "到店客户"));
        channelData.add(new MapEntity("HWZS", "户外展示/商场展示"));
        channelData.add(new MapEntity("LDGK", "来电顾客"));
        channelData.add(new MapEntity("WL", "网络/电子商务"));
        channelData.add(new MapEntity("ZJS", "转介绍"));
        channelData.add(new MapEntity("MSBF", "陌生拜访/电话销售"));
        channelData.add(new MapEntity("QT", "其他"));
        return channelData;
    }

    public static String getCustomerSource(String key) {

        // A null or empty key returns "" at once, and an unknown key also returns "". For example,
        // "ZJS" returns "转介绍". The source list is rebuilt for every lookup.
        if (TextUtils.isEmpty(key))
            return "";
        for (MapEntity data : getCustomerSourceData()) {
            if (key.equals(data.getKey()))
                return data.getValue();
        }
        return "";
    }


    //信息渠道
    public static List<MapEntity> getChannelData() {
        // String-keyed channel list, built fresh on each call.
        List<MapEntity> channelData = new ArrayList<>();
        channelData.add(new MapEntity("HLW", "互联网"));
        channelData.add(new MapEntity("BYKH", "保有客户"));
        channelData.add(new MapEntity("ZS", "展示/活动"));
        channelData.add(new MapEntity("PMMT", "平面媒体"));
        channelData.add(new MapEntity("PYJS", "朋友介绍"));
        channelData.add(new MapEntity("DT", "电台"));
        channelData.add(new MapEntity("DS", "电视"));
        channelData.add(new MapEntity("ZY", "直邮"));
        channelData.add(new MapEntity("LG", "路过"));
        channelData.add(new MapEntity("WZ", "未知"));

        return channelData;
    }

    public static List<MapEntity> getMarriageData() {
        List<MapEntity> data = new ArrayList<>();
        // Key 0 means married and 1 unmarried; the keys match the list positions.
        data.add(new MapEntity(0, "已婚"));
        data.add(new MapEntity(1, "未婚"));

        return data;
    }

    public static List<MapEntity> getHasChildData() {
        List<MapEntity> data = new ArrayList<>();
        // Key 0 means yes and 1 no, in position order.
        data.add(new MapEntity(0, "有"));
        data.add(new MapEntity(1, "无"));
        return data;
    }

    public static List<MapEntity> getVisitPlaaceData() {
        List<MapEntity> data = new ArrayList<>();
        // The keys 4 to 6 are the same numbers getFollowTypeData gives its company visit, home
        // visit and other-place entries.
        data.add(new MapEntity(4, "客户公司"));
        data.add(new MapEntity(5, "住址"));
        data.add(new MapEntity(6, "其他"));
        return data;
    }

    public static List<MapEntity> getFollowTypeData() {
        List<MapEntity> data = new ArrayList<>();
        // Key 7 is listed first, so position 0 is key 7 and positions 1 to 7 hold keys 0 to 6.
        // Never use a picked position as the key directly.
        data.add(new MapEntity(7, "到店"));
        data.add(new MapEntity(0, "电话"));
        data.add(new MapEntity(1, "短信"));
        data.add(new MapEntity(2, "网络聊天"));
        data.add(new MapEntity(3, "DM"));
        data.add(new MapEntity(4, "公司拜访"));
        data.add(new MapEntity(5, "家庭拜访"));
        data.add(new MapEntity(6, "其他场所"));
        return data;
    }

    public static List<MapEntity> getAgeData() {
        List<MapEntity> data = new ArrayList<>();
        // Keys 1 to 6 sit at positions 0 to 5.
        data.add(new MapEntity(1, "18-25岁"));
        data.add(new MapEntity(2, "26-30岁"));
        data.add(new MapEntity(3, "31-35岁"));
        data.add(new MapEntity(4, "36-40岁"));
        data.add(new MapEntity(5, "41-45岁"));
        data.add(new MapEntity(6, "46-50岁"));
        return data;
    }

    public static String getAge(int key) {

        // Matches on getId(), whereas getCustomerSource matches on getKey(). Any key outside 1 to
        // 6, including 0, returns "".
        for (MapEntity data : getAgeData()) {
            if (key == data.getId())
                return data.getValue();
        }
        return "";
    }

}
