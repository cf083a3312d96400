package com.galneto.isales.ui.event;

/**
 * 主界面刷新留档的资料
 */

public class FlowAddEvent {
}
