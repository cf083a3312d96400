/*
 * Single callback that hands an int type to the implementer.
 */
package com.galneto.isales.listener;

/**
 * 侧滑菜单打开监听
 */
public interface OnSideslipListener {
    void onOpenListener(int type);
}
