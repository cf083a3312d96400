/*
 * Guide overlay component: the tip under the customer header.
 */
package com.galneto.isales.ui.guide;

public class CustomerRecordSimpleComponent extends TipComponent {

    public CustomerRecordSimpleComponent() {
        super("点击查看、编辑客户资料", ANCHOR_BOTTOM, FIT_CENTER);
    }
}
