/*
 * Serializable id-and-name pair for one car model, read-only here since there are no setters or
 * constructor arguments.
 */
package com.galneto.isales.bean.common;

import java.io.Serializable;

public class CarMode implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
