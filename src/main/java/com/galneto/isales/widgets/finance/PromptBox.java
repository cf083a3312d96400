/*
 * A full-screen popup prompt that shows a message, optionally with an icon and cancel/confirm
 * buttons. The constructor inflates the layout, finds its views, routes every button click to this
 * object and then applies the visibility set chosen by Type before setting size and content. Any
 * click first closes the popup and then calls the matching listener, if one is set. Text, icon and
 * listeners can be set after construction, since they change views that already exist.
 */
package com.galneto.isales.widgets.finance;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galneto.isales.R;

public class PromptBox extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View mPromptBoxView;
    /**
     * Both constructors overwrite this default before init runs, so the layout always follows the
     * caller's type.
     */
    private Type type = Type.BUTTON;
    private String content;

    private ImageView ivIcon;
    private TextView tvContent;
    private View vLine;
    private LinearLayout llButton;
    private TextView btnCancel;
    private TextView btnConfirm;
    private CardView mCardView;

    private OnCancelClickListener mCancelClickListener;
    private OnConfirmClickListener mConfirmClickListener;
    
    /**
     * 提示框
     */
    public enum Type {
        TEXT, // 仅文字
        ICTEXT, //图标文字
        BUTTON, // 文字加两按钮（默认）
        CANCEL, // 文字加取消按钮
        CONFIRM, // 文字加确定按钮
    }

    public PromptBox(Context context, Type type) {
        this.context = context;
        this.type = type;
        init();
    }

    public PromptBox(Context context, Type type, String content) {
        this.context = context;
        this.type = type;
        this.content = content;
        init();
        tvContent.setText(content);
    }

    /**
     * The views must be found before initTypeLayout runs, because it only changes the visibility
     * of these fields.
     */
    private void init() {
        mPromptBoxView = LayoutInflater.from(context).inflate(R.layout.layout_prompt_box, null, false);
        ivIcon = mPromptBoxView.findViewById(R.id.ivIcon);
        tvContent = mPromptBoxView.findViewById(R.id.tvContent);
        vLine = mPromptBoxView.findViewById(R.id.vLine);
        btnCancel = mPromptBoxView.findViewById(R.id.btnCancel);
        btnConfirm = mPromptBoxView.findViewById(R.id.btnConfirm);
        llButton = mPromptBoxView.findViewById(R.id.llButton);
        mCardView = mPromptBoxView.findViewById(R.id.cardView);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // btnDismiss has no case in onClick, so tapping it only closes the popup and calls no
        // listener.
        mPromptBoxView.findViewById(R.id.btnDismiss).setOnClickListener(this);
        initTypeLayout(); // 根据type显示布局
        // MATCH_PARENT in both directions makes the popup cover the whole window, with the card
        // shown inside it.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(mPromptBoxView);
    }

    private void initTypeLayout() {
        switch (type) {
            case TEXT:
                ivIcon.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                break;
                
            case ICTEXT:
                ivIcon.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                break;

            // BUTTON does not touch btnCancel or btnConfirm, so both keep the visibility they have
            // in the layout file.
            case BUTTON:
                ivIcon.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                break;

            case CANCEL:
                ivIcon.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                break;

            case CONFIRM:
                ivIcon.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                // Only the single-confirm case swaps in the prompt_box background; every other
                // type keeps the button background from the layout.
                btnConfirm.setBackgroundResource(R.drawable.prompt_box);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the listener runs, so a listener that opens another prompt
        // finds this one already gone.
        if (isShowing()) {
            dismiss();
        }

        switch (v.getId()) {
            case R.id.btnCancel:
                if (mCancelClickListener != null) {
                    mCancelClickListener.onCancelClick(v);
                }
                break;

            case R.id.btnConfirm:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onConfirmClick(v);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Acts as a toggle: a call while the popup is showing closes it rather than showing it again.
     * Centred with no offset on showView's window.
     */
    public void show(View showView) {
        if (!isShowing()) {
            showAtLocation(showView, Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setHintText(String hintStr){
        // The concatenation turns a null argument into the visible text "null" instead of passing
        // null to setText.
        tvContent.setText(""+hintStr);
    }

    public void setHintIcon(int iconId){
        ivIcon.setImageResource(iconId);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View v);
    }

    public void setOnCancelClickListener(OnCancelClickListener l) {
        this.mCancelClickListener = l;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View v);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener l) {
        this.mConfirmClickListener = l;
    }
}
