/*
 * Holds a user's profile and session data: identity and contact details, company and location, a
 * list of company accounts, data version markers, and many integer flags for permissions and
 * feature switches. It is a plain holder of paired getters and setters with no logic, so every
 * documented code value is kept only by convention. Several fields start at -1 or "-1" rather than
 * Java's zero or null defaults, which lets readers tell an unset value from a real one.
 */
package com.galneto.isales.bean.user;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Serializable {

    private String name;
    /**
     * No codes for sex are defined in this class; an unset value reads as 0.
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
     * Stored and returned as-is; nothing here clears or expires it.
     */
    private String sessionKey;
    private String province;
    private String city;
    private String area;
    /**
     * Longitude and latitude are strings, so no numeric range is checked and callers must parse
     * them.
     */
    private String longitude;
    private String latitude;
    /**
     * The is... flags below are ints, not booleans. This class does not define which values mean
     * yes, and unset ones read as 0.
     */
    private int isSingleDataAuthority;
    private int insuranceChannelType; // 车险通道类型
    private int isShowBookingCar;
    private int isShowdeliveryCar; // 是否显示交车台帐
    private int isNeedModifyPassord;
    private int isNeedGetLbs;
    /**
     * Has its own accessors beside compId; nothing here copies one into the other.
     */
    private String backupsCompId;
    /**
     * CompanyListBean is a static nested class, so entries can be built without a UserEntity
     * instance.
     */
    private List<CompanyListBean> companyList; // 公司账号列表
    private String version; // 车主资源版本号
    /**
     * These version strings start at "-1", so a user whose versions were never set reports "-1"
     * rather than null.
     */
    private String operBrandVersion = "-1"; // 计划车型版本,修改底层数据库需要更新的数据类型之一
    private String baseBrandVersion = "-1"; // 基础车型版本,修改底层数据库需要更新的数据类型之一
    /**
     * This field and customerLevelUpdateValue share names with fields of CallbackUpdateDataBean
     * and DataCodeEntity, but each object keeps its own copy and nothing here keeps them in step.
     */
    private String salesConsultantUpdate = "-1"; // 销售员版本,修改底层数据库需要更新的数据类型之一
    private String customerLevelUpdateValue = "-1"; // 客户级别版本
    /**
     * Null until set. Its own fields, unlike the "-1" strings above, start null.
     */
    private CallbackUpdateDataBean callbackUpdateData;
    private int versionType = -1; // 车主资源库类型 0(公共) 或者1(独库)，默认-1
    /**
     * getResourceUrlList returns this same reference, possibly null, and nothing ties its contents
     * to versionType.
     */
    private List<String> resourceUrlList; // 独立库地址
    private int addFlux = -1; // 流量核对客户新增或线索，默认新增
    private int addIntention = -1; // 客户核对确定新增或线索，默认新增
    /**
     * This field has no initializer, so its documented default of 0 comes from Java's int default.
     */
    private int reportAuthority; // 是否拥有销售报表权限 1:有权限，0:无权限 默认0
    private int authorityType = -1; // 电销功能二期权限类型，-1：无电销二期权限 1：电销坐席 2：电销管理者 3：电销管理和坐席权限
    /**
     * 只有authortityType为2（电销管理）或者3（电销管理和坐席）的情况下，才有区别
     * 默认为0，1：企业级别管理，2：项目级别管理  3：所负责管理各个项目级别的管理
     */
    private int proxyItemAuthority = 0;

    /**
     * 车险管理员权限(0无权限 1车险管理员 ) 默认0
     */
    private int insuranceAuthority = 0;

    /**
     * 财务管理员权限(0无权限 1财务管理员) 默认0
     */
    private int financAuthority = 0;

    /**
     * 解锁权限：0不允许解锁 1允许解锁
     */
    private int salesOrderUnlockAuthority = 0;

    /**
     * 基础权限：去订车  : 0 无权限 1 有权限
     */
    private int salesOrderUnsubscribeAuthority = 0;
    /**
     * 用户皮肤：1:商务 0：默认
     */
    private int skin;


    /**
     * 意向客户客户数
     */
    private int intentionCustomerSize;

    /**
     * 车主客户数
     */
    private int customerSize;


    /**
     * Setters only assign: none trims, validates or copies, so a passed list is stored by
     * reference.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIsSingleDataAuthority(int isSingleDataAuthority) {
        this.isSingleDataAuthority = isSingleDataAuthority;
    }

    public int getInsuranceChannelType() {
        return insuranceChannelType;
    }

    public void setInsuranceChannelType(int insuranceChannelType) {
        this.insuranceChannelType = insuranceChannelType;
    }

    public void setIsShowBookingCar(int isShowBookingCar) {
        this.isShowBookingCar = isShowBookingCar;
    }

    public void setIsShowdeliveryCar(int isShowdeliveryCar) {
        this.isShowdeliveryCar = isShowdeliveryCar;
    }

    public void setIsNeedModifyPassord(int isNeedModifyPassord) {
        this.isNeedModifyPassord = isNeedModifyPassord;
    }

    public void setIsNeedGetLbs(int isNeedGetLbs) {
        this.isNeedGetLbs = isNeedGetLbs;
    }

    public void setBackupsCompId(String backupsCompId) {
        this.backupsCompId = backupsCompId;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up through
     * getCompanyList.
     */
    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Passing null replaces the "-1" default, after which the getter returns null.
     */
    public void setOperBrandVersion(String operBrandVersion) {
        this.operBrandVersion = operBrandVersion;
    }

    public void setBaseBrandVersion(String baseBrandVersion) {
        this.baseBrandVersion = baseBrandVersion;
    }

    public void setSalesConsultantUpdate(String salesConsultantUpdate) {
        this.salesConsultantUpdate = salesConsultantUpdate;
    }

    public void setCustomerLevelUpdateValue(String customerLevelUpdateValue) {
        this.customerLevelUpdateValue = customerLevelUpdateValue;
    }

    public void setCallbackUpdateData(CallbackUpdateDataBean callbackUpdateData) {
        this.callbackUpdateData = callbackUpdateData;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public void setResourceUrlList(List<String> resourceUrlList) {
        this.resourceUrlList = resourceUrlList;
    }

    public void setAddFlux(int addFlux) {
        this.addFlux = addFlux;
    }

    public void setAddIntention(int addIntention) {
        this.addIntention = addIntention;
    }

    public void setReportAuthority(int reportAuthority) {
        this.reportAuthority = reportAuthority;
    }

    /**
     * Any int is accepted; values outside the documented -1, 1, 2 and 3 are not rejected.
     */
    public void setAuthorityType(int authorityType) {
        this.authorityType = authorityType;
    }

    /**
     * Stored whatever authorityType is. The documented rule that this value only matters for types
     * 2 and 3 is not enforced here.
     */
    public void setProxyItemAuthority(int proxyItemAuthority) {
        this.proxyItemAuthority = proxyItemAuthority;
    }

    /**
     * Like the other permission setters, this accepts any int, even though only 0 and 1 have
     * documented meanings.
     */
    public void setInsuranceAuthority(int insuranceAuthority) {
        this.insuranceAuthority = insuranceAuthority;
    }

    public void setFinancAuthority(int financAuthority) {
        this.financAuthority = financAuthority;
    }

    public void setSkin(int skin) {
        this.skin = skin;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTel() {
        return tel;
    }

    public String getCompId() {
        return compId;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getIsSingleDataAuthority() {
        return isSingleDataAuthority;
    }

    public int getIsShowBookingCar() {
        return isShowBookingCar;
    }

    public int getIsShowdeliveryCar() {
        return isShowdeliveryCar;
    }

    public int getIsNeedModifyPassord() {
        return isNeedModifyPassord;
    }

    public int getIsNeedGetLbs() {
        return isNeedGetLbs;
    }

    public String getBackupsCompId() {
        return backupsCompId;
    }

    /**
     * Returns the stored list or null, with no empty-list fallback, so callers must check for null
     * before iterating.
     */
    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public String getVersion() {
        return version;
    }

    public String getOperBrandVersion() {
        return operBrandVersion;
    }

    public String getBaseBrandVersion() {
        return baseBrandVersion;
    }

    public String getSalesConsultantUpdate() {
        return salesConsultantUpdate;
    }

    public String getCustomerLevelUpdateValue() {
        return customerLevelUpdateValue;
    }

    /**
     * May return null when never set, so check it before reading its version strings.
     */
    public CallbackUpdateDataBean getCallbackUpdateData() {
        return callbackUpdateData;
    }

    /**
     * Returns -1 until set, which keeps an unset type distinct from 0.
     */
    public int getVersionType() {
        return versionType;
    }

    public List<String> getResourceUrlList() {
        return resourceUrlList;
    }

    /**
     * Returns -1 until a setter replaces it; getAddIntention behaves the same way.
     */
    public int getAddFlux() {
        return addFlux;
    }

    public int getAddIntention() {
        return addIntention;
    }

    public int getReportAuthority() {
        return reportAuthority;
    }

    public int getAuthorityType() {
        return authorityType;
    }

    public int getProxyItemAuthority() {
        return proxyItemAuthority;
    }

    public int getInsuranceAuthority() {
        return insuranceAuthority;
    }

    public int getFinancAuthority() {
        return financAuthority;
    }

    public int getSkin() {
        return skin;
    }

    /**
     * Offers a no-arg constructor, which leaves both fields null until the setters run, and a
     * two-argument constructor that sets both at once.
     */
    public static class CompanyListBean implements Serializable {

        private String companyId;
        private String companyName;

        public CompanyListBean() {

        }

        public CompanyListBean(String companyId, String companyName) {
            this.companyId = companyId;
            this.companyName = companyName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing UserEntity and
     * outside code must create it as user.new CallbackUpdateDataBean(). All five strings start
     * null.
     */
    public class CallbackUpdateDataBean implements Serializable {
        private String operBrandUpdate;
        private String salesConsultantUpdate;
        private String baseBrandUpdate;
        private String versionUpdate;
        private String customerLevelUpdateValue;

        /**
         * Each accessor here is a direct pass-through with no default substitution, so an unset
         * field returns null rather than "-1".
         */
        public String getCustomerLevelUpdateValue() {
            return customerLevelUpdateValue;
        }

        public void setCustomerLevelUpdateValue(String customerLevelUpdateValue) {
            this.customerLevelUpdateValue = customerLevelUpdateValue;
        }

        public String getOperBrandUpdate() {
            return operBrandUpdate;
        }

        public void setOperBrandUpdate(String operBrandUpdate) {
            this.operBrandUpdate = operBrandUpdate;
        }

        public String getSalesConsultantUpdate() {
            return salesConsultantUpdate;
        }

        public void setSalesConsultantUpdate(String salesConsultantUpdate) {
            this.salesConsultantUpdate = salesConsultantUpdate;
        }

        public String getBaseBrandUpdate() {
            return baseBrandUpdate;
        }

        public void setBaseBrandUpdate(String baseBrandUpdate) {
            this.baseBrandUpdate = baseBrandUpdate;
        }

        public String getVersionUpdate() {
            return versionUpdate;
        }

        public void setVersionUpdate(String versionUpdate) {
            this.versionUpdate = versionUpdate;
        }
    }

    /**
     * The two counts have no initializer and read 0 until set, so a real zero and an unset count
     * look the same.
     */
    public int getIntentionCustomerSize() {
        return intentionCustomerSize;
    }

    public void setIntentionCustomerSize(int intentionCustomerSize) {
        this.intentionCustomerSize = intentionCustomerSize;
    }

    public int getCustomerSize() {
        return customerSize;
    }

    public void setCustomerSize(int customerSize) {
        this.customerSize = customerSize;
    }

    /**
     * The default of 0 comes from the initializer; any other int is stored as given, although only
     * 0 and 1 are documented.
     */
    public int getSalesOrderUnlockAuthority() {
        return salesOrderUnlockAuthority;
    }

    public void setSalesOrderUnlockAuthority(int salesOrderUnlockAuthority) {
        this.salesOrderUnlockAuthority = salesOrderUnlockAuthority;
    }

    public int getSalesOrderUnsubscribeAuthority() {
        return salesOrderUnsubscribeAuthority;
    }

    public void setSalesOrderUnsubscribeAuthority(int salesOrderUnsubscribeAuthority) {
        this.salesOrderUnsubscribeAuthority = salesOrderUnsubscribeAuthority;
    }
}
