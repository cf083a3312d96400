/*
 * Collects endpoint address constants for shared lookups: next tracking date, traffic channels,
 * cancellation and loss tags, sales staff, brand, series and model lists, test drive data,
 * customer levels, address book upload, image recognition and the login QR code. It holds no
 * methods, only String constants. These are compile-time constants, so javac copies their values
 * into every class that reads them, and changing one means recompiling those classes as well.
 */
package com.galneto.isales.http.api;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers change
 * nothing. URL_SALES_CONSULTANT and URL_SALES_CONSULTANT_LIST hold the same endpoint, so either
 * name reaches the same service.
 */
public interface CommonApi extends HttpApi {
    //获取下次跟踪时间
    public final static String URL_GET_NEXT_DATE_BY_LEVEL = "https://restapi.vendor.example/spark/rest/track/getNextDateByLevel";

    //获取流量渠道
    public final static String URL_GET_CHANNEL_ALL = "https://restapi.vendor.example/spark/rest/common/selectData/getChannelAll";

    //获取退订标签
    public final static String URL_GET_UNSUBSRIBE_TAG = "https://restapi.vendor.example/spark/rest/common/selectData/getUnsubscribeTags";

    //获取流失原因
    public final static String URL_GET_FAIL_TAG = "https://restapi.vendor.example/spark/rest/common/selectData/getFailTag";

    //获取组织机构销售顾问
    public final static String URL_GET_ORGANIZATION_SALES_CONSULTANT = "https://restapi.vendor.example/spark/rest/common/baseData/getOrganizationSalesConsultant";

    //获取运营品牌
    public final static String URL_GET_OPER_BRAND = "https://restapi.vendor.example/spark/rest/common/car/getOperBrandList";
    /**
     * Base series listed by brand under the common car path. It uses the base catalogue, unlike
     * the operating-brand pair below.
     */
    public final static String URL_GET_SERIES = "https://restapi.vendor.example/spark/rest/common/car/getBaseSeriesListByBrand";
    /**
     * Base model list keyed by series, the level below the base series list above.
     */
    public final static String URL_GET_MODELS = "https://restapi.vendor.example/spark/rest/common/car/getBaseModeListBySeries";
    /**
     * Operating series listed by brand, the counterpart of the base series endpoint; the OPER
     * names use the oper path segments.
     */
    public final static String URL_GET_OPER_SERIES = "https://restapi.vendor.example/spark/rest/common/car/getOperSeriesListByBrand";
    /**
     * Operating models listed by series, completing the operating brand, series and model chain
     * that starts with URL_GET_OPER_BRAND.
     */
    public final static String URL_GET_OPER_MODEL = "https://restapi.vendor.example/spark/rest/common/car/getOperModelListBySeries";

    //数据更新
    public final static String URL_GET_DATA_UPDATE = "https://restapi.vendor.example/spark/rest/common/baseData/getDataUpdate";
    //获取销售顾问列表
    public final static String URL_SALES_CONSULTANT = "https://restapi.vendor.example/spark/rest/common/baseData/getSalesConsultantList";

    //获取销售车辆列表
    public final static String URL_GET_SALES_CAR_LIST = "https://restapi.vendor.example/spark/rest/common/car/getSalesCarList";

    //获取签到看板数据
    public final static String URL_GET_PART_LOGIN = "https://restapi.vendor.example/spark/rest/userMgr/getPartLogin";

    //获取试驾路线
    public final static String URL_GET_TEST_DRIVE_LINE_LIST = "https://restapi.vendor.example/spark/rest/common/baseData/getTestDriveLineList";

    //获取试驾车列表
    public final static String URL_GET_TEST_DRIVE_CAR_LIST = "https://restapi.vendor.example/spark/rest/common/baseData/getTestDriveCarList";

    //获取试驾结果
    public final static String URL_GET_TEST_DRIVE_RESULT_LIST = "https://restapi.vendor.example/spark/rest/common/baseData/getTestDriveResultList";

    //获取客户级别选项列表
    public final static String URL_CUSTOMER_LEVEL = "https://restapi.vendor.example/spark/rest/common/baseData/getCustomerLevelList";

    //保存通讯录
    public final static String URL_SAVE_CUSTOMER_ADDRESS_BOOK = "https://restapi.vendor.example/spark/rest/common/customer/saveCustomerAddressBook";


    //获取运营品牌详情
    public final static String URL_OPER_BRAND_DETAIL = "https://restapi.vendor.example/spark/rest/common/car/getOperBrandDetail";

    //添加自定义车型
    public final static String URL_ADD_MODELS = "https://restapi.vendor.example/spark/rest/common/car/saveSelfDefineCar";

    //获取基础品牌列表
    public final static String URL_GET_BRAND = "https://restapi.vendor.example/spark/rest/common/car/getBaseBrandList";

    //图片识别
    public final static String URL_IMAGE_IDENTIFICATION = "https://restapi.vendor.example/spark/rest/common/imageIdentification";

    //获取 POS 登陆二维码
    public final static String URL_GET_QRCODE_PATH = "https://restapi.vendor.example/spark/rest/common/pos/getCpQRCodePath";

    //获取销售车系列表
    public final static String URL_GET_SALES_SERIES_LIST = "https://restapi.vendor.example/spark/rest/common/car/getSalesSeriesList";

    //获取销售顾问列表
    public final static String URL_SALES_CONSULTANT_LIST = "https://restapi.vendor.example/spark/rest/common/baseData/getSalesConsultantList";

    //根据机构列表获取品牌和车系
    public final static String URL_BRAND_AND_SERIES_BY_COMPLIST = "https://restapi.vendor.example/spark/rest/report/getBrandAndSeriesByCompList";
}
