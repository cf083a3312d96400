/*
 * A label option whose desc and value are read-only, with a pressed flag that setPressed can flip.
 */
package com.galneto.isales.bean;

public class LabelChooseEntity {
    private String desc;
    private String value;
    private boolean pressed;

    public String getDesc() {
        return desc;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public String getValue() {
        return value;
    }
}
