/*
 * Single no-argument callback; implementers get no details of the change.
 */
package com.galneto.isales.listener.custom;

/**
 * 适配器数据变化监听
 */
public interface AdapterDataHandler {
    void dataChanged();
}
