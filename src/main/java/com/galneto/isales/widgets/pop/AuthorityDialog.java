/*
 * Shows a full-screen popup for a permission notice, with a settable title, content text and title
 * visibility, closed by a single acknowledge button. Pressing the button dismisses the window
 * first and then passes the clicked view to the optional OnReplaceClickListener.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;

/**
 * 用户权限弹框
 */
public class AuthorityDialog extends PopupWindow implements View.OnClickListener{
    private TextView mTvTitle,mTvContent;
    private OnReplaceClickListener mOnReplaceClickListener;

    public interface OnReplaceClickListener {
       void onReplaceClick(View view);
    }

    public AuthorityDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_jurisdiction,null,false);
        mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mTvContent = (TextView) view.findViewById(R.id.tvContent);
        view.findViewById(R.id.btnKnow).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden title takes up no space.
     */
    public void setTitleVisiable(boolean flag){
        if (flag){
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    public void setContent(String content){
        mTvContent.setText(content);
    }


    /**
     * Pinned to the top of the window that holds the given view; calls made while it is already
     * showing are ignored.
     */
    public void showPopupWindow(View view){
        if (!isShowing())
            showAtLocation(view,Gravity.TOP,0,0);
    }

    /**
     * Only btnKnow registers this listener, and dismissal comes before the callback.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnReplaceClickListener!=null){
            mOnReplaceClickListener.onReplaceClick(v);
        }
    }

    public void setOnReplaceClickListener(OnReplaceClickListener listener){
        mOnReplaceClickListener=listener;
    }
}
