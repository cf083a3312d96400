/*
 * Wraps a List<T>, but getData returns the raw List type, so callers lose T and must cast elements
 * themselves.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class DataEntity<T> implements Serializable {
    private List<T> data;

    public DataEntity(List<T> data) {
        this.data = data;
    }

    public List getData() {
        return data;
    }
}
