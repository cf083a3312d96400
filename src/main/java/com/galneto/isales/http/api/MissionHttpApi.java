/*
 * Lists endpoint addresses for the home screen: today's achievement and task stats, order and
 * audit lists with single and batch audit finishing, and list addresses paired with grouped count
 * or stat addresses for tracks, postils, visits, invites, intention customers, test drives, store
 * visits, flux and insurance reminders. Each is HttpApi.BASE_URL plus a path.
 */
package com.galneto.isales.http.api;

/**
 * 首页相关接口
 */
public interface MissionHttpApi extends HttpApi {

    /**
     * 获取今日统计
     */
    String URL_TODAY_ACHIEVEMENT_STAT = BASE_URL + "stat/getTodayAchievementStat";
    String URL_TASK_STAT = BASE_URL + "stat/getTaskStat";
    String URL_ORDER_LIST = BASE_URL + "audit/getSalesOrderAuditList";
    /**
     * Single and batch finishing both go through common/workFlowAudit, not the audit/ segment the
     * lists use.
     */
    String URL_FINISH_AUDIT = BASE_URL + "common/workFlowAudit/finishWorkFlowAudit";
    String URL_BATCH_FINISH_AUDIT = BASE_URL + "common/workFlowAudit/batchFinishWorkFlowAudit";
    String URL_AUDIT_LIST = BASE_URL + "audit/getAuditList";
    String URL_TRACK_LIST = BASE_URL + "track/getTrackListBySaleId";
    String URL_TRACK_COUNT_GROUP = BASE_URL + "track/getTrackCountGroupBySaleIds";
    String URL_POSTIL_LIST = BASE_URL + "customer/getPostilListBySaleId";
    /**
     * The only write among the postil constants; the list and count reads sit either side.
     */
    String URL_BATCH_READ_POSTILS = BASE_URL + "customer/batchReadPostils";
    String URL_POSTIL_COUNT_GROUP = BASE_URL + "customer/getPostilCountGroupBySaleIds";
    /**
     * Named VISIT but served from the retain paths under visittask/.
     */
    String URL_VISIT_LIST = BASE_URL + "visittask/getRetainListBySaleId";
    String URL_VISIT_COUNT_GROUP = BASE_URL + "visittask/getRetainCountGroupBySaleIds";
    String URL_INVITE_LIST = BASE_URL + "customer/getInviteListBySaleId";
    String URL_INVITE_COUNT_GROUP = BASE_URL + "customer/getInviteGroupStatBySaleId";
    String URL_IC_LIST = BASE_URL + "sales/intention_customer/getICGroupListBySaleId";
    String URL_IC_GROUP = BASE_URL + "sales/intention_customer/getICGroupStatBySaleId";
    String URL_TEST_DRIVING_LIST = BASE_URL + "intention/getTestDriveListBySalesId";
    String URL_IC_STORE_LSIT = BASE_URL + "sales/intention_customer/getComeCustomerListStatBySaleId";
    String URL_TEST_DRIVING_GROUP = BASE_URL + "intention/getTestDriveStatBySalesIds";
    String URL_IC_STORE_GROUP = BASE_URL + "sales/intention_customer/getComeCustomerGroupStatBySaleId";
    String URL_IC_FLUX_GROUP = BASE_URL + "flux/getComeGroupStatBySaleId";
    String URL_IC_FLUX_LIST = BASE_URL + "flux/getComeGroupListBySaleId";
    /**
     * This mixed-case pair and the URL_IC_FLUX pair above both read from flux/, but they hit
     * different paths.
     */
    String URL_Flux_COUNT_GROUP = BASE_URL + "flux/getFluxGroupStatBySaleId";
    String URL_Flux_LIST = BASE_URL + "flux/getCustomerFluxList";
    String URL_INSURRANCE_TIPS_LSIT = BASE_URL + "proxy/getInsuranceExpiredRemindList";
    String URL_INSURRANCE_TIPS_GROUP = BASE_URL + "proxy/getInsuranceExpiredRemindCount";
    String URL_FLUX_STAT = BASE_URL + "flux/getFluxStatBySaleId";

    /**
     * Stands apart from the list and count pairs, with no count address beside it.
     */
    String URL_DISTRIBUTION_CUSTOMER = BASE_URL + "sales/intention_customer/distribution_customer";
}
