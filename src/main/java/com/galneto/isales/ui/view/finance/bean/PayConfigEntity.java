/*
 * Holds eleven payment settings as Strings, with getters but no setters or constructor. Its
 * private fields can therefore only be filled by code that writes fields directly, such as
 * reflection. Unlike most other beans in this package, it does not implement Serializable.
 */
package com.galneto.isales.ui.view.finance.bean;

public class PayConfigEntity {
    /**
     * bgUrl, pageUrl and paymentUrl are kept as plain Strings. They are not parsed or checked
     * here.
     */
    private String bgUrl;
    private String busCode;
    private String cct;
    private String goodsName;
    private String pageUrl;
    private String payType;
    private String paymentUrl;
    private String secretKey;
    private String signType;
    private String userId;
    private String userType;

    public String getBgUrl() {
        return bgUrl;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getCct() {
        return cct;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSignType() {
        return signType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
