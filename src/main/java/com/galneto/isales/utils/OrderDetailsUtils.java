/*
 * Totals the money lines of one sales order: accessory products, insurance, agency services and
 * mortgage entries, each held as a list on the OrderVehicleEntity. Each getter walks one list,
 * adds up one field and returns 0 for an empty list. The entity and its lists must be non-null,
 * since nothing is checked. The sums are plain double additions with no rounding.
 */
package com.galneto.isales.utils;

import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.bean.OrderVehicleEntity;

import java.util.List;

public class OrderDetailsUtils {
    private static OrderDetailsUtils mUtils;
    /**
     * Public and not final, so callers can swap the order being totalled; every getter reads it
     * afresh on each call.
     */
    public OrderVehicleEntity mOrderVehicleEntity;

    /**
     * Returns a new instance on every call, so nothing is shared between calls.
     */
    public static OrderDetailsUtils getInstance(OrderVehicleEntity mOrderVehicleEntity) {
        return new OrderDetailsUtils(mOrderVehicleEntity);
    }

    public OrderDetailsUtils(OrderVehicleEntity mOrderVehicleEntity) {
        this.mOrderVehicleEntity = mOrderVehicleEntity;
    }


    public double getBoutiquePaidAmount() {
        List<BoutiqueSelectEntity> mLst = mOrderVehicleEntity.getLstSalesOrderProductDetailPojo();
        double salesOrderProductAmount = 0;
        //精品优惠<->精品到账
        for (int i = 0; i < mLst.size(); i++) {
            // Adds up the amount already paid per product; the matching discount total comes from
            // getBoutiqueDiscountAmount.
            salesOrderProductAmount += mLst.get(i).getPaidAmount();
        }
        return salesOrderProductAmount;
    }

    public double getBoutiqueDiscountAmount() {
        List<BoutiqueSelectEntity> mLst = mOrderVehicleEntity.getLstSalesOrderProductDetailPojo();
        double salesOrderProductAmount = 0;
        //精品优惠<->精品到账
        for (int i = 0; i < mLst.size(); i++) {
            salesOrderProductAmount += mLst.get(i).getDiscountAmount();
        }
        return salesOrderProductAmount;
    }

    public double getInsurancePaidAmount() {
        List<InsuranceAgencyEntity> mLst = mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo();
        double salesOrderInsuranceAmount = 0;
        //保险优惠<->保险到账
        for (int i = 0; i < mLst.size(); i++) {
            // The paid amount per policy is receivable less discount, so 5000 receivable with 500
            // off adds 4500.
            salesOrderInsuranceAmount += (mLst.get(i).getReceivableAmount() - mLst.get(i).getDiscountAmount());
        }
        return salesOrderInsuranceAmount;
    }

    public double getInsuranceDiscountAmount() {
        List<InsuranceAgencyEntity> mLst = mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo();
        double salesOrderInsuranceAmount = 0;
        //保险优惠<->保险到账
        for (int i = 0; i < mLst.size(); i++) {
            // Adds up only the discounts, the part that getInsurancePaidAmount subtracts.
            salesOrderInsuranceAmount += mLst.get(i).getDiscountAmount();
        }
        return salesOrderInsuranceAmount;
    }

    public double getAgencyPaidAmount() {
        List<AgencyEntity> mLst = mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo();
        double salesOrderProxyAmount = 0;
        //代办优惠<->代办到账
        for (int i = 0; i < mLst.size(); i++) {
            // Adds up each agency entry's paid amount; the discounts are totalled separately in
            // getAgencyDiscountAmount.
            salesOrderProxyAmount += mLst.get(i).getPaidAmount();
        }
        return salesOrderProxyAmount;
    }

    public double getAgencyDiscountAmount() {
        List<AgencyEntity> mLst = mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo();
        double salesOrderProxyAmount = 0;
        //代办优惠<->代办到账
        for (int i = 0; i < mLst.size(); i++) {
            salesOrderProxyAmount += mLst.get(i).getDiscountAmount();
        }
        return salesOrderProxyAmount;
    }

    public double getMortgagePaidAmount() {
        List<MortgageEntity> mLst = mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo();
        double salesOrderMortgageAmount = 0;
        //按揭平台<->佣金
        for (int i = 0; i < mLst.size(); i++) {
            // The mortgage paid figure is the sum of each entry's brokerage, not of a paid amount
            // field.
            salesOrderMortgageAmount += mLst.get(i).getBrokerage();
        }
        return salesOrderMortgageAmount;
    }

    public double getInterestAmount() {
        List<MortgageEntity> mLst = mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo();
        double salesOrderMortgageAmount = 0;
        //按揭费优惠
        for (int i = 0; i < mLst.size(); i++) {
            // Walks the same mortgage list as getMortgagePaidAmount but adds up each entry's
            // interest amount.
            salesOrderMortgageAmount += mLst.get(i).getInterestAmount();
        }
        return salesOrderMortgageAmount;
    }



}
