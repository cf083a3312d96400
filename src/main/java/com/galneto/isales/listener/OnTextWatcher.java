/*
 * Abstract TextWatcher with empty before/on callbacks; afterTextChanged turns the Editable into a
 * String and passes it to onAfterText.
 */
package com.galneto.isales.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框监听：输入后回调文本内容
 */
public abstract class OnTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterText(s.toString());
    }

    /** 输入完成后的文本 */
    public abstract void onAfterText(String text);
}
