package com.galneto.isales.ui.event.finance;

/**
 * 财务刷新事件
 */

public class FinanceRefreshEvent {
}
