package com.galneto.isales.ui.event;

/**
 * 主界面刷新列表信息
 */

public class CustomerAddEvent {
}
