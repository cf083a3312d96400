/*
 * Read-only step with an id, a name and an int state that starts at 0.
 */
package com.galneto.isales.bean;

public class StepEntity {
    private String id;
    private String name;
    private int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
