package com.galneto.isales.ui.event;

/**
 * 客户挂靠的弹出框的event
 */

public class SelectedEvent {
}
