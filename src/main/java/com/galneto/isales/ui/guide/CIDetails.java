/*
 * Guide overlay component: the tip under the car owner edit button.
 */
package com.galneto.isales.ui.guide;

public class CIDetails extends TipComponent {

    public CIDetails() {
        super("点击编辑车主信息", ANCHOR_BOTTOM, FIT_END);
    }
}
