/*
 * Guide overlay component: the tip under the role menu button of the task tab.
 */
package com.galneto.isales.ui.guide;

public class MissionChooseItemComponet extends TipComponent {

    public MissionChooseItemComponet() {
        super("点击这里可切换助手角色", ANCHOR_BOTTOM, FIT_START);
    }
}
