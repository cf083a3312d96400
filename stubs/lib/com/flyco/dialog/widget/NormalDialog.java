/*
 * Stand-in for com.flyco.dialog.widget.NormalDialog (FlycoDialog is served by no registry): a prompt
 * with a title, a message and a row of buttons (取消 and 确定 unless btnText names others); each
 * button runs the listener at its position, or closes the dialog when it has none.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    /** 标题居中 */
    public static final int STYLE_TWO = 1;

    private final LinearLayout mLlContainer;
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final LinearLayout mLlBtns;
    private String[] mBtnTexts = {"取消", "确定"};
    private int[] mBtnTextColors = {};
    private OnBtnClickL[] mOnBtnClickLs = {};

    public NormalDialog(Context context) {
        super(context);
        int pad = dp(15);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mLlContainer.setBackground(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setText("温馨提示");
        mTvTitle.setTextColor(Color.parseColor("#2FAFFF"));
        mTvTitle.setTextSize(22);
        mTvTitle.setPadding(pad, pad, pad, 0);
        mLlContainer.addView(mTvTitle);

        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#383838"));
        mTvContent.setTextSize(17);
        mTvContent.setPadding(pad, pad, pad, pad);
        mLlContainer.addView(mTvContent);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        mLlContainer.addView(divider, new LinearLayout.LayoutParams(-1, 1));

        mLlBtns = new LinearLayout(context);
        mLlContainer.addView(mLlBtns, new LinearLayout.LayoutParams(-1, dp(45)));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    public NormalDialog content(String content) {
        mTvContent.setText(content);
        return this;
    }

    public NormalDialog style(int style) {
        mTvTitle.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        mTvTitle.setTextSize(titleTextSize);
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mTvTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog dimEnabled(boolean dimEnabled) {
        if (dimEnabled) getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mTvContent.setGravity(contentGravity);
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        mBtnTextColors = btnTextColors;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mOnBtnClickLs = onBtnClickLs;
    }

    @Override
    public View onCreateView() {
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        mLlBtns.removeAllViews();
        // The number of buttons here is simply the length of the btnText array, with no upper
        // bound, whereas FlycoDialog's NormalDialog takes the count from btnNum and shows at most
        // three.
        for (int i = 0; i < mBtnTexts.length; i++) {
            final int index = i;
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#DCDCDC"));
                mLlBtns.addView(line, new LinearLayout.LayoutParams(1, -1));
            }
            TextView btn = new TextView(mContext);
            btn.setText(mBtnTexts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(15);
            btn.setTextColor(i < mBtnTextColors.length ? mBtnTextColors[i] : Color.parseColor("#8A000000"));
            btn.setOnClickListener(v -> {
                if (index < mOnBtnClickLs.length && mOnBtnClickLs[index] != null) mOnBtnClickLs[index].onBtnClick();
                else dismiss();
            });
            mLlBtns.addView(btn, new LinearLayout.LayoutParams(0, -1, 1));
        }
    }
}
