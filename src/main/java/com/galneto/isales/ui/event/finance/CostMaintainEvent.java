package com.galneto.isales.ui.event.finance;

/**
 * 费别设置项目金额选择事件
 */

public class CostMaintainEvent {
}
