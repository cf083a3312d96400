package com.galneto.isales.ui.event.login;

/**
 * 密码不能为空
 */

public class EmptyPwdEvent {
}
