package com.galneto.isales.ui.event.insurance;

/**
 * 刷新另一个列表
 */

public class InsuranceRefreshEvent {
}
