/*
 * TextWatcher with empty before/on callbacks that forwards afterTextChanged to onAfterTextChanged,
 * so subclasses override just that one method.
 */
package com.galneto.isales.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框监听：只需关心输入后的内容
 */
public class EditTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    /** 输入完成后回调 */
    public void onAfterTextChanged(Editable editable) {
    }
}
