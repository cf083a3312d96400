package com.galneto.isales.http.api;

/**
 * 添加潜客 接口
 */
public interface AddHttpApi extends HttpApi {

    //版本更新接口
    public final static String URL_GET_VERSION = "https://restapi.vendor.example/spark/rest/common/baseData/getVersion";

    //创建意向客户
    public final static String URL_CREATE_INTENTION_CUSTOMER = "https://restapi.vendor.example/spark/rest/sales/intention_customer/createIntentionCustomer";
    //查询意向客户详情
    public final static String URL_GET_INTENTION_CUSTOMER_BY_ID = "https://restapi.vendor.example/spark/rest/sales/intention_customer/getIntentionCustomerById";
    //编辑意向客户
    public final static String URL_MODIFY_INTENTION_CUSTOMER = "https://restapi.vendor.example/spark/rest/sales/intention_customer/modifyIntentionCustomer";

    //新增流量
    public final static String URL_CREATE_FLUX = "https://restapi.vendor.example/spark/rest/flux/createFlux";
    //编辑流量
    public final static String URL_MODIFY_FLUX = "https://restapi.vendor.example/spark/rest/flux/modifyFlux";
}
