package com.galneto.isales.ui.event;

/**
 * 修改头像动态更新event
 */

public class AlterHeaderEvent {
}
