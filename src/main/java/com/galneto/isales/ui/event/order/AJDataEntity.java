/*
 * Carries the order vehicle back from the mortgage choice screen.
 */
package com.galneto.isales.ui.event.order;

import com.galneto.isales.bean.OrderVehicleEntity;

public class AJDataEntity {
    private OrderVehicleEntity entity;

    public AJDataEntity(OrderVehicleEntity entity) {
        this.entity = entity;
    }

    public OrderVehicleEntity getEntity() {
        return entity;
    }
}
