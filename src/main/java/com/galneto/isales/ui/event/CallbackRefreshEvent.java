package com.galneto.isales.ui.event;

/**
 * 订单工作清单刷新回访日期
 */

public class CallbackRefreshEvent {
}
