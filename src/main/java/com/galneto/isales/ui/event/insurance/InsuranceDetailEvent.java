package com.galneto.isales.ui.event.insurance;

/**
 * 险种更改后,刷新险种列表金额
 */

public class InsuranceDetailEvent {
}
