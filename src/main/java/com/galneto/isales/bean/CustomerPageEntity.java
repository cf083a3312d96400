/*
 * Read-only page of CustomerEntity rows with two stored counts, intentionCustomerSize and
 * totalSize; neither is derived from datas.
 */
package com.galneto.isales.bean;

import java.util.List;

public class CustomerPageEntity {
    private List<CustomerEntity> datas;
    private int intentionCustomerSize;
    private int totalSize;

    public List<CustomerEntity> getDatas() {
        return datas;
    }

    public int getIntentionCustomerSize() {
        return intentionCustomerSize;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
