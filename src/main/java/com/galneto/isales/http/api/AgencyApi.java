package com.galneto.isales.http.api;

/**
 * 代办接口
 */
public interface AgencyApi extends HttpApi {

    //获取基础代办列表
    public final static String URL_GET_BASE_PROXY_LIST = "https://restapi.vendor.example/spark/rest/proxy/getBaseProxyList";
    //获取金融代办列表
    public final static String URL_GET_FINANCE_PROXY_LIST = "https://restapi.vendor.example/spark/rest/proxy/getFinanceProxyList";
    //获取保司列表
    public final static String URL_GET_INSURANCE_LIST = "https://restapi.vendor.example/spark/rest/proxy/getInsuranceList";
    //获取代办进程记录列表
    public final static String URL_GET_RECORD_LIST = "https://restapi.vendor.example/spark/rest/proxy/getProxyProcessRecordList";
    //保存代办进程变更
    public final static String URL_HANDLE_PROXY_PROCESS = "https://restapi.vendor.example/spark/rest/proxy/proxyProcess";
    //保存金融详情
    public final static String URL_SAVE_FINANCE_PROXY_DETAIL = "https://restapi.vendor.example/spark/rest/proxy/saveFinanceProxyDetail";
    //保存保险详情
    public final static String URL_SAVE_INSURANCE_PROXY_DETAIL = "https://restapi.vendor.example/spark/rest/proxy/saveInsuranceProxyDetail";

}
