/*
 * Builds a late sign-in prompt with a remark field and two buttons: the left one signs in without
 * a remark, and the right one submits the trimmed remark. Each button dismisses the dialog before
 * calling its listener, and listeners set through the setters are read at click time.
 */
package com.galneto.isales.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 迟到签到备注框：直接签到（不填备注）或提交备注后签到
 */
public class SignRemarkDialog extends BaseDialog<SignRemarkDialog> {

    /**
     * Created in onCreateView, so it is null until the dialog has built its view.
     */
    private EditText mEtRemark;
    private OnLeftClickListener mOnLeftClick;
    private OnRightClickListener mOnRightClick;

    public SignRemarkDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout layout = TipViews.card(mContext);

        TextView tvTitle = new TextView(mContext);
        tvTitle.setText("已超过上班时间，请填写迟到原因");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(0xff333333);
        layout.addView(tvTitle);
        mEtRemark = new EditText(mContext);
        mEtRemark.setHint("备注（选填）");
        mEtRemark.setMinLines(3);
        // Gravity.TOP starts the text at the top of the three-line box rather than in its vertical
        // middle.
        mEtRemark.setGravity(Gravity.TOP);
        layout.addView(mEtRemark);

        LinearLayout buttons = new LinearLayout(mContext);
        TextView btnLeft = TipViews.newText(mContext, "直接签到", 16, 0xff999999);
        TextView btnRight = TipViews.newText(mContext, "提交", 16, 0xff057dff);
        buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(btnRight, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        layout.addView(buttons);
        btnLeft.setOnClickListener(v -> {
            dismiss();
            // A missing listener is skipped, so the tap just closes the dialog.
            if (mOnLeftClick != null) mOnLeftClick.onClick();
        });
        btnRight.setOnClickListener(v -> {
            dismiss();
            // The remark is trimmed, so whitespace-only input arrives as an empty string; it is
            // never null.
            if (mOnRightClick != null) mOnRightClick.onClick(mEtRemark.getText().toString().trim());
        });
        return layout;
    }

    @Override
    public void setUiBeforShow() {
    }

    public void setOnLeftClick(OnLeftClickListener listener) {
        mOnLeftClick = listener;
    }

    public void setOnRightClick(OnRightClickListener listener) {
        mOnRightClick = listener;
    }

    /** 直接签到 */
    public interface OnLeftClickListener {
        void onClick();
    }

    /** 提交备注 */
    public interface OnRightClickListener {
        void onClick(String remark);
    }
}
