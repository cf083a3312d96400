package com.galneto.isales.ui.event;

/**
 * 客户主界面处理完事件刷新任务
 */

public class RefreshMissionEvent {
}
