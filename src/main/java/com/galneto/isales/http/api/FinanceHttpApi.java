/*
 * Lists endpoint addresses for sales-order money handling: collection details and summaries,
 * refund and cost records, insurance saving, calculation, payment and card records, payment
 * configuration, financial confirmation or recall, and bill amounts. Every value is
 * HttpApi.BASE_URL plus a path, so it follows that base and is a compile-time constant inlined
 * where read. Paths fall under finance/, saleOrder/, the insurance service segment and common/nps.
 * Pairs whose names differ only by a NEW suffix point to separate paths, so choosing one is
 * choosing a different server call.
 */
package com.galneto.isales.http.api;

/**
 * 销售订单相关接口
 */
public interface FinanceHttpApi extends HttpApi {

    //创建收款明细
    String URL_CREATE_COLLECT_ACCOUNT_DETAIL = BASE_URL + "finance/createCollectAccountDetail";
    //查询已收款项汇总详情
    String URL_GET_FINANCE_COLLECTION_DETAIL_REPORT = BASE_URL + "finance/getFinanceCollectionDetailReport";
    //查询已收款项汇总
    String URL_GET_FINANCE_SUMMARY_REPORT = BASE_URL + "finance/getFinanceSummaryReport";
    /**
     * 退款记录
     */
    String UR_GET_SALES_ORDER_COST_LIST=BASE_URL+"saleOrder/getSalesOrderCostList";
    //创建售保信息
    String URL_CREATE_POLICY = BASE_URL + "galnetoInsurance/saveGalnetoInsurance";
    //添加保车通信息
    String URL_SAVE_ADDITIONAL_INSURANCE = BASE_URL + "galnetoInsurance/saveAdditionalInsurance";
    //前置小车险信息api
    String URL_INSURANCE_DATA = BASE_URL + "galnetoInsurance/getGalnetoInsuranceCalculationResults";
    //收款信息接口
    String URL_CAREATE_PAYMENT_RECORD = BASE_URL + "galnetoInsurance/createPaymentRecord";
    //根据保险单编号查询保险计算信息
    String URL_GET_INSURANCE_LIST = BASE_URL + "galnetoInsurance/getInsuranceList";
    //保存刷卡信息
    String URL_SAVE_PAYBY_CARD = BASE_URL + "galnetoInsurance/savePaybyCard";
    //根据客户名称获取订单信息
    String URL_GET_SALES_ORDER_DETAIL = BASE_URL + "galnetoInsurance/getSalesOrderDetail";
    //修改保险客户信息
    String URL_UPDATE_INSURANCE_CUSTOMER = BASE_URL + "galnetoInsurance/updateInsuranceCustomer";
    /**
     * Reads the tax figure from the same insurance service segment as its neighbours, built on the
     * same base.
     */
    String URL_GET_INSURANCE_TRAVEL_TAX = BASE_URL + "galnetoInsurance/getInsuranceTravelTax";
    //修改保险经办人信息
    String URL_UPDATE_INSURANCE_POST = BASE_URL + "galnetoInsurance/updateInsurancePost";
    //查询保险支付状态
    String URL_GET_PAYMENT_RESULT = BASE_URL + "galnetoInsurance/getPaymentResult";
    //获取车险费用状态
    String URL_GET_SALES_ORDER_COST_DETAIL = BASE_URL + "saleOrder/getSalesOrderCostDetail";
    //获取车险费用状态
    String URL_GET_SALES_ORDER_COST_DETAIL_NEW = BASE_URL + "saleOrder/getSalesOrderCostDetailNew";
    //获取支付配置
    String URL_GET_PAY_CONFIG = BASE_URL + "common/nps/payConfigList";

    //保存车险信息
    String URL_SAVE_SALES_ORDER_COST = BASE_URL + "saleOrder/editSalesOrderCost";

    //保存车室费用信息
    String URL_SAVE_SALES_ORDER_COST_DETAIL = BASE_URL + "saleOrder/saveSalesOrderCostDetail";

    //保存车室费用信息new
    String URL_SAVE_SALES_ORDER_COST_NEW = BASE_URL + "saleOrder/saveSalesOrderCostNew";


    //财务确认发起车室撤销
    String URL_RECALL_FINANCIAL_INSURANCE = BASE_URL + "galnetoInsurance/recallFinancialInsurance";
    //财务确认已收款信息
    String URL_EDIT_FINANCIAL_INSURANCE = BASE_URL + "galnetoInsurance/editFinancialInsurance";
    //订单票据页面详情查询
    String URL_FIND_FINANCE_DETAIL_FO_PAGE = BASE_URL + "finance/findFinanceDetailFoPage";
    //完成收款所有流程
    String URL_FINISH_COLLECT_ACCOUNT_REPORT = BASE_URL + "finance/finishCollectAccountReport";
    //查询汇总金额
    String URL_FINANCE_COLLECTION_DETAIL_REPORT = BASE_URL + "finance/findFinanceCollectionDetailReport";
    //保存或修改所有票据金额
    String URL_SAVE_OR_UPDATE_SALES_ORDER_BILLS_REPORT = BASE_URL + "finance/saveOrUpdateSalesOrderBillsReport";



}
