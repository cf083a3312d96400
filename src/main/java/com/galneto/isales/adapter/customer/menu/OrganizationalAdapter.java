/*
 * Shows one level of an organization structure. Staff members (type 0) appear with an avatar, and
 * organizations appear with a "more" marker; every row has a checkbox. Each tick goes through
 * onSetChecked, which flips the entity's checked flag, updates the box and sends the handler a
 * message whose what is the row position. The two row buttons route by type: on an organization,
 * the back button hands the position to the optional department listener, and every other press
 * toggles the tick. The row position travels from getView to the click handlers on the checkbox
 * tag.
 */
package com.galneto.isales.adapter.customer.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;
import com.galneto.isales.bean.customer.StructureEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

// 属于--客户分析-组织结构,员工信息的适配器
public class OrganizationalAdapter extends BaseListAdapter<StructureEntity> {

    /**
     * Receives one Message per toggle with what set to the row position; it must be non-null
     * before any row is clicked.
     */
    private Handler mHandler;

    /**
     * Optional; while it is null, the back button on an organization row does nothing.
     */
    private OnDepartmentClickListener mOnDepartmentClickListener;

    private int skinstyle;

    /**
     * 设置部门按钮点击监听
     */
    public void setOnDepartmentClickListener(OnDepartmentClickListener listener) {
        mOnDepartmentClickListener = listener;
    }

    /**
     * The int it receives is the organization's row position, as onItemClickListener passes it.
     */
    public interface OnDepartmentClickListener {
        void onDepartmentClick(int relation);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param list
     * @param handler
     */
    public OrganizationalAdapter(Context context, List<StructureEntity> list, Handler handler) {
        super(context, list);
        mHandler = handler;
        // 皮肤样式
        skinstyle = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_organizational, parent, false);
        }

        final CheckBox cbName = (CheckBox) ViewHolder.get(convertView, R.id.cbName);
        final ImageView ivImage = (ImageView) ViewHolder.get(convertView, R.id.ivImage);
        final TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        final View vMore = ViewHolder.get(convertView, R.id.vMore);
        final View btnFront = ViewHolder.get(convertView, R.id.btnFront);
        final View btnBehind = ViewHolder.get(convertView, R.id.btnBehind);

        // Type 0 is a staff member and shows the avatar; any other type is treated as an
        // organization and shows the more marker instead.
        StructureEntity entity = getItem(position);

        // 0 职员（用户） 1 组织
        if (entity.getType() == 0) {
            ivImage.setVisibility(View.VISIBLE);
            vMore.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.GONE);
            vMore.setVisibility(View.VISIBLE);
        }

        // The tag is read at click time, so handlers act on the position this view is currently
        // bound to.
        cbName.setTag(new Integer(position));
        cbName.setChecked(entity.isChecked());
        cbName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetChecked(cbName, (Integer) cbName.getTag());
            }
        });

        // 员工姓名
        tvName.setText("" + entity.getName());

        // 员工头像
        Glide.with(KPApplication.getContext())
                .load(getItem(position).getImage())
                .into(ivImage);

        // Both buttons lead into onItemClickListener; the boolean says which one was pressed.
        btnFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener(cbName, true);
            }
        });

        btnBehind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener(cbName, false);
            }
        });

        return convertView;
    }

    /**
     * Routing: an organization row with the back button goes to the department listener; an
     * organization with the front button, or a staff row with either button, toggles the tick.
     * Example: pressing back on a staff row at position 3 toggles item 3 and sends what = 3.
     */
    private void onItemClickListener(CheckBox cbName, boolean isFront) {
        int position = (Integer) cbName.getTag();
        if (getItem(((Integer) cbName.getTag())).getType() != 0) {
            if (!isFront) {
                // 部门按钮点击后事件
                if (mOnDepartmentClickListener != null) {
                    mOnDepartmentClickListener.onDepartmentClick(position);
                }
            } else {
                // 组织 选择框 设置
                onSetChecked(cbName, position);
            }
        } else {
            onSetChecked(cbName, position);
        }
    }

    /**
     * The flag is flipped and then read back, so the checkbox always shows the model state; the
     * handler message carries the position, for example what = 5 for the sixth row.
     */
    private void onSetChecked(CheckBox cbName, int position) {
        getItem(position).setChecked(!getItem(position).isChecked());
        cbName.setChecked(getItem(position).isChecked());
        Message message = new Message();
        message.what = position;
        mHandler.sendMessage(message);
    }
}
