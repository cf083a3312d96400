/*
 * Fills each row of a ListView of finished audit records with the customer's avatar, name, sex and
 * level icons, company, model, a pass or fail badge, adviser, defeat date, auditor, audit date and
 * opinion. Views come from a recycled or newly inflated row through ViewHolder.get and are all
 * filled from the DatasBean at that position. Label prefixes are colored gray through SpanUtils.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.AuditListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 管理评估审核列表适配器
 * @package : com.galneto.isales.adapter
 */
public class AuditListDoneAdapter extends BaseListAdapter<AuditListEntity.DatasBean> {

    /**
     * Gray applied to the label part of each prefixed text.
     */
    private int color;
    /**
     * Skin setting from UserUtils, passed together with the sex to pick the avatar placeholder and
     * error image.
     */
    private int type;

    public AuditListDoneAdapter(Context context, List<AuditListEntity.DatasBean> data) {
        super(context,data);
        color = ContextCompat.getColor(context, R.color.colorGray);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is supplied; every view is overwritten below, so
        // nothing from the previous item remains.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_audit_list_done, parent,false);
        }
        ImageView ivHeader = ViewHolder.get(convertView, R.id.ivHeader);
        TextView tvCustomerName = ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView tvIsSuccess = ViewHolder.get(convertView, R.id.tvIsSuccess);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvCompanyName = ViewHolder.get(convertView, R.id.tvCompanyName);
        TextView tvModel = ViewHolder.get(convertView, R.id.tvModel);
        ImageView ivSex = ViewHolder.get(convertView, R.id.ivSex);
        TextView tvAudit =  ViewHolder.get(convertView, R.id.tvAudit);
        ImageView ivLevel= ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvAuditPeople= ViewHolder.get(convertView, R.id.tvAuditPeople);
        TextView tvAuditTime= ViewHolder.get(convertView, R.id.tvAuditTime);
        TextView tvSuggestion= ViewHolder.get(convertView, R.id.tvSuggestion);
        TextView tvLabel = ViewHolder.get(convertView, R.id.tvLabel);

        AuditListEntity.DatasBean  model = getItem(position);

        // The same sex-based image is shown while loading and when loading fails, and the loaded
        // picture is cropped by GlideCircleTransform.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(model.getSex(),type));
        options.error(CustomerUtils.getSexImage(model.getSex(),type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(model.getImgUrl()).apply(options).into(ivHeader);

        // Names longer than 8 characters keep the first 8 plus "...", so a 10-character name shows
        // 8 characters and the ellipsis; an empty or null name shows nothing.
        String customerName = "";
        if (!TextUtils.isEmpty(model.getCustomerName())){
            customerName = model.getCustomerName() + "";
            if (customerName.length() > 8){
                customerName = customerName.substring(0,8)+"...";
            }
        }
        tvCustomerName.setText(customerName+"");
        ivSex.setImageResource(CustomerUtils.getSexLabel(model.getSex()));
        tvCompanyName.setText(model.getCompname()+"");
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(model.getLevel()));
        tvLabel.setText(CustomerUtils.getModelNameLabel(model.getLevel())+"");
        tvModel.setText(model.getModeName()+"");

        //Result：2不通过，否则通过
        if (model.getResult() == 2) {
            tvIsSuccess.setText("不通过");
            tvIsSuccess.setTextColor(Color.parseColor("#FF6160"));
            tvIsSuccess.setBackgroundResource(R.drawable.shape_text_bg_red);
        } else {
            tvIsSuccess.setText("通过");
            tvIsSuccess.setTextColor(Color.parseColor("#2FAFFF"));
            tvIsSuccess.setBackgroundResource(R.drawable.shape_text_bg_blue);
        }

        //战败：时间
        String buildDate = "";
        // Keeps the first 10 characters, the date part of a timestamp string, so a non-empty value
        // must be at least 10 characters long.
        if (!TextUtils.isEmpty(model.getBuildDate())) {
            buildDate = model.getBuildDate().substring(0, 10);
        }
        // The range passed with each text matches its label prefix length: 3 for 顾问：, 4 for 审核人：
        // and 5 for 审核意见：.
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + model.getSaleName(), color, 0, 3));
        tvAudit.setText(SpanUtils.buildSpannableString("战败：" + buildDate, color,0, 3));
        tvAuditPeople.setText(SpanUtils.buildSpannableString("审核人：" + model.getAuditUserName(), color,0, 4));

        //审核：时间
        String Time = "";
        // The audit time gets the same 10-character cut as the defeat date; an empty or null time
        // shows only the label.
        if (!TextUtils.isEmpty(model.getAuditTime())){
            Time = model.getAuditTime().substring(0,10);
        }
        tvAuditTime.setText(SpanUtils.buildSpannableString("审核："+ Time, color,0, 3));
        tvSuggestion.setText(SpanUtils.buildSpannableString("审核意见：" + model.getSuggestion(), color,0, 5));

        return convertView;
    }
}
