/*
 * Carries either a car model or a car series, never both: each constructor fills one field and
 * leaves the other null.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.car.CarSerieEntity;

/**
 * 选择车系型号
 */

public class SelectContrastModelEvent {
    /**
     * Null when built from a series; receivers can test which getter returns non-null to tell
     * which kind was sent.
     */
    private CarModelEntity mCarModel;
    private CarSerieEntity mCarSerie;

    public SelectContrastModelEvent(CarModelEntity carModel) {
        this.mCarModel = carModel;
    }

    public SelectContrastModelEvent(CarSerieEntity carSerieEntity) {
        mCarSerie = carSerieEntity;
    }

    public CarModelEntity getmCarModel() {
        return mCarModel;
    }

    public CarSerieEntity getCarSerie() {
        return mCarSerie;
    }

}
