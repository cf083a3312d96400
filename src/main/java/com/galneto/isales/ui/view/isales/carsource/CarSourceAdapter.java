/*
 * Fills each row of the car source list from a CarSourceEntity. The base adapter inflates
 * item_car_source and calls convert with the holder, item and position. convert looks up the row
 * views and writes the model, the price, the origin and stock label, the colour and arrival date,
 * the configuration text and the dealer. It also shows a status badge only when the status is
 * above 1. getFutures is static, so the details screen reuses the same label.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.widgets.loadmore.BaseViewHolder;
import com.galneto.isales.ui.base.BaseAdapter;
import com.galneto.isales.utils.view.ViewUtils;

public class CarSourceAdapter extends BaseAdapter<CarSourceEntity> {

    public CarSourceAdapter(Context context) {
        super(context, R.layout.item_car_source);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarSourceEntity item, int position) {
        View v = holder.getConvertView();
        View vLine = v.findViewById(R.id.vLine);
        TextView tvModelName = v.findViewById(R.id.tvModelName);
        TextView tvPrice = v.findViewById(R.id.tvPrice);
        TextView tvFutures = v.findViewById(R.id.tvFutures);
        TextView tvColorOrDate = v.findViewById(R.id.tvColorOrDate);
        TextView tvConfigure = v.findViewById(R.id.tvConfigure);
        TextView tvDistributor = v.findViewById(R.id.tvDistributor);
        ImageView ivState = v.findViewById(R.id.ivState);

        ViewUtils.setText(tvModelName, item.getModelName());
        // NumberUtils.onAmountStr formats the price, and the 万 suffix is appended, so the value is
        // shown in that unit.
        ViewUtils.setText(tvPrice, NumberUtils.onAmountStr(item.getVehiclePrice()) + "万");
        ViewUtils.setText(tvFutures, getFutures(item));
        ViewUtils.setText(tvColorOrDate, item.getVehicleColor() + " | " + item.getArrivalDate());
        // Backslashes are stripped from the parameter text before it is parsed as HTML; the regex
        // \\\\ matches one literal backslash.
        ViewUtils.setText(tvConfigure, Html.fromHtml(item.getVehicleParam() == null ? "" : item.getVehicleParam().replaceAll("\\\\", "")));
        ViewUtils.setText(tvDistributor, item.getDealer());
        ViewUtils.setImageResource(ivState, getStatusImage(item.getStatus()));
        // The badge shows only when the status is above 1; for lower statuses the image set above
        // is 0.
        ViewUtils.setVisibility(ivState, item.getStatus() > 1);
        // The divider line is hidden for the first row only.
        ViewUtils.setVisibility(vLine, position != 0);
    }

    /**
     * Builds a two-part label. Origin types 0 to 3 map to fixed words and any other value maps to
     * the fallback 其它. Then 现货 is appended when getIsSpot is 1 and 期货 otherwise; for example,
     * origin 2 with spot 0 gives 美版期货.
     */
    public static String getFutures(CarSourceEntity item) {
        String futures;
        if (item.getOriginType() == 0) {
            futures = "国产";
        } else if (item.getOriginType() == 1) {
            futures = "加版";
        } else if (item.getOriginType() == 2) {
            futures = "美版";
        } else if (item.getOriginType() == 3) {
            futures = "欧版";
        } else {
            futures = "其它";
        }
        futures += (item.getIsSpot() == 1) ? "现货" : "期货";
        return futures;
    }

    /**
     * 车源状态图片id
     * <p>
     * 状态类型
     * 2：售罄
     * 3：下架
     */
    private int getStatusImage(int status) {
        if (status == 2){
            return R.mipmap.ic_cheyuan_yishou;
        }else if (status == 3){
            return R.mipmap.ic_cheyuan_xiajia;
        }else{
            // Returning 0 means no image for any status other than 2 and 3.
            return 0;
        }
    }
}
