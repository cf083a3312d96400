/*
 * Lists whole addresses for customer birthdays, introduction managers, the message listing and SMS
 * template labels and lists.
 */
package com.galneto.isales.http.api;

import com.galneto.isales.config.KPConfig;

public interface MessageApi extends KPConfig {

    String URL_GET_CUSTOMER_BIRTHDAY = "https://restapi.sales.example/spark/rest/message/getCustomerBirthday";

    /**
     * CustomerHttpApi builds this same address from BASE_URL; implementing both makes the simple
     * name ambiguous.
     */
    String URL_GET_INTRODUCTION_MANAGER = "https://restapi.sales.example/spark/rest/message/getIntroductionManager";

    String URL_GET_MESSAGE_LISTING = "https://restapi.sales.example/spark/rest/message/getMessageListing";

    String URL_GET_SMS_TEMPLATE_LABEL = "https://restapi.sales.example/spark/rest/common/sms/getSmsTemplateLabel";

    String URL_GET_SMS_TEMPLATE_LIST = "https://restapi.sales.example/spark/rest/common/sms/getSmsTemplateList";
}
