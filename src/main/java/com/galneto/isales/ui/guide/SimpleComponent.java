/*
 * Guide overlay component: the tip above the "+" button of the main screen.
 */
package com.galneto.isales.ui.guide;

public class SimpleComponent extends TipComponent {

    public SimpleComponent() {
        super("点击“+”可新增客流、客户等", ANCHOR_TOP, FIT_CENTER);
    }
}
