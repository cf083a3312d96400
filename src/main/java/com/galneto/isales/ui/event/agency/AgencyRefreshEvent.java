package com.galneto.isales.ui.event.agency;

/**
 * 代增以签字后刷新事件
 */

public class AgencyRefreshEvent {
}
