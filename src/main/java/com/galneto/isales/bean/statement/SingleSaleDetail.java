/*
 * Read-only list of SingleSaleDetailItem rows, with totalDealAmount and totalNumber kept as
 * separate fields rather than summed from details in this class.
 */
package com.galneto.isales.bean.statement;

import java.util.List;

public class SingleSaleDetail {
    private List<SingleSaleDetailItem> details;
    private double totalDealAmount;
    private int totalNumber;

    public List<SingleSaleDetailItem> getDetails() {
        return details;
    }

    public double getTotalDealAmount() {
        return totalDealAmount;
    }

    public int getTotalNumber() {
        return totalNumber;
    }
}
