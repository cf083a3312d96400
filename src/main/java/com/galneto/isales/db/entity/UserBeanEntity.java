/*
 * Stored form of the logged-in user (table USER_BEAN_ENTITY): the fields of bean.user.UserEntity that
 * DataConvertUtils copies, plus cpId, the fixed key UserUtils looks the row up by.
 */
package com.galneto.isales.db.entity;

/**
 * 用户信息（数据库）
 */
public class UserBeanEntity {

    /**
     * cpId is the only field that identifies the row; a copy saved with a different cpId, or with
     * none, is a separate row that the fixed-key lookup does not return.
     */
    private String cpId;
    private String name;
    /**
     * Kept as a raw int with no named values here; a row that never had it set reads back 0.
     */
    private int sex;
    private String avatarUrl;
    private String tel;
    private String compId;
    private String company;
    private String email;
    private String userId;
    private String username;
    private String bindMobile;
    /**
     * Stored as the plain text that was copied in; this class does not encode, check or expire it.
     */
    private String sessionKey;
    /**
     * The place fields (province, city, area) are free strings; nothing here checks that they
     * belong together.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Longitude and latitude are kept as text rather than numbers, so whoever reads them must
     * parse them and handle null or an unparsable value.
     */
    private String longitude;
    private String latitude;
    /**
     * These flag-like fields are ints, not booleans, and this class gives no meaning to their
     * values; an unset one keeps Java's default 0, so a row saved before it was copied reads back
     * 0 rather than null.
     */
    private int isSingleDataAuthority;
    private int isShowBookingCar;
    private int isShowdeliveryCar;
    private int isNeedModifyPassord;
    private int isNeedGetLbs;
    /**
     * Held as a separate string beside compId; nothing in this class keeps the two in step.
     */
    private String backupsCompId;
    /**
     * The version and update fields are opaque strings; this class neither parses nor orders them,
     * so any comparison of two values is left to the caller.
     */
    private String version;
    private String operBrandVersion;
    private String baseBrandVersion;
    private String salesConsultantUpdate;
    private String customerLevelUpdateValue;
    /**
     * versionType and the int fields after it are each copied and read back one for one; none
     * depends on another here.
     */
    private int versionType;
    private int addFlux;
    private int addIntention;
    private int reportAuthority;
    private int authorityType;
    private int proxyItemAuthority;
    private int insuranceAuthority;
    private int financAuthority;
    /**
     * A plain int with no range check; the setter stores any value it is given.
     */
    private int skin;
    private int insuranceChannelType;
    private int salesOrderUnlockAuthority;
    private int salesOrderUnsubscribeAuthority;

    /**
     * Every accessor below is a direct field read or write: setters store what they get, null
     * included, with no validation, and getters return the field unchanged.
     */
    public String getCpId() {
        return this.cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCompId() {
        return this.compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBindMobile() {
        return this.bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getIsSingleDataAuthority() {
        return this.isSingleDataAuthority;
    }

    public void setIsSingleDataAuthority(int isSingleDataAuthority) {
        this.isSingleDataAuthority = isSingleDataAuthority;
    }

    public int getIsShowBookingCar() {
        return this.isShowBookingCar;
    }

    public void setIsShowBookingCar(int isShowBookingCar) {
        this.isShowBookingCar = isShowBookingCar;
    }

    public int getIsShowdeliveryCar() {
        return this.isShowdeliveryCar;
    }

    public void setIsShowdeliveryCar(int isShowdeliveryCar) {
        this.isShowdeliveryCar = isShowdeliveryCar;
    }

    /**
     * The accessor name repeats the field's spelling exactly, so the pair must be renamed
     * together.
     */
    public int getIsNeedModifyPassord() {
        return this.isNeedModifyPassord;
    }

    public void setIsNeedModifyPassord(int isNeedModifyPassord) {
        this.isNeedModifyPassord = isNeedModifyPassord;
    }

    public int getIsNeedGetLbs() {
        return this.isNeedGetLbs;
    }

    public void setIsNeedGetLbs(int isNeedGetLbs) {
        this.isNeedGetLbs = isNeedGetLbs;
    }

    public String getBackupsCompId() {
        return this.backupsCompId;
    }

    public void setBackupsCompId(String backupsCompId) {
        this.backupsCompId = backupsCompId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOperBrandVersion() {
        return this.operBrandVersion;
    }

    public void setOperBrandVersion(String operBrandVersion) {
        this.operBrandVersion = operBrandVersion;
    }

    public String getBaseBrandVersion() {
        return this.baseBrandVersion;
    }

    public void setBaseBrandVersion(String baseBrandVersion) {
        this.baseBrandVersion = baseBrandVersion;
    }

    public String getSalesConsultantUpdate() {
        return this.salesConsultantUpdate;
    }

    public void setSalesConsultantUpdate(String salesConsultantUpdate) {
        this.salesConsultantUpdate = salesConsultantUpdate;
    }

    public String getCustomerLevelUpdateValue() {
        return this.customerLevelUpdateValue;
    }

    public void setCustomerLevelUpdateValue(String customerLevelUpdateValue) {
        this.customerLevelUpdateValue = customerLevelUpdateValue;
    }

    public int getVersionType() {
        return this.versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public int getAddFlux() {
        return this.addFlux;
    }

    public void setAddFlux(int addFlux) {
        this.addFlux = addFlux;
    }

    public int getAddIntention() {
        return this.addIntention;
    }

    public void setAddIntention(int addIntention) {
        this.addIntention = addIntention;
    }

    public int getReportAuthority() {
        return this.reportAuthority;
    }

    public void setReportAuthority(int reportAuthority) {
        this.reportAuthority = reportAuthority;
    }

    public int getAuthorityType() {
        return this.authorityType;
    }

    public void setAuthorityType(int authorityType) {
        this.authorityType = authorityType;
    }

    public int getProxyItemAuthority() {
        return this.proxyItemAuthority;
    }

    public void setProxyItemAuthority(int proxyItemAuthority) {
        this.proxyItemAuthority = proxyItemAuthority;
    }

    public int getInsuranceAuthority() {
        return this.insuranceAuthority;
    }

    public void setInsuranceAuthority(int insuranceAuthority) {
        this.insuranceAuthority = insuranceAuthority;
    }

    public int getFinancAuthority() {
        return this.financAuthority;
    }

    public void setFinancAuthority(int financAuthority) {
        this.financAuthority = financAuthority;
    }

    public int getSkin() {
        return this.skin;
    }

    public void setSkin(int skin) {
        this.skin = skin;
    }

    public int getInsuranceChannelType() {
        return this.insuranceChannelType;
    }

    public void setInsuranceChannelType(int insuranceChannelType) {
        this.insuranceChannelType = insuranceChannelType;
    }

    public int getSalesOrderUnlockAuthority() {
        return this.salesOrderUnlockAuthority;
    }

    public void setSalesOrderUnlockAuthority(int salesOrderUnlockAuthority) {
        this.salesOrderUnlockAuthority = salesOrderUnlockAuthority;
    }

    public int getSalesOrderUnsubscribeAuthority() {
        return this.salesOrderUnsubscribeAuthority;
    }

    /**
     * Like the other int setters, this stores the value as given, so any int, including negatives,
     * reads back unchanged.
     */
    public void setSalesOrderUnsubscribeAuthority(int salesOrderUnsubscribeAuthority) {
        this.salesOrderUnsubscribeAuthority = salesOrderUnsubscribeAuthority;
    }
}
