/*
 * A full-screen confirm popup with a title, an optional message, and cancel and OK buttons. The
 * caller fills the text with loadData, then calls show, which drops the popup below the anchor and
 * raises it by 56 dp, or closes it if it is already open. Either button closes the window first
 * and then reports to OnNoticeFinish.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;

public class NoticePw extends PopupWindow implements View.OnClickListener {

    private View mView;

    private TextView tvContent;
    private TextView tvTitle;
    private Button btnCancel;
    private Button btnOk;
    private OnNoticeFinish mOnNoticeFinish = null;

    private Context mContext;

    private float mTitleTextSize;

    public NoticePw(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public NoticePw(Context context, int width, int height) {

        mContext = context;

        mView = LayoutInflater.from(context).inflate(R.layout.notice_popup, null);

        initView();

        // Focusable plus outside-touchable lets a touch outside the content or the back key close
        // the popup without any callback.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setWidth(width);
        this.setHeight(height);
        this.setBackgroundDrawable(new BitmapDrawable());

        // 添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        this.setContentView(mView);
    }

    private void initView() {
        tvContent = (TextView) mView.findViewById(R.id.tvNotice);
        tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        mTitleTextSize = tvTitle.getTextSize();
        btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        btnOk = (Button) mView.findViewById(R.id.btnOk);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    public void loadData(String title) {
        loadData(title, "");
    }

    /**
     * A null or empty msg makes the title 18sp and hides the message line, so the title stands
     * alone.
     */
    public void loadData(String title, String msg) {
        tvTitle.setText(title);
        if (TextUtils.isEmpty(msg)) {
            tvTitle.setTextSize(18);
            tvContent.setVisibility(View.GONE);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons and tells them apart by view id.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            // The window is already closed when onCancel or onOk runs.
            if (this.isShowing()) {
                this.dismiss();
            }
            if (mOnNoticeFinish != null) {
                mOnNoticeFinish.onCancel();
            }
        } else if (id == R.id.btnOk) {
            if (this.isShowing()) {
                this.dismiss();
            }
            if (mOnNoticeFinish != null) {
                mOnNoticeFinish.onOk();
            }
        }

    }

    /**
     * 事件回调接口
     *
     * @param onFinish
     */
    public void setOnNoticeFinish(OnNoticeFinish onFinish) {
        mOnNoticeFinish = onFinish;
    }

    public interface OnNoticeFinish {
        public void onOk();

        public void onCancel();
    }

    /**
     * Acts as a toggle; the negative y offset of 56 dp converted by dip2px lifts the popup over
     * the anchor instead of placing it below.
     */
    public void show(View parent) {
        if (!this.isShowing()) {
            int xPos = 0;
            int yPos = -DensityUtils.dip2px(mContext, 56);
            this.showAsDropDown(parent, xPos, yPos);
        } else {
            this.dismiss();
        }
    }
}
