/*
 * Customer level made of a code and a display name fixed at construction, plus a check flag that
 * starts false and can be toggled without touching the code or name.
 */
package com.galneto.isales.bean.common;

public class CustomerLevel {
    private String level_code;
    private String level_name;
    private boolean check;

    public CustomerLevel(String level_code, String level_name) {
        this.level_code = level_code;
        this.level_name = level_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getLevel_code() {
        return level_code;
    }

    public String getLevel_name() {
        return level_name;
    }
}
