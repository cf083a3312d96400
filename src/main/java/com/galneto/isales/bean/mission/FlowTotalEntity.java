package com.galneto.isales.bean.mission;

import com.galneto.isales.bean.FlowGroupEntity;

/**
 * 客流统计（单个顾问）
 */
public class FlowTotalEntity extends FlowGroupEntity.LstTaskStatSalePojoBean {
}
