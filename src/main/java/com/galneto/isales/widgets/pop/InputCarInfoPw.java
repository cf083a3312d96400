/*
 * Presents a full-screen form for entering a chassis number, with a title, a Cancel button and an
 * OK button. loadData pre-fills the field and setTitle sets the heading. On OK, isComplete
 * re-reads and trims the field. Only a non-empty value closes the popup and is passed to the
 * OnCarinfoIsFinish listener; an empty value shows a toast and keeps the form open. show toggles
 * between dropping below the anchor, raised by dip2px(mContext, 56) pixels, and dismissing.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.FilterDataUtil;

public class InputCarInfoPw extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mView;

    private TextView tvTitle;
    private Button btnCancel, btnOk;

    private EditText etChassisNumber;
    /**
     * Holds the last value from loadData or isComplete. The OK path overwrites it with the trimmed
     * field text before the listener sees it.
     */
    private String chassisNumber;

    public InputCarInfoPw(Context context) {
        this.mContext = context;
        this.mView = LayoutInflater.from(context).inflate(R.layout.input_carinfo_popup, null);

        initView();

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        //设置弹出窗体的大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //透明窗口
        this.setBackgroundDrawable(new BitmapDrawable());
        // The listener does nothing, so dismissal carries no side effects here.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        this.setContentView(mView);
    }

    //初始化控件
    private void initView() {
        etChassisNumber = (EditText) mView.findViewById(R.id.etChassisNumber);
        //允许输入的字符
        etChassisNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        FilterDataUtil.getInstance(mContext);
        etChassisNumber.setFilters(FilterDataUtil.getEditTextFilter(30));
        etChassisNumber.setFocusable(true);
        // The single line and IME_ACTION_DONE give the keyboard a Done key. No editor action
        // listener is attached in this class, so Done does not trigger the OK logic.
        etChassisNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etChassisNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        etChassisNumber.setLines(1);

        tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        btnOk = (Button) mView.findViewById(R.id.btnOk);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    public void loadData(String string) {

        // The value is both stored and shown. OK still re-reads the field, so any edits the user
        // makes afterwards win.
        chassisNumber = string;
        etChassisNumber.setText(string);
    }

    public void setTitle(String string) {
        tvTitle.setText(string + "");
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler, and it dispatches on the view id.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.btnOk:
                // isComplete also refreshes chassisNumber, so the listener receives the trimmed
                // text. For example, "  ABC123 " arrives as "ABC123".
                if (isComplete()) {
                    if (isShowing()) {
                        this.dismiss();
                    }

                    // The popup is dismissed before the callback, so the listener runs with it
                    // already closed. A null listener just closes it.
                    if (mOnCarinfoIsFinish != null) {
                        mOnCarinfoIsFinish.onComplete(chassisNumber);
                    }
                }
                break;
        }
    }

    //检查完整性
    private boolean isComplete() {

        // Whitespace-only input trims to empty and is rejected with a toast, which leaves the
        // popup open and chassisNumber set to "".
        chassisNumber = etChassisNumber.getText().toString().trim();
        if (TextUtils.isEmpty(chassisNumber)) {
            ToastUtils.showToast(mContext, "请填写车架号");
            return false;
        }
        return true;
    }
    //----接口回调

    /**
     * 输入完成的回调  返回车架号
     */
    public interface OnCarinfoIsFinish {
        public void onComplete(String chassisNumber);
    }

    /**
     * The listener is optional; the OK path checks it for null before calling it.
     */
    private OnCarinfoIsFinish mOnCarinfoIsFinish = null;

    public void setOnCarinfoIsFinish(OnCarinfoIsFinish onCarinfoIsFinish) {
        this.mOnCarinfoIsFinish = onCarinfoIsFinish;
    }

    //显示，已显示时关闭
    public void show(View parent) {
        // A second call while the popup is showing closes it instead of showing it twice.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, -DensityUtils.dip2px(mContext, 56));
        } else {
            this.dismiss();
        }
    }
}
