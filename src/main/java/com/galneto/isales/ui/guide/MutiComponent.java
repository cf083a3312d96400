/*
 * Guide overlay component: the tip under the task category grid.
 */
package com.galneto.isales.ui.guide;

public class MutiComponent extends TipComponent {

    public MutiComponent() {
        super("点击分类查看各类任务", ANCHOR_BOTTOM, FIT_CENTER);
    }
}
