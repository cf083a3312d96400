/*
 * Shows a full-screen, multi-select list of brands and their series, with a confirm button.
 * loadData must run before the list has content. It builds a SerieAdapter from the brands, the
 * caller's selection arrays and the check box, expands every brand group, and lets the adapter
 * handle child clicks. The confirm button notifies the optional OnSerieClickListener and then
 * always closes the popup. showPopupWindow toggles between showing below the anchor and
 * dismissing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.galneto.isales.R;
import com.galneto.isales.adapter.SerieAdapter;
import com.galneto.isales.bean.BrandCar;

import java.util.List;

public class MenuSeriePw extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * The check box is never read in this class; it is only handed to the adapter in loadData.
     */
    private CheckBox mCheckBox;
    private Button mBtnConfirm;
    private ExpandableListView lvContent;
    private SerieAdapter mSerieAdapter;

    public MenuSeriePw(Context context) {
        this.mContext = context;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pw_multi_serie, null);

        mCheckBox = (CheckBox) mMenuView.findViewById(R.id.cbDetermine);
        mBtnConfirm = (Button) mMenuView.findViewById(R.id.btnConfirm);
        mBtnConfirm.setOnClickListener(this);
        lvContent = (ExpandableListView) mMenuView.findViewById(R.id.lvContent);
        // A null group indicator removes the default expand/collapse arrow from the group rows.
        lvContent.setGroupIndicator(null);
        //设置PopupWindow的View
        this.setContentView(mMenuView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.social_pop_anim);
    }

    public void loadData(Context context, List<BrandCar.Brand> brands, boolean allGroupSel, boolean[] groupSels, boolean[][] childSels) {
        // A new adapter is built on every call and replaces any earlier one. Selection state lives
        // in the arrays and the check box passed in, not in fields of this class.
        mSerieAdapter = new SerieAdapter(context, brands, allGroupSel, groupSels, childSels, mCheckBox);
        lvContent.setAdapter(mSerieAdapter);
        //默认展开
        for (int i = 0; i < brands.size(); i++) {
            // Each brand index is a group position, so three brands expand groups 0, 1 and 2. An
            // empty list expands nothing.
            lvContent.expandGroup(i);
        }
        // The adapter itself is the child click listener, so taps on series rows are handled
        // there.
        lvContent.setOnChildClickListener(mSerieAdapter);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Only mBtnConfirm registers this handler, so every click here is a confirm.
     */
    @Override
    public void onClick(View v) {
        if (mOnSerieClickListener != null) {
            mOnSerieClickListener.onConfirmClick();
        }
        // The popup is dismissed after the callback, and also when no listener is set.
        dismiss();
    }

    public interface OnSerieClickListener {
        public void onConfirmClick();
    }

    private OnSerieClickListener mOnSerieClickListener;

    public void setOnSerieClickListener(OnSerieClickListener onSerieClickListener) {
        this.mOnSerieClickListener = onSerieClickListener;
    }
}
