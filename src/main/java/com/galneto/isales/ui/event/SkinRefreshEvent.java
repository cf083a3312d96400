package com.galneto.isales.ui.event;

/**
 * 切换主题成功，刷新消息界面
 */

public class SkinRefreshEvent {
}
