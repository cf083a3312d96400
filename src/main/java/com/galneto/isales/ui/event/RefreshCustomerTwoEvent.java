package com.galneto.isales.ui.event;

/**
 * 选择车架号后刷新客户界面
 */

public class RefreshCustomerTwoEvent {
}
