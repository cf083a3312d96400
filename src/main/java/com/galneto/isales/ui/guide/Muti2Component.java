/*
 * Guide overlay component: the tip above the today layout of the task tab.
 */
package com.galneto.isales.ui.guide;

public class Muti2Component extends TipComponent {

    public Muti2Component() {
        super("这里是今日待办任务", ANCHOR_TOP, FIT_CENTER);
    }
}
