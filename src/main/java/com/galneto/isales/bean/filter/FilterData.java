/*
 * Groups three filter option lists: levels and advisers as flat FilterEntity lists, and car as
 * FilterTwoEntity entries that each pair a name with a nested list. Every list stays null until
 * its setter is called.
 */
package com.galneto.isales.bean.filter;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选条件数据类
 */

public class FilterData  implements Serializable {

    private List<FilterEntity> levels;
    private List<FilterTwoEntity> car;
    private List<FilterEntity> advisers;

    public List<FilterEntity> getLevels() {
        return levels;
    }

    public void setLevels(List<FilterEntity> levels) {
        this.levels = levels;
    }

    public List<FilterTwoEntity> getCar() {
        return car;
    }

    public void setCar(List<FilterTwoEntity> car) {
        this.car = car;
    }

    public List<FilterEntity> getAdvisers() {
        return advisers;
    }

    public void setAdvisers(List<FilterEntity> advisers) {
        this.advisers = advisers;
    }
}
