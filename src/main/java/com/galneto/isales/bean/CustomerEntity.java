/*
 * Holds one customer record as a plain mutable value object. Every field is public and also has a
 * getter and setter that read or write that same field, with no checks, copying or derived values.
 * Callers may mix direct field access and accessor calls freely, since both reach the same
 * storage. Several values appear twice under differently spelled fields, such as brandid and
 * brandId, and the class never keeps the two spellings in step. Implementing Serializable lets
 * instances go through Java serialization, which also writes the nested car record.
 */
package com.galneto.isales.bean;

import com.galneto.isales.bean.customer.CarRecordInfoEntity;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves every int at 0, every double at 0.0, every
 * boolean at false, and every String and the car record at null until they are set.
 */
public class CustomerEntity implements Serializable {


    /**
     * The finished-count totals are plain stored numbers starting at 0; nothing here increments
     * them or checks that they stay non-negative.
     */
    public int totalFinishTrackCount;
    public int totalFinishVisitCount;
    public int totalFinishInviteCount;
    /**
     * The getter for this flag is isSelected() and the setter is setSelected(), so JavaBeans
     * introspection exposes it as a property named selected, while the field itself keeps the is
     * prefix.
     */
    public boolean isSelected;
    public String id;
    /**
     * Kept apart from createTime below; setting one leaves the other unchanged.
     */
    public String createdate;
    /**
     * img_url and imgUrl further down are distinct fields with their own accessors, getImg_url and
     * getImgUrl, so a value written through one spelling is not seen through the other.
     */
    public String img_url;
    public String mobile;   //电话号码
    public String name;    //名称
    public String compname; // 公司名称
    public String modename; // 意向车型
    /**
     * Like every date and time field in this class, it is stored as free text: no format is parsed
     * or checked, and the exact string that was set is returned.
     */
    public String createTime; // 创建时间
    public String paymentMethodDesc;//付款方式描述
    public String nextVisitDate;//下次拜访时间
    public String orderStatusDec;//订单状态描述
    public String lastTrackRemark;//最后跟进内容
    /**
     * brandid, seriesid and modeid have camel-case twins brandId, seriesId and modeId declared
     * below. The two sets never copy into each other, so code that reads one spelling must be fed
     * through that same spelling.
     */
    public String brandid;// 品牌id
    public String seriesid;   // 车系id
    public String modeid;  // 车型id
    public String intentionCustomerId;  // 意向客户id
    public String seriesId;// 车系id
    /**
     * salesid and salesname overlap with saleId and saleName below in the same way, and each pair
     * is independent storage.
     */
    public String salesid;
    public String salesname;
    /**
     * An unset value reads as 0 because this is a primitive int, so 0 cannot be told apart from a
     * value that was never supplied.
     */
    public int sex; //客户性别
    public String color;// 颜色
    public String brandId;            // 品牌id
    public String modeId;             // 车型id
    public String modeName;             // 车型名称
    public String saleId;             // 销售id
    public String saleName;       // 销售人员名称
    public String imgUrl;                  // 头像
    public String nextTrackTime;         //下次跟进时间
    public String lastTrackTime;        // 最后跟进时间
    public String level;
    /**
     * nexttracktime differs from nextTrackTime only in letter case, but they are separate fields,
     * and getNexttracktime and getNextTrackTime map to the bean properties nexttracktime and
     * nextTrackTime.
     */
    public String nexttracktime;
    public boolean hasToDo;   /* 是否有待办任务 */
    public String visitDate;//拜访时间
    public String toSalesOrderDate;  // 预计下订时间
    public String toGiveCarDate; // 预计交车时间
    public boolean hasNeed;       // 是否填写了需求评估
    public boolean hasSecond; // 是否有添加二网车
    /**
     * amount and receivedAmount are doubles defaulting to 0.0; no relation between them, such as
     * the received part staying within the total, is enforced here.
     */
    public double amount; // 价钱
    public double receivedAmount;//已收金额
    /**
     * May be null until assigned. Java serialization of this object also writes the referenced
     * record, so it succeeds only if that record's class is serializable or the field is null.
     */
    public CarRecordInfoEntity salesCarRecordInfo;
    public String salesOrderNumber;

    /**
     * The status flags from here to visitTaskStatus are independent booleans defaulting to false,
     * each with an isX getter and a setX setter; no method combines them or makes one depend on
     * another.
     */
    public boolean vehicleStatus;

    public boolean needStatus;

    public boolean saleOrderStatus;

    public boolean testDriveStatus;

    public boolean vehicleSelectStatus;

    public boolean invitationStatus;

    public boolean giveCarStatus;

    public boolean postilStatus;

    public boolean manageStatus;

    public boolean trackStatus;

    public boolean visitTaskStatus;



    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }


    /**
     * Reads the lower-case brandid field, not brandId, which getBrandId returns further down.
     */
    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getModeid() {
        return modeid;
    }

    public void setModeid(String modeid) {
        this.modeid = modeid;
    }


    public int getTotalFinishTrackCount() {
        return totalFinishTrackCount;
    }

    public void setTotalFinishTrackCount(int totalFinishTrackCount) {
        this.totalFinishTrackCount = totalFinishTrackCount;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTotalFinishVisitCount() {
        return totalFinishVisitCount;
    }

    public void setTotalFinishVisitCount(int totalFinishVisitCount) {
        this.totalFinishVisitCount = totalFinishVisitCount;
    }

    public int getTotalFinishInviteCount() {
        return totalFinishInviteCount;
    }

    public void setTotalFinishInviteCount(int totalFinishInviteCount) {
        this.totalFinishInviteCount = totalFinishInviteCount;
    }

    public String getPaymentMethodDesc() {
        return paymentMethodDesc;
    }

    public void setPaymentMethodDesc(String paymentMethodDesc) {
        this.paymentMethodDesc = paymentMethodDesc;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getLastTrackTime() {
        return lastTrackTime;
    }

    public void setLastTrackTime(String lastTrackTime) {
        this.lastTrackTime = lastTrackTime;
    }

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNexttracktime() {
        return nexttracktime;
    }

    public void setNexttracktime(String nexttracktime) {
        this.nexttracktime = nexttracktime;
    }

    public boolean isHasToDo() {
        return hasToDo;
    }

    public void setHasToDo(boolean hasToDo) {
        this.hasToDo = hasToDo;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * Returns only the underscore field, so an avatar URL stored through setImgUrl is not visible
     * here.
     */
    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLastTrackRemark() {
        return lastTrackRemark;
    }

    public void setLastTrackRemark(String lastTrackRemark) {
        this.lastTrackRemark = lastTrackRemark;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModename() {
        return modename;
    }

    public void setModename(String modename) {
        this.modename = modename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalesid() {
        return salesid;
    }

    public void setSalesid(String salesid) {
        this.salesid = salesid;
    }

    public String getSalesname() {
        return salesname;
    }

    public void setSalesname(String salesname) {
        this.salesname = salesname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToSalesOrderDate() {
        return toSalesOrderDate;
    }

    public void setToSalesOrderDate(String toSalesOrderDate) {
        this.toSalesOrderDate = toSalesOrderDate;
    }

    public String getToGiveCarDate() {
        return toGiveCarDate;
    }

    public void setToGiveCarDate(String toGiveCarDate) {
        this.toGiveCarDate = toGiveCarDate;
    }

    public boolean isHasNeed() {
        return hasNeed;
    }

    public void setHasNeed(boolean hasNeed) {
        this.hasNeed = hasNeed;
    }

    public boolean isHasSecond() {
        return hasSecond;
    }

    public void setHasSecond(boolean hasSecond) {
        this.hasSecond = hasSecond;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public double getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getOrderStatusDec() {
        return orderStatusDec;
    }

    public void setOrderStatusDec(String orderStatusDec) {
        this.orderStatusDec = orderStatusDec;
    }

    /**
     * Returns the camel-case brandId field, so a value written with setBrandid is not returned
     * here.
     */
    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    /**
     * Reads createTime only; createdate, exposed by getCreatedate, is a separate value.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The saleId and saleName accessors never fall back to salesid or salesname, so a null here
     * means only that this spelling was not set.
     */
    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getIntentionCustomerId() {
        return intentionCustomerId;
    }

    public void setIntentionCustomerId(String intentionCustomerId) {
        this.intentionCustomerId = intentionCustomerId;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns nextTrackTime, which getNexttracktime does not share even though the names differ
     * only in case.
     */
    public String getNextTrackTime() {
        return nextTrackTime;
    }

    public void setNextTrackTime(String nextTrackTime) {
        this.nextTrackTime = nextTrackTime;
    }

    /**
     * Returns the flag as last set, or false if it was never set; the status getters derive
     * nothing from the date or order fields.
     */
    public boolean isVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(boolean vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public boolean isNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(boolean needStatus) {
        this.needStatus = needStatus;
    }

    public boolean isSaleOrderStatus() {
        return saleOrderStatus;
    }

    public void setSaleOrderStatus(boolean saleOrderStatus) {
        this.saleOrderStatus = saleOrderStatus;
    }

    public boolean isGiveCarStatus() {
        return giveCarStatus;
    }

    public void setGiveCarStatus(boolean giveCarStatus) {
        this.giveCarStatus = giveCarStatus;
    }

    public boolean isPostilStatus() {
        return postilStatus;
    }

    public void setPostilStatus(boolean postilStatus) {
        this.postilStatus = postilStatus;
    }

    public boolean isManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(boolean manageStatus) {
        this.manageStatus = manageStatus;
    }

    public boolean isTestDriveStatus() {
        return testDriveStatus;
    }

    public void setTestDriveStatus(boolean testDriveStatus) {
        this.testDriveStatus = testDriveStatus;
    }

    public boolean isVehicleSelectStatus() {
        return vehicleSelectStatus;
    }

    public void setVehicleSelectStatus(boolean vehicleSelectStatus) {
        this.vehicleSelectStatus = vehicleSelectStatus;
    }

    public boolean isInvitationStatus() {
        return invitationStatus;
    }

    public void setInvitationStatus(boolean invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public boolean isTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(boolean trackStatus) {
        this.trackStatus = trackStatus;
    }

    public boolean isVisitTaskStatus() {
        return visitTaskStatus;
    }

    public void setVisitTaskStatus(boolean visitTaskStatus) {
        this.visitTaskStatus = visitTaskStatus;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned record are
     * also seen by this entity.
     */
    public CarRecordInfoEntity getSalesCarRecordInfo() {
        return salesCarRecordInfo;
    }

    /**
     * Stores the given reference without copying; passing null clears the record.
     */
    public void setSalesCarRecordInfo(CarRecordInfoEntity salesCarRecordInfo) {
        this.salesCarRecordInfo = salesCarRecordInfo;
    }
}
