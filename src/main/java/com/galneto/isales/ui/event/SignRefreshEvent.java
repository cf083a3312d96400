package com.galneto.isales.ui.event;

/**
 * 上下班后刷新打卡页面
 */

public class SignRefreshEvent {
}
