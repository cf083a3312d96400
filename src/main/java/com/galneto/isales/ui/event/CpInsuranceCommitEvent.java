package com.galneto.isales.ui.event;

/**
 * 网销人员确认提交，刷新我的险种列表
 */

public class CpInsuranceCommitEvent {
}
