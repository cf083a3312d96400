/*
 * Serializable filter option that pairs a key with a display value and an optional int icon. The
 * selected flag can be set but has no getter here, and key has no getter either.
 */
package com.galneto.isales.bean.filter;

import java.io.Serializable;

public class FilterEntity implements Serializable {
    private int icon;
    private String value;
    private boolean selected;
    private String key;

    /**
     * icon stays at its default of 0 with this constructor; use the three-argument form when an
     * icon value is needed.
     */
    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public FilterEntity(String key, String value, int icon) {
        this.key = key;
        this.value = value;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
