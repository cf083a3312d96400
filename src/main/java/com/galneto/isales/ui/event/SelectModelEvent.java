/*
 * Holds a selected car model or a selected car series; each constructor sets exactly one field, so
 * the other getter returns null.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.car.CarSerieEntity;

/**
 * 选择车系型号
 */

public class SelectModelEvent {
    private CarModelEntity mCarModel;
    private CarSerieEntity mCarSerie;

    public SelectModelEvent(CarModelEntity carModel) {
        this.mCarModel = carModel;
    }

    /**
     * Built this way, getmCarModel returns null.
     */
    public SelectModelEvent(CarSerieEntity carSerieEntity) {
        mCarSerie = carSerieEntity;
    }

    public CarModelEntity getmCarModel() {
        return mCarModel;
    }

    public CarSerieEntity getCarSerie() {
        return mCarSerie;
    }
}
