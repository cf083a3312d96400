package com.galneto.isales.http.api;

/**
 * 报表接口
 */

public interface ChartHttpApi extends HttpApi {

    //营收汇总表
    public final static String URL_GET_SALES_INCOME_DETAIL_REPORT = "https://restapi.vendor.example/spark/rest/report/getSalesIncomeDetailReport";

    //营收分析表
    public final static String URL_GET_FINANCE_ANALY_REPORT = "https://restapi.vendor.example/spark/rest/report/getFinanceAnalyReport";

    //车辆营收分析表
    public final static String URL_GET_VEHICLE_SALES_INCOME_REPORT = "https://restapi.vendor.example/spark/rest/report/getVehicleSalesIncomeReport";

    //营收汇总图
    public final static String URL_GET_FINANCE_ANALY_COLUMN_REPORT = "https://restapi.vendor.example/spark/rest/report/getFinanceAnalyColumnReport";

    //我的工作统计
    public final static String URL_WORK_STAT_LIST = "https://restapi.vendor.example/spark/rest/report/getWorkStatList";

    //销售顾问KPI分析
    public final static String URL_SALE_KPI = "https://restapi.vendor.example/spark/rest/report/getKPIAnalyseStatList";

    //流量渠道分布
    public final static String URL_FLUX_CHANNEL = "https://restapi.vendor.example/spark/rest/report/getFluxChannelStatList";

    //流量时间分布
    public final static String URL_FLUX_TIME = "https://restapi.vendor.example/spark/rest/report/getFluxTimeStatList";

    //流量占比统计
    public final static String URL_FLUX_PERCENT = "https://restapi.vendor.example/spark/rest/report/geFluxPercentStatList";

    //销售日报明细表
    public final static String URL_GET_SALES_DAILY_DETAIL_REPORT = "https://restapi.vendor.example/spark/rest/report/getSalesDailyDetailReport";

    //客户级别分析
    public final static String URL_ANALYSE_STAT_LIST = "https://restapi.vendor.example/spark/rest/report/getICAnalyseStatList";

    //车辆库存分析表
    public final static String URL_GET_VEHICLE_STOCK_ANALY_REPORT = "https://restapi.vendor.example/spark/rest/report/getVehicleStockAnalyReport";

    //车辆库存分析明细表
    public final static String URL_GET_VEHICLE_STOCK_ANALY_DETAIL_REPORT = "https://restapi.vendor.example/spark/rest/report/getVehicleStockAnalyDetailReport";

    //销售日报表
    public final static String URL_GET_SALES_DAILY_REPORT = "https://restapi.vendor.example/spark/rest/report/getSalesDailyReport";

    //产品库存分析表
    public final static String URL_GET_PRODUCT_STOCK_ANALY_REPORT = "https://restapi.vendor.example/spark/rest/report/getProductStockAnalyReport";

    //流失客户分析
    public final static String URL_ANALYSE_FAIL_LIST = "https://restapi.vendor.example/spark/rest/report/getDefeatCustomerAnalyReport";

    //销售汇总表
    public final static String URL_SALE_COLLECT_LIST = "https://restapi.vendor.example/spark/rest/report/getSalesCollectReport";

    //销售汇总明细表
    public final static String URL_SALE_COLLECT_DETAIL_LIST = "https://restapi.vendor.example/spark/rest/report/getSalesCollectDetailReport";

    //单项销售汇总明细表
    public final static String URL_SINGLE_SALES_COLLECT_DETAIL = "https://restapi.vendor.example/spark/rest/report/getSingleSalesCollectDetailReport";

    //客户建档时间报表
    public final static String URL_GET_CUSTOMER_FILING_TIME_REPORT = "https://restapi.vendor.example/spark/rest/report/getCustomerFilingTimeReport";

    //客户来源报表
    public final static String URL_GET_CUSTOMER_SOURCE_REPORT = "https://restapi.vendor.example/spark/rest/report/getCustomerSourceReport";

    //财务分析报表
    public final static String URL_GET_ANALYTICAL_FINANCE_REPORT = "https://restapi.vendor.example/spark/rest/report/getAnalyticalFinanceReport";

    //营收分析明细表
    public final static String URL_GET_FINANCE_ANALY_DETAIL_REPORT = "https://restapi.vendor.example/spark/rest/report/getFinanceAnalyDetailReport";
}
