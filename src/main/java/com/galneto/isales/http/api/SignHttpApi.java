/*
 * Collects the absolute attendance endpoint addresses and one picture-upload address as interface
 * constants, implicitly public static final, for callers to use as request URLs.
 */
package com.galneto.isales.http.api;

public interface SignHttpApi extends HttpApi {

    /**
     * This is the only entry outside the attendance path; it posts to
     * common/baseData/morePictureUpload.
     */
    String UPLOAD_MULTI_PICTURE = "https://restapi.example/spark/rest/common/baseData/morePictureUpload";//批量新增图片信息数据
    String SIGN_GET_CONFIG = "https://restapi.example/spark/rest/attendance/getAttendanceConfig";//获取考勤配置信息接口
    String SIGN_CREATE = "https://restapi.example/spark/rest/attendance/createCheckAttendanceItem";//创建考勤记录及考勤记录项
    String SIGN_GET_RECORD_LIST = "https://restapi.example/spark/rest/attendance/getCheckAttendanceAndItem";//获取考勤记录及考勤记录项
    String SIGN_GET_TEAM_INFO = "https://restapi.example/spark/rest/attendance/getTeamCheckAttendanceStat";//获取团队考勤统计信息
    String SIGN_GET_MONTH_CHECK_ATTENDANCE_STAT = "https://restapi.example/spark/rest/attendance/getMonthCheckAttendanceStat";//获取员工月考勤统计信息
    String SIGN_GET_TEAM_ITEM_ATTENDANCE_LIST = "https://restapi.example/spark/rest/attendance/getTeamItemAttendanceList";//获取团队考勤项列表

}
