/*
 * Guide overlay component: the tip above the follow-up add button.
 */
package com.galneto.isales.ui.guide;

public class CustomerRecordMuti2Component extends TipComponent {

    public CustomerRecordMuti2Component() {
        super("点击这里新增跟进", ANCHOR_TOP, FIT_END);
    }
}
