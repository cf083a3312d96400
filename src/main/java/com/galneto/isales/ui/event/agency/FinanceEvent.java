package com.galneto.isales.ui.event.agency;

/**
 * 金融产品审批后刷新界面
 */

public class FinanceEvent {
}
