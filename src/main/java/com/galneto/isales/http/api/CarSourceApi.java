package com.galneto.isales.http.api;

/**
 * 车源 http 请求接口
 */
public interface CarSourceApi extends HttpApi {

    //获取车源列表
    public final static String URL_GET_VEHICLE_SOURCE_LIST = "https://restapi.vendor.example/spark/rest/vehicleSource/getVehicleSourceList";
    //获取车源详情
    public final static String URL_GET_VEHICLE_SOURCE_DETAILS = "https://restapi.vendor.example/spark/rest/vehicleSource/getVehicleSource";
    //收藏车源
    public final static String URL_COLLECT_VEHICLE_SOURCE = "https://restapi.vendor.example/spark/rest/vehicleSource/collectVehicleSource";
    //取消收藏车源
    public final static String URL_COLLECT_VEHICLE_SOURCE_COLLECT = "https://restapi.vendor.example/spark/rest/vehicleSource/cancleVehicleSourceCollect";


}
