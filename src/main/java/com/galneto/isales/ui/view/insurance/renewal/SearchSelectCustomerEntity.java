/*
 * One customer found by the renewal customer search.
 */
package com.galneto.isales.ui.view.insurance.renewal;

/**
 * Holds one customer from the renewal search: id, name, phone and the paths of the two ID-card
 * images, with getters only.
 */
public class SearchSelectCustomerEntity {
    private String customerId;
    private String customerName;//客户姓名
    private String tel;//联系电话
    /**
     * Both ID-card image paths are plain Strings and may be null. This class does not check
     * whether they point to a local file or a remote one.
     */
    private String identityAnnexPath;//身份证正面
    private String identityOppositeAnnexPath;//身份证背面

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTel() {
        return tel;
    }

    public String getIdentityAnnexPath() {
        return identityAnnexPath;
    }

    public String getIdentityOppositeAnnexPath() {
        return identityOppositeAnnexPath;
    }
}
