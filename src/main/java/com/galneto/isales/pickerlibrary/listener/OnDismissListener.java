/*
 * One-method callback; onDismiss takes a plain Object, so receivers cast it themselves.
 */
package com.galneto.isales.pickerlibrary.listener;

/**
 * 选择器关闭监听，参数为关闭的选择器
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
