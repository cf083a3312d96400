/*
 * Holds one customer's progress snapshot through the sales process as a plain bean. It covers
 * identity and adviser fields, reception counters, demand choices, boolean step flags, deal
 * amounts and dates, and the selected-car record. Every field except salesCarRecordInfo is public
 * and also has a getter and setter, so callers reading either way see the same value. No method
 * computes or validates anything. Only getOrderStatusDec substitutes a value; every other accessor
 * returns exactly what was stored, null included.
 */
package com.galneto.isales.bean;

import android.text.TextUtils;

import com.galneto.isales.bean.customer.CarRecordInfoEntity;

import java.io.Serializable;

/**
 * Being Serializable lets a whole instance travel as one value. Because salesCarRecordInfo is part
 * of its state, a non-null car record must itself be serializable, or writing this object fails.
 */
public class ProcessStatus implements Serializable {

    /**
     * The string fields read null until set, and only getOrderStatusDec guards against that.
     */
    public String name;//客户名称
    public String mobile;//客户电话
    /**
     * Stored as a plain int with no range check. An unset value reads 0, the code the comment
     * gives for female, so a missing field and an explicit 0 look the same.
     */
    public int sex;//客户性别（0 女，1 男,2：未知）
    /**
     * Kept as text exactly as received. Nothing here parses or formats it, and the same holds for
     * every date field below.
     */
    public String createTime;//建卡日期
    public String saleName;//销售顾问姓名
    public String saleId;//销售顾问Id
    public String compname;//公司名称
    /**
     * modeName and modeId are set independently, and nothing keeps the name in step with the id.
     */
    public String modeName;
    public String modeId;

    //----已接待(到店客流)-----
    public String imgUrl;//已接待登记照片地址
    /**
     * These completed-task counters default to 0 when never set. They are independent, and no
     * total is kept.
     */
    public int totalFinishTrackCount;
    public int totalFinishVisitCount;
    public int totalFinishInviteCount;

    //----需求----
    public String level;//级别
    /**
     * seriesId and brandId are separate ids, and no check between them is made here.
     */
    public String seriesId;//参与车系Id
    public String brandId;//品牌id

    /**
     * The is-prefixed accessors read the public boolean fields declared further down; their
     * position in the source has no effect on access.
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

    public boolean isPostilStatus() {
        return postilStatus;
    }

    public void setPostilStatus(boolean postilStatus) {
        this.postilStatus = postilStatus;
    }

    public String getIntentionCustomerId() {
        return intentionCustomerId;
    }

    public void setIntentionCustomerId(String intentionCustomerId) {
        this.intentionCustomerId = intentionCustomerId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNextTrackTime() {
        return nextTrackTime;
    }

    public void setNextTrackTime(String nextTrackTime) {
        this.nextTrackTime = nextTrackTime;
    }

    /**
     * Each step flag defaults to false, so an object built without them reports every step as not
     * done.
     */
    public boolean vehicleStatus;//选择车辆
    public boolean needStatus;//设置销售需求
    public boolean saleOrderStatus;// 转销售任务
    public boolean giveCarStatus;// 转交车任务
    public boolean invitationStatus;// 设置邀约任务
    public boolean trackStatus;// 设置跟踪任务
    public boolean visitTaskStatus;// 设置回访任务
    public boolean postilStatus;// 评论
    public boolean testDriveStatus;// 是否需要试驾
    /**
     * Kept apart from vehicleStatus. Nothing here links the two, so setting one leaves the other
     * unchanged.
     */
    public boolean vehicleSelectStatus;
    public boolean manageStatus;//是否已转经理跟踪

    public String intentionCustomerId;//意向主表
    public String nextTrackTime;

    public String getCompname() {
        return compname;
    }

    public void setCompname(String compname) {
        this.compname = compname;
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

    /**
     * visitDate and nextVisitDate are separate text fields, and nothing here orders or compares
     * them.
     */
    public String visitDate;

    public String getVisitDate() {
        return visitDate;
    }
    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    //----成交----
    public double amount;//成交金额
    /**
     * Both amounts are doubles with no link between them. Nothing checks that receivedAmount stays
     * at or under amount, and both read 0.0 when unset.
     */
    public double receivedAmount;//已收款
    public String orderStatusDec;//订单状态 (待收款，到店交车中，已完成)
    /**
     * The two transfer dates are stored as text and never compared with each other.
     */
    public String toSalesOrderDate;
    public String toGiveCarDate;
    //付款方式
    public String paymentMethodDesc;

    /**
     * Unlike getOrderStatusDec, this returns null when the field was never set.
     */
    public String getPaymentMethodDesc() {
        return paymentMethodDesc;
    }

    public void setPaymentMethodDesc(String paymentMethodDesc) {
        this.paymentMethodDesc = paymentMethodDesc;
    }
    public int getTotalFinishTrackCount() {
        return totalFinishTrackCount;
    }

    public void setTotalFinishTrackCount(int totalFinishTrackCount) {
        this.totalFinishTrackCount = totalFinishTrackCount;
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

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public String nextVisitDate;

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    /**
     * Returns an empty string in place of null or empty text, so callers can display or compare it
     * without a null check. A null field yields "", and a stored value comes back unchanged. The
     * field itself still holds null.
     */
    public String getOrderStatusDec() {
        return TextUtils.isEmpty(orderStatusDec)?"":orderStatusDec;
    }

    public void setOrderStatusDec(String orderStatusDec) {
        this.orderStatusDec = orderStatusDec;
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

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    /* 选车信息*/
    private CarRecordInfoEntity salesCarRecordInfo;

    /**
     * This is the only field without public access, so it is reached only through this getter and
     * setter. It returns null until set.
     */
    public CarRecordInfoEntity getSalesCarRecordInfo() {
        return salesCarRecordInfo;
    }

    public void setSalesCarRecordInfo(CarRecordInfoEntity salesCarRecordInfo) {
        this.salesCarRecordInfo = salesCarRecordInfo;
    }
}
