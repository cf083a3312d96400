/*
 * Lists order insurance endpoints: detail read and save, calculation results, arithmetic and
 * company lookups, image info, records and automatic insurance-order creation.
 */
package com.galneto.isales.http.api;

/**
 * 保险相关接口
 */
public interface InsuranceHttpApi extends HttpApi {

    /**
     * InsuranceApi declares the same name with a different path.
     */
    String URL_GET_INSURANCE_DETAIL = BASE_URL + "saleOrder/getSalesOrderCpInsuranceDetail";

    String URL_SAVE_INSURANCE_DETAIL = BASE_URL + "saleOrder/saveSalesOrderCpInsuranceDetail";

    String URL_SAVE_INSURANCE_DETAIL_TWO = BASE_URL + "galnetoInsurance/saveGalnetoInsuranceCalculationResults";

    String URL_GET_INSURANCE_ARITHMETIC = BASE_URL + "insurance/getInsuranceArithmetic";

    String URL_GET_INSURANCE_COMPANY = BASE_URL + "insurance/getInsuranceCompany";

    String URL_SAVE_INSURANCE_IMAGE = BASE_URL + "insurance/saveInsuranceImgInfo";

    String URL_GET_INSURANCE_RECORDS = BASE_URL + "insurance/getInsuranceRecordList";

    //自动生成保险订单
    String URL_CREATE_INSURANCE_ORDER = BASE_URL + "saleOrder/createSalesInsuranceOrder";
}
