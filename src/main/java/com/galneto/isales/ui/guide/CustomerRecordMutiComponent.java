/*
 * Guide overlay component: the tip under the customer's action row.
 */
package com.galneto.isales.ui.guide;

public class CustomerRecordMutiComponent extends TipComponent {

    public CustomerRecordMutiComponent() {
        super("在这里联系客户、记录跟进", ANCHOR_BOTTOM, FIT_CENTER);
    }
}
