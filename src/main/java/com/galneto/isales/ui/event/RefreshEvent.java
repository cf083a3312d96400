/*
 * Signals a customer refresh and may carry one customer entity; the no-argument constructor leaves
 * that entity null, so receivers must allow for it.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.CustomerEntity;

/**
 * 刷新客户列表
 */

public class RefreshEvent {
    private CustomerEntity mEntity;

    public RefreshEvent() {
    }

    public RefreshEvent(CustomerEntity entity) {
        this.mEntity = entity;
    }

    public CustomerEntity getEntity() {
        return mEntity;
    }

    public void setmEntity(CustomerEntity mEntity) {
        this.mEntity = mEntity;
    }


}
