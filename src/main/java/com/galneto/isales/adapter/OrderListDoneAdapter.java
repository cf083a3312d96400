/*
 * ListView adapter for orders whose review is finished. For each row it loads a round avatar,
 * shows the customer level, name, company and car model, and colours a pass or fail badge. It also
 * shows the sales advisor, the order date, the reviewer, the review date and the review comment.
 * getView reuses convertView when one is given and gets its child views through the library
 * ViewHolder.get helper. The skin type is read once when the adapter is built and used to pick the
 * sex-based placeholder avatars.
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
import com.galneto.isales.bean.OrderListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class OrderListDoneAdapter extends BaseListAdapter<OrderListEntity.DatasBean> {
    private int color;
    /**
     * Read once at construction, so a skin change made later only shows up in a new adapter.
     */
    private int skintype;

    public OrderListDoneAdapter(Context context, List<OrderListEntity.DatasBean> datas) {
        super(context, datas);
        color = ContextCompat.getColor(context, R.color.colorGray);
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //加载布局为一个视图
        View view;
        if (convertView == null) {
            // A new row is inflated only when ListView has no recycled view, so every field below
            // must be set on every call to avoid stale values.
            view = mInflater.inflate(R.layout.item_lv_order_list_done, parent, false);
        } else {
            view = convertView;
        }

        ImageView ivHeader = ViewHolder.get(view, R.id.ivHeader);
        ImageView ivLevel = ViewHolder.get(view, R.id.ivLevel);
        TextView tvCustomerName = ViewHolder.get(view, R.id.tvCustomerName);
        ImageView ivsex = ViewHolder.get(view, R.id.ivsex);
        TextView tvCompanyName = ViewHolder.get(view, R.id.tvCompanyName);
        TextView tvIsSuccess = ViewHolder.get(view, R.id.tvIsSuccess);
        TextView tvModel = ViewHolder.get(view, R.id.tvModel);
        TextView tvLabel = ViewHolder.get(view, R.id.tvLabel);
        TextView tvTime = ViewHolder.get(view, R.id.tvTime);
        TextView tvSaleName = ViewHolder.get(view, R.id.tvSaleName);
        TextView tvOpinion = ViewHolder.get(view, R.id.tvOpinion);
        TextView tvAudit = ViewHolder.get(view, R.id.tvAudit);
        TextView tvSuggestion = ViewHolder.get(view, R.id.tvSuggestion);

        OrderListEntity.DatasBean bean = getItem(position);

        RequestOptions options = new RequestOptions();
        // The same sex- and skin-based image is used while loading and when loading fails, and the
        // circle transform is applied to the loaded avatar.
        options.placeholder(CustomerUtils.getSexImage(bean.getSex(), skintype));
        options.error(CustomerUtils.getSexImage(bean.getSex(), skintype));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext)
                .load(bean.getImgUrl())
                .apply(options)
                .into(ivHeader);

        //大客等级
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(bean.getLevel()));
        //用户名称，超过8个字截断
        String mCustomerName = "";
        if (!TextUtils.isEmpty(bean.getCustomerName())) {
            mCustomerName += bean.getCustomerName();
            if (mCustomerName.length() > 8) {
                // Names longer than eight characters are cut. For example, a ten-character name
                // keeps its first eight characters plus "...", and a name of exactly eight is
                // shown in full.
                mCustomerName = mCustomerName.substring(0, 8) + "...";
            }
        }
        tvCustomerName.setText("" + mCustomerName);
        ivsex.setImageResource(CustomerUtils.getSexLabel(bean.getSex()));
        //单位名称
        tvCompanyName.setText(bean.getCompname());
        //审核结果
        if (bean.getResult() == 2) {
            tvIsSuccess.setText("不通过");
            tvIsSuccess.setTextColor(Color.parseColor("#FF6160"));
            tvIsSuccess.setBackgroundResource(R.drawable.shape_text_bg_red);
        } else {
            tvIsSuccess.setText("通过");
            tvIsSuccess.setTextColor(Color.parseColor("#2FAFFF"));
            tvIsSuccess.setBackgroundResource(R.drawable.shape_text_bg_blue);
        }

        //类型
        tvLabel.setText("" + CustomerUtils.getModelNameLabel(bean.getLevel()));
        //车型
        tvModel.setText(SpanUtils.buildSpannableString("" + bean.getModeName(), color, 0, 0));
        //负责销售
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + CustomerUtils.verifyNameLenth(bean.getSaleName(), 5), color, 0, 3));
        //订车时间
        String time = "";
        if (!TextUtils.isEmpty(bean.getOrderDate())) {
            // Keeps the first ten characters of a non-empty order date.
            time = bean.getOrderDate().substring(0, 10);
        }
        // tvAudit shows the order date, tvTime shows the reviewer and tvOpinion shows the review
        // date, so the view ids do not match their contents.
        tvAudit.setText(SpanUtils.buildSpannableString("订车：" + time, color, 0, 3));
        //审核人
        tvTime.setText(SpanUtils.buildSpannableString("审核人：" + CustomerUtils.verifyNameLenth(bean.getAuditUserName(), 4), color, 0, 4));
        //审核时间，为空时沿用订车时间
        if (!TextUtils.isEmpty(bean.getAuditTime())) {
            // time still holds the order date here, so a row with no audit time shows the order
            // date after "审核：".
            time = bean.getAuditTime().substring(0, 10);
        }
        tvOpinion.setText(SpanUtils.buildSpannableString("审核：" + time + "", color, 0, 3));
        // The suggestion is joined as is, so a null suggestion appears as the text "null".
        tvSuggestion.setText(SpanUtils.buildSpannableString("审核意见：" + bean.getSuggestion(), color, 0, 5));

        return view;
    }
}
