/*
 * Renders rows of the completed postil list from PostilListEntity.DatasBean items into the
 * item_lv_postil_list_todo row layout. The two-argument constructor caches the skin setting and a
 * gray color, and getView uses both for every row. The skin setting picks the fallback avatar, and
 * the gray color goes to the label-prefix spans. Each row loads the avatar through Glide, shortens
 * the customer name, and shows the build date twice: in front of the latest content and in its own
 * 建档 field.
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
 * 任务列表-已完成
 */

public class PostilListDoneAdapter extends BaseListAdapter<PostilListEntity.DatasBean>{

    /**
     * Skin switch from UserUtils, passed with the customer's sex to CustomerUtils.getSexImage to
     * choose the avatar shown before and instead of the remote image.
     */
    private int type;
    /**
     * Resolved once from R.color.colorGray, so getView does not look it up again for every row.
     */
    private int color;
    /**
     * Leaves type and color at their default of 0, because only the two-argument constructor reads
     * them.
     */
    public PostilListDoneAdapter(Context context) {
        super(context);
    }

    public PostilListDoneAdapter(Context context, List<PostilListEntity.DatasBean> data) {
        super(context, data);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
        color = ContextCompat.getColor(context,R.color.colorGray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every field below is set again unconditionally, so
        // nothing from the previous item stays visible.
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
        // The same sex-based image serves as placeholder while Glide loads and as error image when
        // the load fails. This way a row always shows some avatar.
        RequestOptions options=new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.error(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mDatasBean.getImgUrl()).apply(options).into(mIvHeader);
        // Names longer than eight characters are cut to eight plus "...", so a ten-character name
        // becomes eleven characters. A null or empty name leaves the field blank.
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
        // Keeps only the first ten characters of the build date. A null or empty date gives an
        // empty string.
        if (!TextUtils.isEmpty(mDatasBean.getBuildDate())) {
            dateStr=mDatasBean.getBuildDate().substring(0, 10);
        }
        // The 0 to 11 range passed to buildSpannableString matches a ten-character date plus the
        // colon after it.
        mTvSuggestion.setText(SpanUtils.buildSpannableString(dateStr+":"+mDatasBean.getLastContent(),color,0,11));
        mIvsex.setImageResource(CustomerUtils.getSexLabel(mDatasBean.getSex()));
        mTvCompanyName.setText(""+mDatasBean.getCompname());
        mTvModel.setText(""+mDatasBean.getModeName());
        // The 0 to 3 range covers the three characters of the 建档： prefix.
        mTvAudit.setText(SpanUtils.buildSpannableString("建档："+dateStr,color,0,3));
        // The label text is derived from the customer level, not from the model name.
        mTvLabel.setText(""+CustomerUtils.getModelNameLabel(mDatasBean.getLevel()));
        return convertView;
    }
}
