/*
 * Serializable snapshot of one customer's details. It holds mostly strings for contact data,
 * location, channel, series and model references and remarks, with int codes for age type, buy
 * type, children, marriage, sex, type and visit type. Only contrastmode and contrastmodename can
 * be changed through the class; every other field has only a getter.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class CustomerDetailEntity implements Serializable {
    private String address;
    /**
     * The int fields ageType, buytype, haschildren, marriage, sex, type and visittype hold codes
     * whose meanings are not defined here. All start at 0, which cannot be told apart from a
     * received 0.
     */
    private int ageType;
    private String area;
    private String baseremark;
    /**
     * birthday is a plain string; no date parsing or validation happens in this class.
     */
    private String birthday;
    private String brandid;
    private int buytype;
    /**
     * Several values come in pairs, such as channel and channelName or modeid and modename. Each
     * is stored as an independent field, and nothing here keeps a pair consistent.
     */
    private String channel;
    private String channelConcrete;
    private String channelConcreteName;
    private String channelName;
    private String city;
    private String compname;
    private String contrastmode;
    private String contrastmodename;
    private String email;
    /**
     * haschildren is an int, not a boolean, so values other than 0 and 1 can be held.
     */
    private int haschildren;
    private String id;
    private String im;
    private String img_url;
    private String label;
    private String level;
    private int marriage;
    private String mobile;
    private String modeid;
    private String modename;
    private String name;
    private String oldcustomername;
    private String oldcustomerremark;
    private String oldcustomertel;
    private String post;
    private String province;
    private String seriesid;
    private int sex;
    private String sourceType;
    private int type;
    private String visittimetype;
    private int visittype;

    public String getAddress() {
        return address;
    }

    public int getAgeType() {
        return ageType;
    }

    public String getArea() {
        return area;
    }

    public String getBaseremark() {
        return baseremark;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrandid() {
        return brandid;
    }

    public int getBuytype() {
        return buytype;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelConcrete() {
        return channelConcrete;
    }

    public String getChannelConcreteName() {
        return channelConcreteName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCity() {
        return city;
    }

    public String getCompname() {
        return compname;
    }

    public String getContrastmode() {
        return contrastmode;
    }

    /**
     * Each of these two setters changes only its own field, so updating contrastmode leaves
     * contrastmodename as it was. Set both to keep them matching.
     */
    public void setContrastmode(String contrastmode) {
        this.contrastmode = contrastmode;
    }

    public String getContrastmodename() {
        return contrastmodename;
    }

    public void setContrastmodename(String contrastmodename) {
        this.contrastmodename = contrastmodename;
    }

    public String getEmail() {
        return email;
    }

    public int getHaschildren() {
        return haschildren;
    }

    public String getId() {
        return id;
    }

    public String getIm() {
        return im;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLabel() {
        return label;
    }

    public String getLevel() {
        return level;
    }

    public int getMarriage() {
        return marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModeid() {
        return modeid;
    }

    public String getModename() {
        return modename;
    }

    public String getName() {
        return name;
    }

    public String getOldcustomername() {
        return oldcustomername;
    }

    public String getOldcustomerremark() {
        return oldcustomerremark;
    }

    public String getOldcustomertel() {
        return oldcustomertel;
    }

    public String getPost() {
        return post;
    }

    public String getProvince() {
        return province;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public int getSex() {
        return sex;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getType() {
        return type;
    }

    public String getVisittimetype() {
        return visittimetype;
    }

    public int getVisittype() {
        return visittype;
    }
}
