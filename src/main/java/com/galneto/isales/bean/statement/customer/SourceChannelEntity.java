/*
 * Holds a customer source breakdown: a total count, top-level channels that may each carry child
 * entries, and a flat list of sources.
 */
package com.galneto.isales.bean.statement.customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 来源渠道实体类
 */
public class SourceChannelEntity implements Serializable {

    /**
     * 总数量
     */
    private int totalNumber;

    private List<Channels> channels;

    private List<Sources> sources;

    public int getTotalNumber() {
        return totalNumber;
    }

    /**
     * Never returns null: when the field is unset, each call returns a new empty list, so adding
     * to that list stores nothing in the entity.
     */
    public List<Channels> getChannels() {
        return channels == null ? new ArrayList<>() : channels;
    }

    public List<Sources> getSources() {
        return sources == null ? new ArrayList<>() : sources;
    }

    public class Channels implements Serializable {
        /**
         * 来源渠道名称
         */
        public String columnName;
        /**
         * 来源渠道数量
         */
        public int columnValue;

        /**
         * 是否展开下级信息
         */
        public boolean isOpen = true;

        /**
         * childChannels below has no such guard and can be null.
         */
        public String columnKey;

        /**
         * 次级数据
         */
        public List<Sources> childChannels;

    }

    public class Sources implements Serializable {
        /**
         * 来源数据名称
         */
        public String columnName;
        /**
         * 来源数据数量
         */
        public int columnValue;


    }
}
