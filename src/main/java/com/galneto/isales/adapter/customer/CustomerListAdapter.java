/*
 * Shows customers in a list. Each row loads the avatar with Glide, cropped to a circle, using a
 * sex-based placeholder picked with the skin setting that is read once at construction. It then
 * fills in the name, company, model, consultant, level and sex icons, and a date whose label and
 * source depend on the customer level. Row clicks are forwarded with the bound position to the
 * listener given to setOnItemClickListener, and are ignored while no listener is set. Views are
 * bound through ButterKnife in ViewHolder.
 */
package com.galneto.isales.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {

    private List<CustomerEntity> mListData;
    private Context mContext;
    /**
     * Gray used to colour the label prefixes of the span texts.
     */
    private int color;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Skin value captured at construction; later changes to the setting are not seen by this
     * adapter.
     */
    private int type;

    public CustomerListAdapter(Context mContext, List<CustomerEntity> data) {
        this.mContext = mContext;
        this.mListData = data;
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CustomerEntity data = mListData.get(position);
        // The whole row is the click target, and the position is captured at bind time.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        RequestOptions options = new RequestOptions();
        // Placeholder and error use the same image, so a missing or failing URL leaves the
        // sex-based default in place.
        options.placeholder(CustomerUtils.getSexImage(data.getSex(), type));
        options.error(CustomerUtils.getSexImage(data.getSex(),type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(data.getImg_url()).apply(options).into(holder.ivHeader);
        if (data.isHasToDo()) {
            holder.tvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoint.setVisibility(View.GONE);
        }

        // Names longer than 8 characters are cut to 8 plus "...", so "ABCDEFGHIJ" becomes
        // "ABCDEFGH...". A null or empty name shows as empty.
        String name = "";
        if (!TextUtils.isEmpty(data.getName())) {
            name += data.getName();
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        holder.tvName.setText("" + name);
        holder.tvCompName.setText(data.getCompname());
        holder.tvLabel.setText("" + CustomerUtils.getModelNameLabel(data.getLevel()));
        holder.tvModeName.setText(data.getModename());
        // The consultant name goes through verifyNameLenth with 5, and the first three characters,
        // the label prefix, are coloured gray.
        holder.tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + CustomerUtils.verifyNameLenth(data.getSalesname(), 5), color, 0, 3));
        holder.ivLevel.setImageResource(CustomerUtils.getLevelIcon(data.getLevel()));
        holder.ivSex.setImageResource(CustomerUtils.getSexLabel(data.getSex()));


        // The level must be non-null. LevelO shows the order date, LevelD the delivery date, and
        // any other level the creation date. The first 10 characters are kept, so a non-empty date
        // shorter than 10 throws StringIndexOutOfBoundsException.
        if (data.getLevel().equals("LevelO")) {
            String date = "";
            if (!TextUtils.isEmpty(data.getToSalesOrderDate())) {
                date = data.getToSalesOrderDate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("订车：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else if (data.getLevel().equals("LevelD")) {
            String date = "";
            if (!TextUtils.isEmpty(data.getToGiveCarDate())) {
                date = data.getToGiveCarDate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("交车：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else {
            String date = "";
            if (!TextUtils.isEmpty(data.getCreatedate())) {
                date = data.getCreatedate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("建档：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }

        // The date prefix is added only when the track time has at least 10 characters; otherwise
        // the remark alone is shown. The first 11 characters, the date plus separator, are gray.
        if (data.getLastTrackTime() != null && data.getLastTrackTime().length() >= 10) {
            String s = data.getLastTrackTime().substring(0, 10) + "：" + data.getLastTrackRemark();
            holder.expandableTextView.setText(SpanUtils.buildSpannableString(s, mContext.getResources().getColor(R.color.colorGray), 0, 11));
        } else {
            holder.expandableTextView.setText(data.getLastTrackRemark());
        }
        // Visibility depends on the remark alone, not on the track time.
        if (TextUtils.isEmpty(data.getLastTrackRemark())) {
            holder.llHintLayout.setVisibility(View.GONE);
        }else {
            holder.llHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields. mView keeps the whole row for the click
     * handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivHeader)
        ImageView ivHeader;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvModeName)
        TextView tvModeName;
        @BindView(R.id.tvSaleName)
        TextView tvSaleName;
        @BindView(R.id.ivLevel)
        ImageView ivLevel;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.ivSex)
        ImageView ivSex;
        @BindView(R.id.tvCompName)
        TextView tvCompName;
        @BindView(R.id.expandableTextView)
        TextView expandableTextView;
        @BindView(R.id.llHintLayout)
        View llHintLayout;

        View mView;
        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
