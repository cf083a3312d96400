/*
 * Fills rows of pending audit records in a ListView and supports a multi-select mode. showCheckBox
 * sets each item's checkbox flag and reloads the list. In that mode getView shows the checkbox,
 * widens its touch area through a TouchDelegate on vTouch, and writes each check change back into
 * the item's multichoose flag. mdatas is the same list passed to the base class, so the flags set
 * here live on the items the rows are built from.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 *
 * @package : com.galneto.isales.adapter
 */
public class AuditListTodoAdapter extends BaseListAdapter<AuditListEntity.DatasBean> {

    /**
     * Gray applied to the label part of the adviser and defeat-date texts.
     */
    private int color;
    /**
     * Skin setting from UserUtils, passed with the sex to choose the avatar placeholder and error
     * image.
     */
    private int type;

    /**
     * Holds the same list reference passed to super; showCheckBox and the check listener write
     * into its items.
     */
    private List<AuditListEntity.DatasBean> mdatas = null;


    public AuditListTodoAdapter(Context mContext, List<AuditListEntity.DatasBean> mdatas) {
        super(mContext, mdatas);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
        this.mdatas = mdatas;

    }

    /**
     * 显示出Checkbox列表
     */
    public void showCheckBox(boolean isCheckBoxvisiable) {
        // Turning the mode on clears every item's multichoose flag, so a selection always starts
        // empty; turning it off keeps the flags and only hides the boxes.
        for (int i = 0; i < mdatas.size(); i++) {
            mdatas.get(i).setCheckboxvisiable(isCheckBoxvisiable);
            if (isCheckBoxvisiable) {
                mdatas.get(i).setMultichoose(false);
            }
        }
        // Needed because only the item flags change; the rows redraw from those flags in getView.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_audit_list_todo, parent, false);
        }
        final View touchDele = ViewHolder.get(convertView, R.id.vTouch);  //扩大checkbox的触摸范围
        final CheckBox mcheckbox = ViewHolder.get(convertView, R.id.cbChoose);
        ImageView ivHeader = ViewHolder.get(convertView, R.id.ivHeader);
        TextView tvCustomerName = ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvCompanyName = ViewHolder.get(convertView, R.id.tvCompanyName);
        TextView tvModel = ViewHolder.get(convertView, R.id.tvModel);
        ImageView ivSex = ViewHolder.get(convertView, R.id.ivsex);
        TextView tvAudit = ViewHolder.get(convertView, R.id.tvAudit);
        ImageView ivLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvLabel = ViewHolder.get(convertView, R.id.tvLabel);

        AuditListEntity.DatasBean model = getItem(position);

        if (model.isCheckboxvisiable()) {
            mcheckbox.setVisibility(View.VISIBLE);
            touchDele.setVisibility(View.VISIBLE);
            // Posted so it runs after layout, when vTouch and the checkbox have their final
            // positions.
            touchDele.post(new Runnable() {
                @Override
                public void run() {
                    setTouchDelegrate(touchDele, mcheckbox);
                }
            });
        } else {
            // Both the box and its touch area are removed from layout when the mode is off.
            touchDele.setVisibility(View.GONE);
            mcheckbox.setVisibility(View.GONE);
        }

        // The checked state comes from the item on every bind, so a recycled row shows its new
        // item's choice.
        mcheckbox.setOnCheckedChangeListener(null);
        mcheckbox.setChecked(model.isMultichoose());
        mcheckbox.setTag(position);
        mcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("aaaa", "" + buttonView.getTag());
                // The position is read from the tag, and an index at or beyond the list size is
                // ignored instead of written.
                final Integer index = (Integer) mcheckbox.getTag();
                if (index >= mdatas.size()) {
                    return;
                } else {
                    mdatas.get(index).setMultichoose(isChecked);
                }
            }
        });


        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(model.getSex(), type));
        options.error(CustomerUtils.getSexImage(model.getSex(), type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(model.getImgUrl()).apply(options).into(ivHeader);

        // Names longer than 8 characters keep the first 8 plus "...", e.g. a 10-character name
        // shows 8 and the ellipsis; an empty or null name shows nothing.
        String customerName = "";
        if (!TextUtils.isEmpty(model.getCustomerName())) {
            customerName += model.getCustomerName();
            if (customerName.length() > 8) {
                customerName = customerName.substring(0, 8) + "...";
            }
        }

        tvCustomerName.setText(customerName + "");
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(model.getLevel()));
        ivSex.setImageResource(CustomerUtils.getSexLabel(model.getSex()));
        tvCompanyName.setText(model.getCompname() + "");
        tvModel.setText(model.getModeName() + "");

        //战败：时间
        String buildDate = "";
        if (!TextUtils.isEmpty(model.getBuildDate())) {
            // Keeps the first 10 characters, the date part of the timestamp, so a non-empty value
            // must be at least 10 characters long.
            buildDate = model.getBuildDate().substring(0, 10);
        }
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + model.getSaleName(), color, 0, 3));
        tvAudit.setText(SpanUtils.buildSpannableString("战败：" + buildDate, color, 0, 3));
        tvLabel.setText(CustomerUtils.getModelNameLabel(model.getLevel()) + "");

        return convertView;
    }


    /**
     * Sets the bounds to vTouch's own left, top, right and bottom, replacing the checkbox hit rect
     * read just before, and registers on vTouch a TouchDelegate that passes touches inside those
     * bounds to the checkbox.
     */
    private void setTouchDelegrate(View parent, View child) {
        Rect bounds = new Rect();
        child.getHitRect(bounds);
        bounds.top = parent.getTop();
        bounds.bottom = parent.getBottom();
        bounds.left = parent.getLeft();
        bounds.right = parent.getRight();

        parent.setTouchDelegate(new TouchDelegate(bounds, child));
    }

}
