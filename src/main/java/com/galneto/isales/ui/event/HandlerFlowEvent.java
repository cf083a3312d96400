/*
 * Wraps one flow-list data item so it can be handed on; the item is fixed at construction and only
 * read afterwards.
 */
package com.galneto.isales.ui.event;

import com.galneto.isales.bean.FlowListEntity;

/**
 * 处理留档资料
 */

public class HandlerFlowEvent {

    private FlowListEntity.DatasBean mEntity;

    public HandlerFlowEvent(FlowListEntity.DatasBean entity) {
        this.mEntity = entity;
    }

    public FlowListEntity.DatasBean getmEntity() {
        return mEntity;
    }
}
