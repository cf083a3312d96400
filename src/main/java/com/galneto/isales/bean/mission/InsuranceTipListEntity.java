/*
 * Result list of InsuranceTipListItemEntity rows in datas, plus a separate totalSize count.
 * Nothing here keeps totalSize equal to the size of datas.
 */
package com.galneto.isales.bean.mission;

import java.util.List;

public class InsuranceTipListEntity {
    private List<InsuranceTipListItemEntity> datas;
    private int totalSize;

    public List<InsuranceTipListItemEntity> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
