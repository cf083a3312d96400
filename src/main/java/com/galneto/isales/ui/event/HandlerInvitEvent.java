package com.galneto.isales.ui.event;

/**
 * 开单成功刷新客户邀约
 */

public class HandlerInvitEvent {
}
