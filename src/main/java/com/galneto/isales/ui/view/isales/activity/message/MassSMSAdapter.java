/*
 * Backs a RecyclerView list of customer rows from which recipients for a batch message are chosen.
 * The adapter keeps the caller's list by reference, so the owning screen changes that same list
 * and then notifies or replaces the adapter. Selection state lives in each CustomerEntity's
 * selected flag. A tap on the row and a tap on its checkbox both go to the single
 * OnItemClickListener with the row position, and the listener decides whether the flag changes and
 * sets the checkbox to match. Each bind loads a round avatar, trims the name, and picks a date
 * label from the customer level.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 批量信息列表适配器
 */
public class MassSMSAdapter extends RecyclerView.Adapter<MassSMSAdapter.ViewHolder> {

    /**
     * Context for inflation, colour lookup and Glide. The list is the caller's own instance and is
     * read on every bind and count.
     */
    private Context mContext;
    private List<CustomerEntity> mListData;

    /**
     * colorGray and skin are read once in the constructor. A later skin change only shows once a
     * new adapter is created.
     */
    private int colorGray;
    private int skin;

    public MassSMSAdapter(Context mContext, List<CustomerEntity> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;

        colorGray = ContextCompat.getColor(mContext, R.color.colorGray);
        skin = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to RecyclerView.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_mass_sms, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CustomerEntity entity = mListData.get(position);

        // Both click handlers read the position back from this tag. Because the tag and the
        // handlers are rewritten on every bind, a recycled holder reports the row it currently
        // shows.
        holder.cbSelected.setTag(position);
        // The adapter only mirrors the entity flag here. It never flips the flag itself, because
        // the listener owns that decision.
        holder.cbSelected.setChecked(entity.isSelected());
        holder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) holder.cbSelected.getTag();
                if (null != mListener) {
                    mListener.onItemClick(holder.cbSelected, position);
                }
            }
        });

        // A tap anywhere on the row is routed like a checkbox tap. The checkbox is passed along so
        // the listener can set its checked state to the final flag.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) holder.cbSelected.getTag();
                if (null != mListener) {
                    mListener.onItemClick(holder.cbSelected, position);
                }
            }
        });

        // The same sex- and skin-dependent image serves as both placeholder and error image, so a
        // missing or failing img_url still shows a default avatar. GlideCircleTransform renders it
        // round.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(entity.getSex(), skin));
        options.error(CustomerUtils.getSexImage(entity.getSex(), skin));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(entity.getImg_url()).apply(options).into(holder.ivHeader);

        if (entity.isHasToDo()) {
            holder.tvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoint.setVisibility(View.GONE);
        }

        // A name longer than 8 characters is cut to its first 8 plus "...". For example, a
        // 10-character name shows 8 characters and the dots. A null or empty name leaves the field
        // blank.
        String name = "";
        if (!TextUtils.isEmpty(entity.getName())) {
            name = name + entity.getName();
            int count = name.length();
            if (count > 8) {
                name = name.substring(0, 8) + "...";
            }
        }

        holder.tvName.setText(name + "");
        holder.tvCompName.setText(entity.getCompname());
        holder.tvLabel.setText(CustomerUtils.getModelNameLabel(entity.getLevel()) + "");
        holder.tvModeName.setText(entity.getModename());
        // The grey span covers characters 0 to 3, which is exactly the three-character label
        // prefix. The advisor name after it goes through CustomerUtils.verifyNameLenth with a
        // limit of 5.
        holder.tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + CustomerUtils.verifyNameLenth(entity.getSalesname(), 5), colorGray, 0, 3));
        holder.ivLevel.setImageResource(CustomerUtils.getLevelIcon(entity.getLevel()));
        holder.ivSex.setImageResource(CustomerUtils.getSexLabel(entity.getSex()));

        // The level chooses the date. LevelO shows the order date, LevelD the delivery date, and
        // any other level the creation date. Each keeps only the first 10 characters of the stored
        // string, and an empty value leaves just the grey prefix.
        if (entity.getLevel().equals("LevelO")) {
            String tem = "";
            if (!TextUtils.isEmpty(entity.getToSalesOrderDate())) {
                tem = entity.getToSalesOrderDate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("订车：" + tem, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else if (entity.getLevel().equals("LevelD")) {
            String tem = "";
            if (!TextUtils.isEmpty(entity.getToGiveCarDate())) {
                tem = entity.getToGiveCarDate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("交车：" + tem, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else {
            String tem = "";
            if (!TextUtils.isEmpty(entity.getCreatedate())) {
                tem = entity.getCreatedate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("建档：" + tem, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }

        // The dated follow-up line is built only when the time has at least 10 characters;
        // otherwise the remark is shown alone. Ten
        // characters plus the one-character separator make 11, which is why the grey span runs
        // from 0 to 11 and leaves the remark in normal colour.
        if (entity.getLastTrackTime() != null && entity.getLastTrackTime().length() >= 10) {
            String createDate = entity.getLastTrackTime().substring(0, 10) + "：" + entity.getLastTrackRemark();
            holder.expandableTextView.setText(SpanUtils.buildSpannableString(createDate, mContext.getResources().getColor(R.color.colorGray), 0, 11));
        } else {
            holder.expandableTextView.setText(entity.getLastTrackRemark());
        }
        // Visibility depends only on the remark, regardless of whether the time check above
        // passed.
        if (TextUtils.isEmpty(entity.getLastTrackRemark())) {
            holder.llHintLayout.setVisibility(View.GONE);
        } else {
            holder.llHintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Counts the selected entities across the whole list. It returns false and shows a toast only
     * when more than 20 are selected, so exactly 20 passes.
     */
    private boolean isCheck() {
        int count = 0;
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).isSelected()) {
                count++;
            }
        }

        if (count > 20) {
            ToastUtils.showToast(mContext, "最多只能选择20位客户！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * mView is the whole row, used for row taps. The annotated fields are filled by
     * ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;

        @BindView(R.id.cbSelected)
        CheckBox cbSelected;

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

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            // Binding runs after super so every annotated field is set before onBindViewHolder
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    //自定义监听器
    public interface OnItemClickListener {
        /**
         * Receives the row's checkbox and its position. It is called for both row taps and
         * checkbox taps.
         */
        void onItemClick(CheckBox cbSelected, int position);
    }

    //条目点击监听器
    private OnItemClickListener mListener;

    //添加的监听方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is kept, and a later call replaces it. With none set, taps are
        // ignored.
        this.mListener = listener;
    }
}
