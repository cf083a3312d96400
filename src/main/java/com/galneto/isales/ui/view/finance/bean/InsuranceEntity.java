/*
 * Carries the full record of one car insurance order: vehicle and owner details, quote and payment
 * amounts, pay and check codes, mailing details, paths of uploaded documents and inspection
 * photos, status flags, and two nested lists. Those lists hold mailing receipt records and premium
 * categories, and each category holds its own line items. The class only holds data: setters store
 * what they are given, getters return it unchanged, and nothing is checked or derived, so any rule
 * about which fields go together lives with the caller. The outer class and its three inner
 * classes are all Serializable, so one filled object, lists included, can be passed as a unit.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车险详情
 */

public class InsuranceEntity implements Serializable {
    /**
     * insuranceId, insurerOrderNumber and salesOrderId are separate identifiers; none is derived
     * from another, and setting one leaves the others untouched.
     */
    private String insuranceId;
    private String galnetoInsuranceId; //保险公司的订单编号
    private String insuranceCompany;
    private String identificationCard;
    private String chassisNumber;
    private String licensePlate;
    /**
     * Zero until set, so a seat count of 0 cannot be told apart from one that was never provided.
     */
    private int seatsNumber;
    private String carOwnerName;
    private String tel;                 //车主电话
    private String salesName;
    /**
     * Time and date values here and in orderDate, insuranceStart and insuranceEnd are kept as
     * strings with no parsing, so sorting or comparing them as dates needs parsing by the caller.
     */
    private String enquiryTime;
    private String insurerOrderNumber;
    private String payCode;
    private String checkCode;
    /**
     * totalPremiums is set independently; nothing in this class sums the category amounts or the
     * quote amounts into it.
     */
    private double totalPremiums;           //总保费
    private double enquiryAmount;
    /**
     * Kept as a String, so a check must compare text, as in "2".equals(status), not a number; it
     * is null until set, which matches none of the listed codes.
     */
    private String status;                  //状态 0->已取消 1->报价中 2->已出单 3->已拒绝 4->处理中
    private double invoiceAmount;
    private String insurancePostAddress;    //发票邮寄地址
    private String insurancePostRecipients; //邮寄联系人
    private String insurancePostPhone;      //邮寄联系人手机号
    private String insurancePostRegion;     //发票邮寄地址所属省市区级地域Id，多个逗号隔开
    /**
     * The three payment amounts are independent; for example, receivableAmount is not computed
     * here as totalPremiums minus agentPayAmount, so each must be set from its own source.
     */
    private double agentPayAmount;          //代垫金额
    private double receivableAmount;        //应收款金额
    private double payAmount;               //支付金额
    /**
     * Document fields hold only reference strings; nothing checks that a file is present, and each
     * stays null until set.
     */
    private String voucherAnnexPath;
    private String identityAnnexPath;
    private String identityOppositeAnnexPath;
    private String carCertificateAnnexPath; //车辆
    private String insurerQuotePath;
    private String insuranceOrderPath;
    private String dealerName;
    private String dealerTel;
    private String insuranceStart;
    private String insuranceEnd;
    private String salesNumber;
    private String modeName;
    private String orderDate;
    /**
     * The only long field; it has no link to the string date fields and is not converted to or
     * from them here.
     */
    private long currentTime;
    /**
     * The vehicle price and the three quote amounts below are stored as received and are not added
     * up anywhere in this class.
     */
    private double vehicleAmount;   //车价
    private double travelTaxQuoteAmount;    //车船税
    private double pulsoryInsureQuoteAmount; //交强险
    private double commercialInsureQuoteAmount;  //商业险报价金额
    /**
     * Its default 0 is the same as the "not open" value, so an entity that never had this set
     * reads as closed, and the cp code fields may then be null.
     */
    private int isOpenCpInsurance;   //是否开启保险公司给的支付信息，1表示开启 0表示未开启
    /**
     * The cp pay code, check code and QR path are kept apart from payCode and checkCode; which set
     * is shown depends on isOpenCpInsurance as read by the caller.
     */
    private String cpPayCode;           // 保险公司 支付码
    private String cpCheckCode;         // 保险公司 校验码
    private String cpQRCodePath;        // 保险公司 二维码
    /**
     * Its default 0 is neither listed value, so an unset entity counts as neither rejected nor
     * forced.
     */
    private int type;       //驳回状态 2 驳回 3 强制出单
    private String remark;
    /**
     * Its default 0 is neither 1 nor 2, so an unset entity counts as having no revoke request.
     */
    private int isApplyRevoke;   // 是否申请撤销 1 -> 申请 2-> 撤销
    /**
     * These int flags carry no listed meanings here; each is 0 until set, and the class neither
     * restricts nor explains other values.
     */
    private int vehicleNature;
    private int lastYearInsuranceCompanyType;
    private int isRemoteLicensePlate;
    private int isAddOtherInsurance;
    private int isInsuranceOut2Day;
    private int isInvalid;
    /**
     * Revoke and return reasons are separate free-text fields; setting one does not clear the
     * other.
     */
    private String revokeReason;
    private String returnReason;
    private int sourceInsuranceType;
    private String drivingLicenseAnnex;  //行驶证
    private String drivingLicenseAnnex2;  //行驶证副本
    private String businessLicenseAnnex;  //营业执照
    private String lastYearInsuranceAnnex;  //上年保单
    /**
     * The eleven inspection photos are separate fields, not an array, so code that walks all of
     * them must call each getter, and adding another photo needs a new field with its own getter
     * and setter.
     */
    private String inspectionCarPhoto1;  //车头照
    private String inspectionCarPhoto2;  //车尾照
    private String inspectionCarPhoto3;  //左45度照
    private String inspectionCarPhoto4;  //右45度照
    private String inspectionCarPhoto5;  //内驾驶位
    private String inspectionCarPhoto6;  //内副驾驶位
    private String inspectionCarPhoto7;  //车架号
    private String inspectionCarPhoto8;  //发动机号
    private String inspectionCarPhoto9;  //行驶证/身份证
    private String inspectionCarPhoto10; //车上人员
    private String inspectionCarPhoto11; //停车位置
    private String vehicleDetail;  //车型
    /**
     * These four vehicle data fields are plain strings with no format checks.
     */
    private String paperworkNumber;    //数据字段  ，档案流水号
    private String brandModel;        //数据字段  ，厂牌型号
    private String engineNumber;      //数据字段  ，发动机号
    private String vehicleRegDate;   //数据字段  ，车辆注册日期
    /**
     * Null until set, so a null list and an empty list mean different things to a caller, and both
     * need handling before iterating.
     */
    private List<Record> insuranceRecords;  //客户邮寄返修回执记录
    private String payDesc;  //支付详细信息，用于申请修改价格
    /**
     * Kept as a String, not a number, so no ratio arithmetic happens here and the caller must
     * handle null.
     */
    private String payRatioStr;  //支付比例，null | Other|
    /**
     * Forms a two-level tree: each Categor in this list holds its own list of Details line items.
     */
    private List<Categor> insuranceCategors;
    /**
     * Stored apart from cpQRCodePath and checkCode; each image or code field is set on its own.
     */
    private String payCheckCodeImg;

    public String getPayCheckCodeImg() {
        return payCheckCodeImg;
    }

    public void setPayCheckCodeImg(String payCheckCodeImg) {
        this.payCheckCodeImg = payCheckCodeImg;
    }

    /**
     * Reads salesOrderId, which is declared further down; Java allows a field to be declared after
     * the methods that use it.
     */
    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    /**
     * A normal instance field despite its position, null until setSalesOrderId runs.
     */
    private String salesOrderId;

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getGalnetoInsuranceId() {
        return galnetoInsuranceId;
    }

    public void setGalnetoInsuranceId(String galnetoInsuranceId) {
        this.galnetoInsuranceId = galnetoInsuranceId;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getIdentificationCard() {
        return identificationCard;
    }

    public void setIdentificationCard(String identificationCard) {
        this.identificationCard = identificationCard;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public int getSeatsNumber() {
        return seatsNumber;
    }

    public void setSeatsNumber(int seatsNumber) {
        this.seatsNumber = seatsNumber;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getEnquiryTime() {
        return enquiryTime;
    }

    public void setEnquiryTime(String enquiryTime) {
        this.enquiryTime = enquiryTime;
    }

    public String getInsurerOrderNumber() {
        return insurerOrderNumber;
    }

    public void setInsurerOrderNumber(String insurerOrderNumber) {
        this.insurerOrderNumber = insurerOrderNumber;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public double getTotalPremiums() {
        return totalPremiums;
    }

    public void setTotalPremiums(double totalPremiums) {
        this.totalPremiums = totalPremiums;
    }

    public double getEnquiryAmount() {
        return enquiryAmount;
    }

    public void setEnquiryAmount(double enquiryAmount) {
        this.enquiryAmount = enquiryAmount;
    }

    /**
     * Returns the raw status text with no mapping to the listed meanings, so null comes back if it
     * was never set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInsurancePostAddress() {
        return insurancePostAddress;
    }

    public void setInsurancePostAddress(String insurancePostAddress) {
        this.insurancePostAddress = insurancePostAddress;
    }

    public String getInsurancePostRecipients() {
        return insurancePostRecipients;
    }

    public void setInsurancePostRecipients(String insurancePostRecipients) {
        this.insurancePostRecipients = insurancePostRecipients;
    }

    public String getInsurancePostPhone() {
        return insurancePostPhone;
    }

    public void setInsurancePostPhone(String insurancePostPhone) {
        this.insurancePostPhone = insurancePostPhone;
    }

    public String getVoucherAnnexPath() {
        return voucherAnnexPath;
    }

    public void setVoucherAnnexPath(String voucherAnnexPath) {
        this.voucherAnnexPath = voucherAnnexPath;
    }

    public String getIdentityAnnexPath() {
        return identityAnnexPath;
    }

    public void setIdentityAnnexPath(String identityAnnexPath) {
        this.identityAnnexPath = identityAnnexPath;
    }

    public String getIdentityOppositeAnnexPath() {
        return identityOppositeAnnexPath;
    }

    public void setIdentityOppositeAnnexPath(String identityOppositeAnnexPath) {
        this.identityOppositeAnnexPath = identityOppositeAnnexPath;
    }

    public String getCarCertificateAnnexPath() {
        return carCertificateAnnexPath;
    }

    public void setCarCertificateAnnexPath(String carCertificateAnnexPath) {
        this.carCertificateAnnexPath = carCertificateAnnexPath;
    }

    public String getInsurerQuotePath() {
        return insurerQuotePath;
    }

    public void setInsurerQuotePath(String insurerQuotePath) {
        this.insurerQuotePath = insurerQuotePath;
    }

    public String getInsuranceOrderPath() {
        return insuranceOrderPath;
    }

    public void setInsuranceOrderPath(String insuranceOrderPath) {
        this.insuranceOrderPath = insuranceOrderPath;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerTel() {
        return dealerTel;
    }

    public void setDealerTel(String dealerTel) {
        this.dealerTel = dealerTel;
    }

    public String getInsuranceStart() {
        return insuranceStart;
    }

    public void setInsuranceStart(String insuranceStart) {
        this.insuranceStart = insuranceStart;
    }

    public String getInsuranceEnd() {
        return insuranceEnd;
    }

    public void setInsuranceEnd(String insuranceEnd) {
        this.insuranceEnd = insuranceEnd;
    }

    public String getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public double getAgentPayAmount() {
        return agentPayAmount;
    }

    public void setAgentPayAmount(double agentPayAmount) {
        this.agentPayAmount = agentPayAmount;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Returns the comma-separated id string as stored; nothing splits it here, so a caller
     * splitting "a,b,c" on commas gets three ids and must allow for null.
     */
    public String getInsurancePostRegion() {
        return insurancePostRegion;
    }

    public void setInsurancePostRegion(String insurancePostRegion) {
        this.insurancePostRegion = insurancePostRegion;
    }

    /**
     * Returns the stored list object itself, so adding to or removing from the result changes this
     * entity's categories.
     */
    public List<Categor> getInsuranceCategors() {
        return insuranceCategors;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes to that list by the caller also
     * show up here.
     */
    public void setInsuranceCategors(List<Categor> insuranceCategors) {
        this.insuranceCategors = insuranceCategors;
    }

    /**
     * Like the category list, the stored Record list is returned as the same object, so changes
     * made through it change this entity.
     */
    public List<Record> getInsuranceRecords() {
        return insuranceRecords;
    }

    public void setInsuranceRecords(List<Record> insuranceRecords) {
        this.insuranceRecords = insuranceRecords;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public double getVehicleAmount() {
        return vehicleAmount;
    }

    public void setVehicleAmount(double vehicleAmount) {
        this.vehicleAmount = vehicleAmount;
    }

    public double getTravelTaxQuoteAmount() {
        return travelTaxQuoteAmount;
    }

    public void setTravelTaxQuoteAmount(double travelTaxQuoteAmount) {
        this.travelTaxQuoteAmount = travelTaxQuoteAmount;
    }

    public double getPulsoryInsureQuoteAmount() {
        return pulsoryInsureQuoteAmount;
    }

    public void setPulsoryInsureQuoteAmount(double pulsoryInsureQuoteAmount) {
        this.pulsoryInsureQuoteAmount = pulsoryInsureQuoteAmount;
    }

    public double getCommercialInsureQuoteAmount() {
        return commercialInsureQuoteAmount;
    }

    public void setCommercialInsureQuoteAmount(double commercialInsureQuoteAmount) {
        this.commercialInsureQuoteAmount = commercialInsureQuoteAmount;
    }

    /**
     * Returns an int, not a boolean, so callers test it with == 1; the unset value 0 then reads as
     * not open.
     */
    public int getIsOpenCpInsurance() {
        return isOpenCpInsurance;
    }

    public void setIsOpenCpInsurance(int isOpenCpInsurance) {
        this.isOpenCpInsurance = isOpenCpInsurance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsApplyRevoke() {
        return isApplyRevoke;
    }

    public void setIsApplyRevoke(int isApplyRevoke) {
        this.isApplyRevoke = isApplyRevoke;
    }

    public int getVehicleNature() {
        return vehicleNature;
    }

    public void setVehicleNature(int vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public int getLastYearInsuranceCompanyType() {
        return lastYearInsuranceCompanyType;
    }

    public void setLastYearInsuranceCompanyType(int lastYearInsuranceCompanyType) {
        this.lastYearInsuranceCompanyType = lastYearInsuranceCompanyType;
    }

    public int getIsRemoteLicensePlate() {
        return isRemoteLicensePlate;
    }

    public void setIsRemoteLicensePlate(int isRemoteLicensePlate) {
        this.isRemoteLicensePlate = isRemoteLicensePlate;
    }

    public int getIsAddOtherInsurance() {
        return isAddOtherInsurance;
    }

    public void setIsAddOtherInsurance(int isAddOtherInsurance) {
        this.isAddOtherInsurance = isAddOtherInsurance;
    }

    public int getIsInsuranceOut2Day() {
        return isInsuranceOut2Day;
    }

    public void setIsInsuranceOut2Day(int isInsuranceOut2Day) {
        this.isInsuranceOut2Day = isInsuranceOut2Day;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    public void setRevokeReason(String revokeReason) {
        this.revokeReason = revokeReason;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public int getSourceInsuranceType() {
        return sourceInsuranceType;
    }

    public void setSourceInsuranceType(int sourceInsuranceType) {
        this.sourceInsuranceType = sourceInsuranceType;
    }

    public String getDrivingLicenseAnnex() {
        return drivingLicenseAnnex;
    }

    public void setDrivingLicenseAnnex(String drivingLicenseAnnex) {
        this.drivingLicenseAnnex = drivingLicenseAnnex;
    }

    public String getDrivingLicenseAnnex2() {
        return drivingLicenseAnnex2;
    }

    public void setDrivingLicenseAnnex2(String drivingLicenseAnnex2) {
        this.drivingLicenseAnnex2 = drivingLicenseAnnex2;
    }

    public String getBusinessLicenseAnnex() {
        return businessLicenseAnnex;
    }

    public void setBusinessLicenseAnnex(String businessLicenseAnnex) {
        this.businessLicenseAnnex = businessLicenseAnnex;
    }

    public String getLastYearInsuranceAnnex() {
        return lastYearInsuranceAnnex;
    }

    public void setLastYearInsuranceAnnex(String lastYearInsuranceAnnex) {
        this.lastYearInsuranceAnnex = lastYearInsuranceAnnex;
    }

    public String getInspectionCarPhoto1() {
        return inspectionCarPhoto1;
    }

    public void setInspectionCarPhoto1(String inspectionCarPhoto1) {
        this.inspectionCarPhoto1 = inspectionCarPhoto1;
    }

    public String getInspectionCarPhoto2() {
        return inspectionCarPhoto2;
    }

    public void setInspectionCarPhoto2(String inspectionCarPhoto2) {
        this.inspectionCarPhoto2 = inspectionCarPhoto2;
    }

    public String getInspectionCarPhoto3() {
        return inspectionCarPhoto3;
    }

    public void setInspectionCarPhoto3(String inspectionCarPhoto3) {
        this.inspectionCarPhoto3 = inspectionCarPhoto3;
    }

    public String getInspectionCarPhoto4() {
        return inspectionCarPhoto4;
    }

    public void setInspectionCarPhoto4(String inspectionCarPhoto4) {
        this.inspectionCarPhoto4 = inspectionCarPhoto4;
    }

    public String getInspectionCarPhoto5() {
        return inspectionCarPhoto5;
    }

    public void setInspectionCarPhoto5(String inspectionCarPhoto5) {
        this.inspectionCarPhoto5 = inspectionCarPhoto5;
    }

    public String getInspectionCarPhoto6() {
        return inspectionCarPhoto6;
    }

    public void setInspectionCarPhoto6(String inspectionCarPhoto6) {
        this.inspectionCarPhoto6 = inspectionCarPhoto6;
    }

    public String getInspectionCarPhoto7() {
        return inspectionCarPhoto7;
    }

    public void setInspectionCarPhoto7(String inspectionCarPhoto7) {
        this.inspectionCarPhoto7 = inspectionCarPhoto7;
    }

    public String getInspectionCarPhoto8() {
        return inspectionCarPhoto8;
    }

    public void setInspectionCarPhoto8(String inspectionCarPhoto8) {
        this.inspectionCarPhoto8 = inspectionCarPhoto8;
    }

    public String getInspectionCarPhoto9() {
        return inspectionCarPhoto9;
    }

    public void setInspectionCarPhoto9(String inspectionCarPhoto9) {
        this.inspectionCarPhoto9 = inspectionCarPhoto9;
    }

    public String getInspectionCarPhoto10() {
        return inspectionCarPhoto10;
    }

    public void setInspectionCarPhoto10(String inspectionCarPhoto10) {
        this.inspectionCarPhoto10 = inspectionCarPhoto10;
    }

    public String getInspectionCarPhoto11() {
        return inspectionCarPhoto11;
    }

    public void setInspectionCarPhoto11(String inspectionCarPhoto11) {
        this.inspectionCarPhoto11 = inspectionCarPhoto11;
    }

    public String getVehicleDetail() {
        return vehicleDetail;
    }

    public void setVehicleDetail(String vehicleDetail) {
        this.vehicleDetail = vehicleDetail;
    }

    public String getCpPayCode() {
        return cpPayCode;
    }

    public void setCpPayCode(String cpPayCode) {
        this.cpPayCode = cpPayCode;
    }

    public String getCpCheckCode() {
        return cpCheckCode;
    }

    public void setCpCheckCode(String cpCheckCode) {
        this.cpCheckCode = cpCheckCode;
    }

    public String getCpQRCodePath() {
        return cpQRCodePath;
    }

    public void setCpQRCodePath(String cpQRCodePath) {
        this.cpQRCodePath = cpQRCodePath;
    }

    public String getPaperworkNumber() {
        return paperworkNumber;
    }

    public void setPaperworkNumber(String paperworkNumber) {
        this.paperworkNumber = paperworkNumber;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVehicleRegDate() {
        return vehicleRegDate;
    }

    public void setVehicleRegDate(String vehicleRegDate) {
        this.vehicleRegDate = vehicleRegDate;
    }

    public String getPayRatioStr() {
        return payRatioStr;
    }

    public void setPayRatioStr(String payRatioStr) {
        this.payRatioStr = payRatioStr;
    }

    /**
     * Record is a non-static inner class, so each instance needs an enclosing InsuranceEntity and
     * is created as entity.new Record(). Its fields are public and also have accessors, so both
     * ways read and change the same value.
     */
    public class Record implements Serializable {
        public String id;
        /**
         * Holds the order id as its own copy of the text; nothing here checks that it matches the
         * enclosing entity's insuranceId.
         */
        public String insuranceId;
        /**
         * record holds the entry text and imgPath an image reference; both are null until set, and
         * createTime is a string like the outer date fields.
         */
        public String record;
        public String createTime;
        public String imgPath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }

    /**
     * One premium category. Its amount is set on its own and is not computed from its
     * categoryDetails, so the category total and the sum of its line items can differ unless the
     * caller keeps them in step.
     */
    public class Categor implements Serializable{
        public String id;
        public String code;
        public String name;
        public double amount;
        /**
         * Null until set, and the getter returns the stored list itself, so changes through it
         * change this category.
         */
        public List<Details> categoryDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public List<Details> getCategoryDetails() {
            return categoryDetails;
        }

        public void setCategoryDetails(List<Details> categoryDetails) {
            this.categoryDetails = categoryDetails;
        }
    }

    /**
     * A single line item inside a category, with the same id, code, name and amount fields as
     * Categor but no nested list, which makes it the leaf of the tree.
     */
    public class Details  implements Serializable{
        public String id;
        public String code;
        public String name;
        /**
         * A double that starts at 0.0, so an unset item adds nothing to any sum a caller builds
         * over a category's details.
         */
        public double amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
