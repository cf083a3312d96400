package com.galneto.isales.ui.event.mission;

/**
 * 批量已读刷新列表
 */

public class PollitReadEvent {
}
