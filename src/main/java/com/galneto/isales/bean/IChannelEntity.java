/*
 * Models a two-level channel option: a top entry with desc and value, and child Channel entries
 * carrying the same pair. getChilds returns the stored list itself, which may be null because
 * nothing here creates it.
 */
package com.galneto.isales.bean;

import java.util.List;

public class IChannelEntity {
    private List<Channel> childs;
    private String desc;
    private String value;

    public List<Channel> getChilds() {
        return childs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public static class Channel {
        private String desc;
        private String value;

        public String getDesc() {
            return desc;
        }

        public String getValue() {
            return value;
        }
    }
}
