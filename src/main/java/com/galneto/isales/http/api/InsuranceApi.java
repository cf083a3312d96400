/*
 * Lists full endpoint addresses for the insurance lifecycle: create, search by customer, submit
 * payment, orders lacking insurance, stats, detail, revoke request, invalidation and delivery.
 */
package com.galneto.isales.http.api;

import com.galneto.isales.config.KPConfig;

/**
 * Extends KPConfig rather than HttpApi, so BASE_URL is not in scope and each address is written
 * out whole; a change to HttpApi.BASE_URL leaves these unchanged.
 */
public interface InsuranceApi extends KPConfig {

    String URL_CREATE_GALNETO_INSURANCE = "https://restapi.sales.example/spark/rest/galnetoInsurance/createGalnetoInsurance";

    String URL_SEARCH_BY_CUSTOMER = "https://restapi.sales.example/spark/rest/galnetoInsurance/searchByCustomer";

    String URL_CONFIRM_SUBMIT_PAYMENT = "https://restapi.sales.example/spark/rest/galnetoInsurance/confirmSubmitPayment";

    String URL_GET_ORDER_LIST_BY_NOT_INSURANCE = "https://restapi.sales.example/spark/rest/galnetoInsurance/getOrderListByNotInsurance";

    String URL_GET_GALNETO_INSURANCE_STAT = "https://restapi.sales.example/spark/rest/galnetoInsurance/getGalnetoInsuranceStat";

    /**
     * InsuranceHttpApi has a constant of the same name with another path, so a class implementing
     * both must qualify it by interface.
     */
    String URL_GET_INSURANCE_DETAIL = "https://restapi.sales.example/spark/rest/galnetoInsurance/getInsuranceDetail";

    String URL_APPLY_REVOKE_GALNETO_INSURANCE = "https://restapi.sales.example/spark/rest/galnetoInsurance/applyRevokeGalnetoInsurance";

    String URL_INVALID_GALNETO_INSURANCE = "https://restapi.sales.example/spark/rest/galnetoInsurance/invalidGalnetoInsurance";

    String URL_DELIVERY_GALNETO_INSURANCE = "https://restapi.sales.example/spark/rest/galnetoInsurance/deliveryGalnetoInsurance";
}
