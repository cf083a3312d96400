/*
 * Pairs a fixed title with a boolean key flag that setKey can change after construction.
 */
package com.galneto.isales.bean;

public class RepeatEntity {
    private String title;
    private boolean key;

    public RepeatEntity(String title, boolean key) {
        this.title = title;
        this.key = key;
    }

    public boolean isKey() {
        return key;
    }

    public void setKey(boolean key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }
}
