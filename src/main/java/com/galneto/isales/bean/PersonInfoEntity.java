/*
 * Holds one person's profile. bindMail, name, qq and weixin have setters and can be edited in
 * place, while bindMobile, birthday, department, post and sex are read-only here.
 */
package com.galneto.isales.bean;

public class PersonInfoEntity {
    private String bindMail;
    private String bindMobile;
    /**
     * birthday is kept as a String, so no date format is checked here.
     */
    private String birthday;
    private String department;
    private String name;
    private String post;
    private String qq;
    /**
     * sex is an int, so an unset value reads as 0.
     */
    private int sex;
    private String weixin;

    public String getBindMail() {
        return bindMail;
    }

    public void setBindMail(String bindMail) {
        this.bindMail = bindMail;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDepartment() {
        return department;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getSex() {
        return sex;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
