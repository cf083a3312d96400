package com.galneto.isales.http.api;

/**
 * 基础接口
 */
public interface HttpApi {

    /**
     * 基础URL
     */
    String BASE_URL = "https://restapi.sales.example/spark/rest/";
    /**
     * 基础图片上传URL
     */
    String BASE_UPLOAD_COMMON_ICON_URL = "https://restapiupload.sales.example/spark/rest/";

    /**
     * 登录接口
     */
    String URL_LOGIN = BASE_URL + "userMgr/login";
    /**
     * 发送手机验证码
     */
    String URL_SEND_CAPTCHA = BASE_URL + "userMgr/sendVCodeSms";
    /**
     * 手机号和验证码校验
     */
    String URL_VERIFICATION_CAPTCHA = BASE_URL + "userMgr/verification";
    /**
     * 修改密码
     */
    String URL_MODIFY_PWD = BASE_URL + "userMgr/modifyPassword";
    /**
     * 修改密码（重置密码客户端用）
     */
    String URL_MODIFY_PWD_BY_MOBILE = BASE_URL + "userMgr/modifyPasswordByMobile";
    /**
     * 图片上传接口
     */
    String URL_PICTURE_UPLOAD = BASE_UPLOAD_COMMON_ICON_URL + "common/baseData/pictureUpload";
    /**
     * 切换公司专用上传
     */
    String URL_PICTURE_UPLOAD_PATH_ALL = BASE_UPLOAD_COMMON_ICON_URL + "common/baseData/pictureUploadRePathAll";
    /**
     * 用户/品牌切换
     */
    String URL_SWITCH_COMPANY = BASE_URL + "userMgr/switchCompany";
    /**
     * 申请试用接口
     */
    String URL_APPLY_TRY_OUT = BASE_URL + "userMgr/applyTryOut";

    /**
     * 退出登录接口
     */
    String URL_LOGIN_OUT = BASE_URL + "userMgr/loginOut";

    /**
     * 获取用户信息
     */
    String URL_GET_USER_INFO = BASE_URL + "userMgr/getStaffUserById";

    /**
     * 修改用户信息
     */
    String URL_MODIFY_USER_INFO = BASE_URL + "userMgr/modifyStaffUser";

    /**
     * 上传头像
     */
    String URL_AVATAR_UPLOAD = BASE_UPLOAD_COMMON_ICON_URL + "userMgr/userAvatarUpload";

    /**
     * 创建意见反馈表
     */
    String URL_CREATE_FEEDBACK = BASE_URL + "userMgr/createFeedback";

}
