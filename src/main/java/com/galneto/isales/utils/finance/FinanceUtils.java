/*
 * Supplies fixed option lists for finance screens: payment methods, collection categories and
 * invoice billing types. Each list is rebuilt as a new ArrayList on every call, so callers may
 * modify what they get back.
 */
package com.galneto.isales.utils.finance;

import com.galneto.isales.bean.MapEntity;

import java.util.ArrayList;
import java.util.List;

public class FinanceUtils {
    public static List<MapEntity> getPaymentMethod(){
        List<MapEntity> financeDivides = new ArrayList<>();
        financeDivides.add(new MapEntity(0,"现金"));
        financeDivides.add(new MapEntity(1,"银行转账"));
        financeDivides.add(new MapEntity(2,"支票"));
        financeDivides.add(new MapEntity(3,"汇票"));
        financeDivides.add(new MapEntity(4,"刷卡"));
        financeDivides.add(new MapEntity(5,"网银"));
        financeDivides.add(new MapEntity(6,"现金券"));
        financeDivides.add(new MapEntity(7,"售后代金券"));
        financeDivides.add(new MapEntity(8,"销售代金券"));
        financeDivides.add(new MapEntity(9,"其他"));
        financeDivides.add(new MapEntity(10,"刷会员卡"));
        // Payment codes jump from 10 to 20, so a list index cannot stand in for the code; entries
        // must be matched by their id.
        financeDivides.add(new MapEntity(20,"支付宝"));
        financeDivides.add(new MapEntity(21,"微信"));
        financeDivides.add(new MapEntity(22,"财付通"));
        return financeDivides;
    }

    //收款类别:cl,jp,bx,dp
    public static List<MapEntity> getCollectionCategory(){
        List<MapEntity> financeDivides = new ArrayList<>();
        // Collection categories use short string codes as keys, through the two-String
        // constructor, instead of integers.
        financeDivides.add(new MapEntity("cl","车辆"));
        financeDivides.add(new MapEntity("jp","精品"));
        financeDivides.add(new MapEntity("bx","保险"));
        financeDivides.add(new MapEntity("dp","代办"));
        return financeDivides;
    }

    //billingType 开票类别
    public static List<MapEntity> getBillingType(){
        List<MapEntity> financeDivides = new ArrayList<>();
        // Billing type codes run contiguously from 0 to 8, so here each code equals its list
        // position.
        financeDivides.add(new MapEntity(0,"整车销售发票"));
        financeDivides.add(new MapEntity(1,"车辆入库发票"));
        financeDivides.add(new MapEntity(2,"精品入库发票"));
        financeDivides.add(new MapEntity(3,"配件入库发票"));
        financeDivides.add(new MapEntity(4,"配件销售发票"));
        financeDivides.add(new MapEntity(5,"厂家维修发票"));
        financeDivides.add(new MapEntity(6,"保险维修发票"));
        financeDivides.add(new MapEntity(7,"客户维修发票"));
        financeDivides.add(new MapEntity(8,"其他费用发票"));
        return financeDivides;
    }
}
