/*
 * Repeats, as whole literals, the login, captcha send, captcha check and reset addresses that
 * HttpApi builds from BASE_URL.
 */
package com.galneto.isales.http.api;

import com.galneto.isales.config.KPConfig;

public interface LoginApi extends KPConfig {

    String URL_LOGIN = "https://restapi.sales.example/spark/rest/userMgr/login";

    String URL_SEND_CAPTCHA = "https://restapi.sales.example/spark/rest/userMgr/sendVCodeSms";

    String URL_VERIFICATION_CAPTCHA = "https://restapi.sales.example/spark/rest/userMgr/verification";

    /**
     * Same address as HttpApi.URL_MODIFY_PWD_BY_MOBILE.
     */
    String URL_RESET_PWD = "https://restapi.sales.example/spark/rest/userMgr/modifyPasswordByMobile";
}
