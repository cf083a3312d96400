/*
 * Renders pending postil rows from PostilListEntity.DatasBean items into the
 * item_lv_postil_list_todo layout. The two-argument constructor caches the skin switch and a gray
 * color once, and every getView call reuses them. Each row shows a Glide-loaded avatar with a sex-
 * and skin-based fallback, the shortened customer name, the salesperson, level icons, company,
 * model, and the build date. The date appears both before the latest content and in the 建档 field.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.mission.PostilListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 批注列表待办适配器
 */

public class PostilListTodoAdapter extends BaseListAdapter<PostilListEntity.DatasBean>{
    /**
     * Skin switch read from UserUtils. Together with the customer's sex it chooses the placeholder
     * and error avatar.
     */
    private int type;
    /**
     * Gray color looked up once from R.color.colorGray and used for the prefix spans.
     */
    private int color;

    /**
     * With this constructor type and color remain 0, since neither is assigned here.
     */
    public PostilListTodoAdapter(Context context) {
        super(context);
    }

    public PostilListTodoAdapter(Context context, List<PostilListEntity.DatasBean> data) {
        super(context, data);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
        color = ContextCompat.getColor(context,R.color.colorGray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row view is inflated. A reused one has every field overwritten below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_postil_list_todo, parent, false);
        }
        ImageView mIvHeader = ViewHolder.get(convertView, R.id.ivHeader);
        TextView mTvCustomerName = ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView mTvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        ImageView mIvLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView mTvSuggestion = ViewHolder.get(convertView, R.id.tvSuggestion);
        TextView mTvCompanyName = ViewHolder.get(convertView, R.id.tvCompanyName);
        TextView mTvModel = ViewHolder.get(convertView, R.id.tvModel);
        ImageView mIvsex = ViewHolder.get(convertView, R.id.ivsex);
        TextView mTvAudit = ViewHolder.get(convertView, R.id.tvAudit);
        TextView mTvLabel = ViewHolder.get(convertView, R.id.tvLabel);
        PostilListEntity.DatasBean mDatasBean = getItem(position);
        RequestOptions options=new RequestOptions();
        // Using one sex-based image for both placeholder and error keeps the avatar slot filled
        // while loading and after a failed load.
        options.placeholder(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.error(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mDatasBean.getImgUrl()).apply(options).into(mIvHeader);
        // Truncates to eight characters plus "...". For example, a twelve-character name shows its
        // first eight followed by the dots; a null or empty name shows nothing.
        String mName = "";
        if (!TextUtils.isEmpty(mDatasBean.getCustomerName())) {
            mName+=mDatasBean.getCustomerName();
            if (mName.length() > 8) {
                mName=mName.substring(0,8)+"...";
            }
        }
        mTvCustomerName.setText(""+ mName);
        mTvSaleName.setText("顾问："+mDatasBean.getSalesName());
        mIvLevel.setImageResource(CustomerUtils.getLevelIcon(mDatasBean.getLevel()));
        String dateStr = "";
        // Takes the first ten characters of the build date, or stays empty when the date is null
        // or empty.
        if (!TextUtils.isEmpty(mDatasBean.getBuildDate())) {
            dateStr=mDatasBean.getBuildDate().substring(0, 10);
        }
        // Range 0 to 11 lines up with the ten date characters plus the following colon.
        mTvSuggestion.setText(SpanUtils.buildSpannableString(dateStr+":"+mDatasBean.getLastContent(),color,0,11));
        mIvsex.setImageResource(CustomerUtils.getSexLabel(mDatasBean.getSex()));
        mTvCompanyName.setText(""+mDatasBean.getCompname());
        mTvModel.setText(""+mDatasBean.getModeName());
        // Range 0 to 3 spans exactly the 建档： prefix.
        mTvAudit.setText(SpanUtils.buildSpannableString("建档："+dateStr,color,0,3));
        mTvLabel.setText(""+CustomerUtils.getModelNameLabel(mDatasBean.getLevel()));
        return convertView;
    }
}
