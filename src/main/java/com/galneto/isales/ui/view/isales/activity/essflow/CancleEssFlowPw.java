/*
 * Shows a full-screen popup that collects a reason and passes it to a registered OnOkCallback. The
 * constructor inflates the layout, wires both buttons to onClick through initView, and sets the
 * focus, touch and size flags before setContentView. show toggles the window near an anchor view.
 * Ok reads and trims the input, passes it on only when it is non-empty, and then closes the window
 * either way; Cancel only closes it.
 */
package com.galneto.isales.ui.view.isales.activity.essflow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.ToastUtils;

public class CancleEssFlowPw extends PopupWindow implements View.OnClickListener{

    private Context mContext;
    private View mView;
    private EditText mEtInput;
    private Button mBtnCancel,mBtnOk;
    /**
     * Receives the trimmed reason. It may stay null, in which case Ok only validates the input and
     * closes.
     */
    private OnOkCallback callback;

    public interface OnOkCallback{
        void onOk(String message);
    }


    public CancleEssFlowPw(Context context) {
        this.mContext = context;
        this.mView = LayoutInflater.from(mContext).inflate(R.layout.cancle_ess_flow_popwindow, null);
        initView();
        // Focusable lets the EditText take keyboard input, and together with the background
        // drawable set below it lets outside touches close the window.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

        this.setContentView(mView);
    }

    private void initView(){
        mEtInput = (EditText) mView.findViewById(R.id.etInput);
        mBtnCancel = (Button) mView.findViewById(R.id.btnCancel);
        mBtnOk = (Button) mView.findViewById(R.id.btnOk);

        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (isShowing()){
                    dismiss();
                }
                break;
            case R.id.btnOk:
                onOk();
                if (isShowing()){
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void onOk(){
        // Whitespace is trimmed first, so an input of only spaces counts as empty and shows the
        // toast instead of calling back.
        String inputStr = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)){
            ToastUtils.showToast(mContext, "请输入作废原因");
        } else {
            if (callback != null){
                callback.onOk(inputStr);
            }
        }

    }

    public void setCallback(OnOkCallback callback){
        this.callback = callback;
    }

    public void show (View view){
        // 显示窗口
        if (!isShowing()) {
            // The negative y offset lifts the window 56 dp above the anchor's bottom edge. A
            // second call while the window is showing closes it instead.
            this.showAsDropDown(view, 0, -DensityUtils.dip2px(mContext,56));

        } else {
            this.dismiss();
        }
    }
}
