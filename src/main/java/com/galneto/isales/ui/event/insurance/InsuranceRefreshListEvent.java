package com.galneto.isales.ui.event.insurance;

/**
 * 网销人员修改派单后，刷新保险列表
 */

public class InsuranceRefreshListEvent {
}
