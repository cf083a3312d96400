/*
 * Holds one side-menu row with an icon resource id, a display name and an int type, all fixed by
 * the constructor and read through getters only.
 */
package com.galneto.isales.ui.view.common.bean;

public class SlidingMenuItem {
    private int type;
    private int icon;
    private String name;

    /**
     * The arguments come in the order icon, name, type, which differs from the field order, so
     * callers must pass them in that order.
     */
    public SlidingMenuItem(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
