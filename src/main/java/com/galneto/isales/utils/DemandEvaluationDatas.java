/*
 * Supplies fixed option lists for a purchase demand assessment form: vehicle use, decision maker,
 * purchase type, budget range, payment method and expected purchase time. Each call builds a new
 * ArrayList, so callers can change the returned list without affecting later calls.
 */
package com.galneto.isales.utils;

import java.util.ArrayList;
import java.util.List;

public class DemandEvaluationDatas {
    public static List<String> getPurposeType(){
        List<String> list=new ArrayList<>();
        list.add("自用");
        list.add("公用");
        list.add("家用");
        return list;

    }

    /**
     * 决策人
     * @return
     */
    public static List<String> getDecisionMaker(){
        List<String> list=new ArrayList<>();
        list.add("本人");
        list.add("家人");
        list.add("公司");
        list.add("朋友");
        list.add("其他");
        return list;

    }
    public static List<String> getPurchaseType(){
        List<String> list=new ArrayList<>();
        list.add("首次购车");
        list.add("有车再购");
        list.add("本品牌换购");
        list.add("它品牌换购");
       return list;

    }

    /**
     * Budget ranges are in units of ten thousand and run in ascending order after the leading
     * no-limit entry.
     */
    public static List<String> getPurchaseBudget(){
        List<String> list=new ArrayList<>();
        list.add("不限");
        list.add("5万以下");
        list.add("5-8万");
        list.add("8-10万");
        list.add("10-15万");
        list.add("15-20万");
        list.add("20-25万");
        list.add("25-35万");
        list.add("35-50万");
        list.add("50-100万");
        list.add("100万以上");
        return list;

    }
    public static List<String> getPurchaseWay(){
        List<String> list=new ArrayList<>();
        list.add("按揭");
        list.add("现金");
        return list;

    }
    /**
     * The options run from nearest to furthest in time and end with a catch-all other entry.
     */
    public static List<String> getCarBuyingDate(){
        List<String> list=new ArrayList<>();
        list.add("本周");
        list.add("本月");
        list.add("2月内");
        list.add("3月内");
        list.add("其他");
        return list;

    }
}
