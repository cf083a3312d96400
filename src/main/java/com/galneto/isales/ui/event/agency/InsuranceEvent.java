package com.galneto.isales.ui.event.agency;

/**
 * 审批后，刷新保险界面
 */

public class InsuranceEvent {
}
