package com.galneto.isales.ui.event;

/**
 * 更新个人相关的信息
 */

public class UpdateProfileEvent {
}
