/*
 * Holds the absolute endpoint addresses for sales-order work as constants, so callers pass one of
 * them as the request URL instead of building paths themselves. Interface fields are implicitly
 * public static final, and each address is spelled out in full, so changing the host means editing
 * every line. Most entries sit under saleOrder, and a few sit under common/selectData,
 * sales/intention_customer or galnetoInsurance.
 */
package com.galneto.isales.http.api;

/**
 * Extending HttpApi lets callers reach these constants together with whatever HttpApi itself
 * declares; no methods are added here.
 */
public interface OrderHttpApi extends HttpApi {
    String URL_GET_INSURANCE_CATEGORY_LIST = "https://restapi.example/spark/rest/saleOrder/getInsuranceCategoryList";// 获取保险险种列表接口
    String URL_GET_INSURANCE_COMPANY_LIST = "https://restapi.example/spark/rest/saleOrder/getInsuranceCompanyList";// 获取保险公司列表接口
    String URL_CREATE_SALES_INSURANCE_ORDER = "https://restapi.example/spark/rest/saleOrder/createSalesInsuranceOrder"; // 创建销售保险订单
    String URL_CREATE_SALES_PROXY_ORDER = "https://restapi.example/spark/rest/saleOrder/createSalesProxyOrder";// 创建销售代办工单
    String URL_DISTRIBUTION_SALES_ORDER_CAR = "https://restapi.example/spark/rest/saleOrder/distributionSalesOrderCar";// 分配销售工单给车管
    String URL_GET_PRODUCT_STOCK_LIST = "https://restapi.example/spark/rest/saleOrder/getProductStockList";// 获取库存产品列表接口
    String URL_SAVE_PRODUCT_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveProductDetail";// 保存产品
    String URL_GET_SALES_ORDER_DETAIL = "https://restapi.example/spark/rest/saleOrder/getSalesOrderDetail";// 获取销售工单详细信息接口
    String URL_SAVE_INSURANCE_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveInsuranceDetail";// 保存保险
    /**
     * The constant name speaks of order coupon info, but the path it targets is saveCouponDetail.
     */
    String URL_SAVE_ORDER_COUPON_INFO = "https://restapi.example/spark/rest/saleOrder/saveCouponDetail";// 保存单据优惠信息接口
    String URL_SAVE_PROXY_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveProxyDetail";// 保存代办工单数据
    String URL_GET_MORTGAGE_INSTITUTIONS = "https://restapi.example/spark/rest/saleOrder/getMortgageInstitutions";// 获取按揭机构
    String URL_SAVE_OLD_CAR_REPLACEMENT_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveOldCarReplacementDetail";// 保存旧车置换详细信息
    String URL_SAVE_MORTGAGE_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveMortgageDetail";// 保存按揭
    /**
     * Despite the GET name, this hits the deliveryVehicle path; URL_GET_VEHICLE_TWO further down
     * targets distributeDeliveryCar instead.
     */
    String URL_GET_VEHICLE = "https://restapi.example/spark/rest/saleOrder/deliveryVehicle";// 获取分配收货完成的单据接口
    String URL_SAVE_SALES_ORDER = "https://restapi.example/spark/rest/saleOrder/saveSalesOrder";// 保存销售订单可编辑数据
    String URL_CANCEL_ORDER = "https://restapi.example/spark/rest/saleOrder/cancelSalesOrder";// 取消销售订单
    String URL_BARCODE_PAY = "https://restapi.example/spark/rest/saleOrder/barcodePay";// 条码支付
    /**
     * This entry and the next use the common/selectData prefix rather than saleOrder.
     */
    String URL_GET_MORTGAGE_DOWN_PAYMENT_RATIO = "https://restapi.example/spark/rest/common/selectData/getMortgageDownPaymentRatio";//获取按揭首期比例
    String URL_GET_MORTGAGE_METHOD = "https://restapi.example/spark/rest/common/selectData/getMortgageMethod";//获取按揭方式
    String URL_START_ESS_FLOW = "https://restapi.example/spark/rest/saleOrder/startEssFlow";//启动保卖发起电子合同流程
    /**
     * The CANCLE spelling appears in both the constant name and the path cancleEssFlow, and
     * callers must use it as written.
     */
    String URL_CANCLE_ESS_FLOW = "https://restapi.example/spark/rest/saleOrder/cancleEssFlow";//取消保卖发起电子合同流程
    String URL_GET_ESS_FLOW_INFO = "https://restapi.example/spark/rest/saleOrder/getEssFlowInfo";//获取电子合同状态
    String URL_GET_SALES_CONTRACT = "https://restapi.example/spark/rest/saleOrder/getSalesContract";//销售订单生成合同
    String URL_GET_BARCODE_PAY_ENTRANCE = "https://restapi.example/spark/rest/saleOrder/getBarcodePayEntrance";//获取移动支付入口列表
    String URL_GET_PROXY_CONFIG_INFO_LIST = "https://restapi.example/spark/rest/saleOrder/getProxyConfigInfoList";//获取所有代办费用
    /**
     * Unlike its neighbours, this saves to sales/intention_customer/saveSalesCarRecordInfo,
     * outside the saleOrder path.
     */
    String URL_SAVE_CARARCHIVE_DETAIL = "https://restapi.example/spark/rest/sales/intention_customer/saveSalesCarRecordInfo";//保存车辆档案
    /**
     * The path is getOwnerCouponList even though the constant speaks of customer coupons.
     */
    String URL_GET_CUSTOMER_COUPON_LIST = "https://restapi.example/spark/rest/saleOrder/getOwnerCouponList";//获得销售客户可用优惠券列表

    /**
     * The entries from here on carry no description, so read each one from its path. The _TWO
     * variants point to separate endpoints such as distributeCarCreateInsuranceOrder and
     * distributeDeliveryCar rather than reusing the paths of the originals.
     */
    String URL_REMOVE_PRODUCT_DETAIL = "https://restapi.example/spark/rest/saleOrder/removeProductDetail";
    String URL_SAVE_SALES_ORDER_CUSTOMER = "https://restapi.example/spark/rest/saleOrder/saveSalesOrderCustomer";
    String URL_CREATE_SALES_INSURANCE_ORDER_TWO = "https://restapi.example/spark/rest/saleOrder/distributeCarCreateInsuranceOrder";
    /**
     * Lives under galnetoInsurance/getInsuranceCompany, a different path from
     * URL_GET_INSURANCE_COMPANY_LIST.
     */
    String URL_GET_INSURANCE_COMPANY_LIST_TWO = "https://restapi.example/spark/rest/galnetoInsurance/getInsuranceCompany";
    String URL_CREATE_SALES_PROXY_ORDER_TWO = "https://restapi.example/spark/rest/saleOrder/distributeCarCreateProxyOrder";
    String URL_SAVE_SALES_ORDER_VEHICLE_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveSalesOrderVehicleDetail";
    String URL_GET_GALNETO_INSURANCE_CATEGORY_LIST = "https://restapi.example/spark/rest/galnetoInsurance/getGalnetoInsuranceCategoryList";
    String URL_GET_VEHICLE_TWO = "https://restapi.example/spark/rest/saleOrder/distributeDeliveryCar";
    /**
     * The add endpoint is saveSingleProductDetail, distinct from saveProductDetail behind
     * URL_SAVE_PRODUCT_DETAIL; the mortgage pair below follows the same pattern with
     * saveSingleMortgageDetail and removeMortgageDetail.
     */
    String URL_ADD_PRODUCT_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveSingleProductDetail";// 新增产品
    String URL_REMOVE_MORTGAGE_DETAIL = "https://restapi.example/spark/rest/saleOrder/removeMortgageDetail";// 移除按揭
    String URL_ADD_MORTGAGE_DETAIL = "https://restapi.example/spark/rest/saleOrder/saveSingleMortgageDetail";// 新增按揭

}
