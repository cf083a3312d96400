/*
 * Holds the endpoint addresses for intention-customer work: customer lists and checks, tracks,
 * invites, visits and retention, test drives, assessments, intended vehicles, prices and loans,
 * second-hand vehicles, booking and delivery. Each value is HttpApi.BASE_URL with a service path
 * appended. Since both operands are compile-time constants, each sum is a constant that is inlined
 * into the classes reading it, so those classes need recompiling after a base or path change.
 */
package com.galneto.isales.http.api;

/**
 * Extending HttpApi puts BASE_URL and the login, upload and user constants in scope here and in
 * any implementing class.
 */
public interface CustomerHttpApi extends HttpApi {

    /**
     * Lives under sales/intention_customer, the segment shared with the repeat check, process
     * counts, the existence check and, further down, the no-intention update and vehicle-archive
     * save.
     */
    String URL_CUSTOMER_LIST = BASE_URL + "sales/intention_customer/queryIntentionCustomerListByCondition";
    String URL_IS_EXIST_REPEAT_ICBY_GROUP = BASE_URL + "sales/intention_customer/getIsExistRepeatICByGroup";
    String URL_PROCESS_COUNT_AND_STATUS = BASE_URL + "sales/intention_customer/getProcessCountAndStatus";
    /**
     * Invite creation and the later invite change both sit under customer/, while visit and
     * retention changes use visittask/.
     */
    String URL_CREATE_INVITE = BASE_URL + "customer/createInvite";
    /**
     * Tracks are read per intention customer here and written through URL_CREATE_CUSTOMER_TRACK,
     * both under track/.
     */
    String URL_GET_CUSTOMER_TRACK_LIST = BASE_URL + "track/getTrackListByIntentionCustomerId";
    /**
     * The constant name says NIDE while the path says getModeIdCarPrice; the path is what the
     * request hits, and it is a different endpoint from the calc/ price query two lines down.
     */
    String URL_GET_NIDE_CAR_PRICE = BASE_URL + "common/car/getModeIdCarPrice";
    /**
     * Uses the common/baseData segment that HttpApi's picture upload also uses, though that one is
     * built on the upload base.
     */
    String URL_GET_ROLE_USER_LIST = BASE_URL + "common/baseData/getRoleUserList";
    /**
     * One of the calc/ endpoints, alongside loan, full-payment and needed-cost detail further
     * down.
     */
    String URL_GET_BUY_CAR_PRICE = BASE_URL + "calc/getBuyCarPriceByModeId";
    String URL_INTENTION_CUSTOMER_EXIST = BASE_URL + "sales/intention_customer/getIntentionCustomerExist";
    /**
     * The only path here under record/.
     */
    String URL_CUSTOMER_RECORD_LIST = BASE_URL + "record/getCustomerRecordList";
    //留存
    String URL_MODIFY_CUSTOMER_RETAION = BASE_URL + "visittask/modifyCustomerRetain";
    //访问
    String URL_MODIFY_CUSTOMER_VISIT_TASK = BASE_URL + "visittask/modifyCustomerVisitTask";
    //邀约
    String URL_MODIFY_CUSTOMER_INVITE = BASE_URL + "customer/modifyCustomerInvite";
    //新增试驾信息
    String URL_CREATE_TEST_DRIVE = BASE_URL + "intention/createTestDrive";
    //试驾信息
    String URL_GET_TEST_DRIVE_LIST = BASE_URL + "intention/getTestdriveListByICId";
    //新增评估信息
    String URL_CREATE_INTENTION_ASSESSMENT = BASE_URL + "intention/createIntentionAssessment";
    //修改评估信息记录
    String URL_MODIFY_ASSESSMENT = BASE_URL + "intention/modifyAssessment";
    //获取评估详情
    String URL_GET_ASSESSMENT_DETAILS = BASE_URL + "intention/getAssessmentDetails";
    //意向车型
    String URL_INTENTION_VEHICLE_LIST = BASE_URL + "intention/getIntentionVehicleListByICId";
    //新增意向车型
    String URL_CREATE_INTENTION_VEHICLE_SELECT = BASE_URL + "intention/createIntentionVehicleSelect";
    //更改意向车型
    String URL_MODIFY_VEHICLE_SELECT = BASE_URL + "intention/modifyVehicleSelect";
    //删除意向车型
    String URL_DELETE_VEHICLE_SELECT = BASE_URL + "intention/deleteVehicleSelect";
    //获取经理信息
    String URL_GET_MANGER_DETAIL = BASE_URL + "intention/getMangerDetail";
    //引荐经理
    String URL_GET_INTRODUCTION_MANAGER = BASE_URL + "message/getIntroductionManager";
    //指派经理
    String URL_INTENTION_MANAGER = BASE_URL + "intention/intentionManager";
    //无意向处理
    String URL_UPDATE_CONTRAST_MODE = BASE_URL + "sales/intention_customer/updateContrastMode";
    //引荐客户列表
    String URL_POSTI_LIST_BY_INTENTION_CUSTOMER = BASE_URL + "customer/getCustomerPostiListByIntentionCustomerId";
    //获取下次联系时间
    String URL_GET_NEXT_DATE = BASE_URL + "track/getNextDateByLevel";
    //创建跟踪
    String URL_CREATE_CUSTOMER_TRACK = BASE_URL + "track/createCustomerTrack";
    //获取留店
    String URL_GET_CUSTOMER_RETAION_LIST = BASE_URL + "visittask/getCustomerRetainListByICId";
    //创建引荐
    String URL_CREATE_POSTIL = BASE_URL + "customer/createPostil";
    //获取订单预存费用
    String URL_GET_PRE_COST_LIST = BASE_URL + "saleOrder/getPreCostConfigList";
    //保存订单预存费用
    String URL_SAVE_PRE_COST_DETAIL = BASE_URL + "saleOrder/savePreCostDetail";
    //获取订单维保套餐
    String URL_GET_MAINT_PACKAGES = BASE_URL + "saleOrder/getMaintPackages";
    //保存订单维保票面
    String URL_SAVE_MAINT_TICKET_DETAIL = BASE_URL + "saleOrder/saveMaintTicketDetail";
    //保存订单延保信息
    String URL_SAVE_EXTENDED_WARRANTY_DETAIL = BASE_URL + "saleOrder/saveExtendedWarrantyDetail";
    //贷款详情
    String URL_GET_LOAN_DETAIL = BASE_URL + "calc/getLoanDetail";
    //全款详情
    String URL_GET_FULL_PAYMENT_DETAIL = BASE_URL + "calc/getFullPaymentDetail";
    //保存二手车详情
    String URL_CREATE_SECOND_VEHICLE = BASE_URL + "intention/createSecondVehicle";
    //修改二手车
    String URL_MODIFY_SECOND_VEHICLE = BASE_URL + "intention/modifySecondVehicle";
    //获取二手车
    String URL_GET_SECOND_VEHICLE = BASE_URL + "intention/getSecondVehicleByICId";
    //保存车库录车辆信息
    String URL_CARARCHIVE_INFO = BASE_URL + "sales/intention_customer/saveSalesCarRecordInfo";
    //订车
    String URL_BOOKING_CAR = BASE_URL + "intention/bookingCar";
    //订车信息
    String URL_GET_BOOKING_CAR_DETEIL = BASE_URL + "intention/getBookingCarDetail";
    //交车信息
    String URL_DELIVERY_CAR = BASE_URL + "intention/deliveryCar";
    //交车详情
    String URL_GET_DLIVERY_CAR_DETAIL = BASE_URL + "intention/getDliveryCarDetail";
    //所需费用
    String URL_GET_NEED_COST_DETAIL = BASE_URL + "calc/getNeedCostDetail";
    //所需费用修改
    String URL_MODIFY_NEED_COST_DETAIL = BASE_URL + "calc/modifyNeedCostDetail";
}
