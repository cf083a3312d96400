package com.galneto.isales.ui.event;

/**
 * 选择车架号后刷新客户列表
 */

public class RefreshCustomerListEvent {
}
