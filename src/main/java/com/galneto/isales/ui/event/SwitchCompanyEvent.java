/*
 * Carries one UserEntity with the company switch notice; the reference is set once and only read
 * afterwards.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.user.UserEntity;

/**
 * 我的界面适切换公司的event
 */

public class SwitchCompanyEvent {
    private UserEntity userEntity;

    public SwitchCompanyEvent(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
