package com.galneto.isales.ui.event.mission;

/**
 * 审批成功后，刷新任务界面
 */

public class AuditRefreshEvent {
}
