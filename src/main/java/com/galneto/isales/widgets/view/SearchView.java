/*
 * Builds a row with a single-line search field, a "搜索" button and a "取消" button. The keyboard
 * action and the search button both run search, which sends the trimmed text to the search
 * listener, or calls the cancel listener when the text is blank. The cancel button clears the
 * field and calls the cancel listener.
 */
package com.galneto.isales.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表头部的搜索栏：输入关键字后点 搜索（或键盘搜索键）回调 onSearch，点 取消 清空并回调 onCancel
 */
public class SearchView extends LinearLayout {

    private EditText mEtSearch;
    private OnSearchListener mOnSearchListener;
    private OnCancelListener mOnCancelListener;

    public SearchView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp in pixels; the row gets half of it above and below.
        int padding = (int) (getResources().getDisplayMetrics().density * 10);
        setPadding(padding, padding / 2, padding, padding / 2);
        mEtSearch = new EditText(context);
        mEtSearch.setHint("请输入关键字");
        mEtSearch.setSingleLine(true);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only the search key, runs search and is consumed.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        // Zero width with weight 1 lets the field take whatever space the buttons leave.
        addView(mEtSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(newButton(context, "搜索", padding));
        addView(newButton(context, "取消", padding));
        // Children 1 and 2 are the buttons in add order; adding views before them would shift
        // these indices.
        getChildAt(1).setOnClickListener(v -> search());
        getChildAt(2).setOnClickListener(v -> {
            mEtSearch.setText("");
            if (mOnCancelListener != null) mOnCancelListener.onCancel();
        });
    }

    private TextView newButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xff057dff);
        // No right padding, since the next button's left padding already separates the two.
        button.setPadding(padding, padding, 0, padding);
        return button;
    }

    private void search() {
        String text = mEtSearch.getText().toString().trim();
        // e.g. "  " trims to empty and counts as a cancel rather than a search.
        if (TextUtils.isEmpty(text)) {
            if (mOnCancelListener != null) mOnCancelListener.onCancel();
        } else if (mOnSearchListener != null) {
            mOnSearchListener.onSearch(text);
        }
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mOnSearchListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    /** 搜索监听 */
    public interface OnSearchListener {
        void onSearch(String result);
    }

    /** 取消搜索监听 */
    public interface OnCancelListener {
        void onCancel();
    }
}
