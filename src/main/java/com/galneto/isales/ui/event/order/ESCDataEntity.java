/*
 * Wraps just an order vehicle reference, set in the constructor and replaceable later through
 * setEntity.
 */
package com.galneto.isales.ui.event.order;

import com.galneto.isales.bean.OrderVehicleEntity;

public class ESCDataEntity {
    private OrderVehicleEntity entity;


    public ESCDataEntity(OrderVehicleEntity entity) {
        this.entity = entity;
    }


    public OrderVehicleEntity getEntity() {
        return entity;
    }

    public void setEntity(OrderVehicleEntity entity) {
        this.entity = entity;
    }
}
