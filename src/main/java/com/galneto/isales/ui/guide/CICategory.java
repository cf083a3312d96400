/*
 * Guide overlay component: the tip under the insurance edit button.
 */
package com.galneto.isales.ui.guide;

public class CICategory extends TipComponent {

    public CICategory() {
        super("点击编辑投保险种", ANCHOR_BOTTOM, FIT_END);
    }
}
