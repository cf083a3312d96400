/*
 * Carries one SignEntity record, set once at construction and only read afterwards.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.db.entity.SignEntity;

public class SignSearchEvent {
    private SignEntity signItemDB;

    public SignSearchEvent(SignEntity signItemDB) {
        this.signItemDB = signItemDB;
    }


    public SignEntity getSignItemDB() {
        return signItemDB;
    }
}
