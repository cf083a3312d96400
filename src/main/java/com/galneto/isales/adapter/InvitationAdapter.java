/*
 * Builds invitation-record rows showing creation time, invitation type, appointment time and
 * remarks. Rows with status 0 are pending: handle time and remarks are hidden, and a handle button
 * passes the entity and position to the OnHandleClick callback. Any other status counts as
 * handled: the button is hidden, the state shows whether the customer came, and the handle time
 * and remark appear.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.InvitationEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;

import java.util.List;

/**
 * 邀约记录的适配器
 */
public class InvitationAdapter extends BaseListAdapter<InvitationEntity> {

    public InvitationAdapter(Context context, List<InvitationEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_invitation_list, viewGroup, false);
        }
        TextView tvState = ViewHolder.get(view, R.id.tvState);
        Button btnHandle = ViewHolder.get(view, R.id.btnHandle);
        TextView tvCreateData = ViewHolder.get(view, R.id.tvCreateData);
        TextView tvInvitType = ViewHolder.get(view, R.id.tvInvitType);
        TextView tvInvitTime = ViewHolder.get(view, R.id.tvInvitTime);
        TextView tvInvitRemarks = ViewHolder.get(view, R.id.tvInvitRemarks);
        TextView tvHandleTime = ViewHolder.get(view, R.id.tvHandleTime);
        TextView tvHandleRemarks = ViewHolder.get(view, R.id.tvHandleRemarks);

        final InvitationEntity mEntity = getItem(position);

        // Only status 0 counts as pending; every other value takes the handled branch.
        if (mEntity.getStatus() == 0) {
            // 未处理
            tvHandleTime.setVisibility(View.GONE);
            tvHandleRemarks.setVisibility(View.GONE);
            btnHandle.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so the button always reports the entity and
            // position of the row it now shows.
            btnHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnHandleClick != null) {
                        mOnHandleClick.onHandle(mEntity, position);
                    }
                }
            });
            tvState.setText("待处理");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorGgules));
        } else {
            // 已处理
            tvHandleTime.setVisibility(View.VISIBLE);
            tvHandleRemarks.setVisibility(View.VISIBLE);
            btnHandle.setVisibility(View.GONE);

            //已处理的状态显示是否赴约
            // 是否赴约,0：否，1：是
            if (mEntity.getIsCome() == 0) {
                tvState.setText("未赴约");
            } else {
                tvState.setText("已赴约");
            }
            // Only the first 16 characters of the time are formatted, so each time string passed
            // to DateUtils must be at least that long.
            tvHandleTime.setText("处理时间：" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getModifyTime().substring(0, 16)));
            tvHandleRemarks.setText("处理备注：" + mEntity.getDealRemark());
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }

        tvCreateData.setText("创建时间：" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getCreateTime().substring(0, 16)));
        // Type 0 shows test drive, and any other value shows activity.
        if (mEntity.getInviteType() == 0) {
            tvInvitType.setText("邀约类型：" + "试驾");
        } else {
            tvInvitType.setText("邀约类型：" + "活动");
        }
        tvInvitTime.setText("赴约时间：" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getInviteDate().substring(0, 16)));
        tvInvitRemarks.setText("邀约备注：" + mEntity.getRemark());

        return view;
    }

    /**
     * 处理的点击事件的回调
     */
    public OnHandleClick mOnHandleClick;

    /**
     * May be left null; the handle button then does nothing when tapped.
     */
    public void setOnHandleClick(OnHandleClick mOnHandleClick) {
        this.mOnHandleClick = mOnHandleClick;
    }

    public interface OnHandleClick {
        void onHandle(InvitationEntity mEntity, int position);
    }

}
