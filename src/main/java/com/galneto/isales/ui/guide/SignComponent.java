/*
 * Guide overlay component: the tip under the sign button.
 */
package com.galneto.isales.ui.guide;

public class SignComponent extends TipComponent {

    public SignComponent() {
        super("点击这里签到", ANCHOR_BOTTOM, FIT_START);
    }
}
