/*
 * Two callbacks, edit and delete, each given an item position.
 */
package com.galneto.isales.listener;

/**
 * 列表项编辑、删除监听
 */
public interface SwithviewListener {
    void onSwitchEdit(int position);

    void onSwitchDelete(int position);
}
