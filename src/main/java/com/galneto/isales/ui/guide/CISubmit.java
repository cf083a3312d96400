/*
 * Guide overlay component: the tip above the submit button.
 */
package com.galneto.isales.ui.guide;

public class CISubmit extends TipComponent {

    public CISubmit() {
        super("确认无误后点击提交", ANCHOR_TOP, FIT_CENTER);
    }
}
