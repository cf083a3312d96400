/*
 * Holds one vehicle sales order as a serializable data holder: ids, statuses, amounts, the
 * customer, the car, an optional trade-in and several lists of attached sub-items. Each value is
 * reached only through its getter and setter. The nested classes carry customer, car detail,
 * trade-in and barcode-pay option data and also implement Serializable, so the whole object graph
 * can be written out with standard Java serialization. Almost every accessor just stores or
 * returns a field. The exceptions are the coupon list getter, which never returns null, and the
 * trade-in class, which parses amounts from strings and keeps two remark codes as text behind int
 * accessors.
 */
package com.galneto.isales.bean;

import android.text.TextUtils;

import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.ui.view.isales.activity.insurance.DelayInsuranceEntity;
import com.galneto.isales.ui.view.isales.activity.setmeal.SetMealEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one sets every field to its initializer
 * or Java default. That means -1 for paymentMethod, dealAmount and earnestAmount, 0 for other
 * numbers, false for booleans, and null for every reference, including each list.
 */
public class OrderVehicleEntity implements Serializable {
    private String id;
    private String orderDate;
    /**
     * Starts at -1 instead of the int default 0, so an instance whose payment method was never set
     * reports -1 from getPaymentMethod.
     */
    private int paymentMethod = -1; //支付方式
    /**
     * status, salesOrderStatus, insureOrderStatus and proxyOrderStatus are independent ints; no
     * accessor here derives one from another, so each must be set on its own.
     */
    private int status;
    /**
     * intentionCustomerVO, salesOrderCarDetailVO and oldCarReplacementVO start null and their
     * getters return them unchanged, so reading a customer, car or trade-in field needs a null
     * check on the holder first.
     */
    private IntentionCustomerVOBean intentionCustomerVO;
    private SalesOrderCarDetailVOBean salesOrderCarDetailVO;
    /**
     * The detail lists start null and their getters return the field as is, apart from
     * getLstCouponDetail. Setters keep the caller's list reference, so later changes to that list
     * are seen through this entity.
     */
    private List<BoutiqueSelectEntity> lstSalesOrderProductDetailPojo;
    private List<AgencyEntity> lstSalesOrderProxyDetailPojo;
    private List<InsuranceAgencyEntity> lstSalesOrderInsuranceDetailPojo;
    private List<MortgageEntity> lstSalesOrderMortgageDetailPojo;
    private List<CouponEntity.Bo> lstCouponDetail;   //商谈优惠券金额
    private List<FrontProjectEntity.PreCostEntity> lstPreCostDetail; //车辆代办金额
    private List<DelayInsuranceEntity> lstExtendedWarrantyDetailVO;//延保金额
    private List<SetMealEntity> lstMaintTicketDetailVO;
    private int orderType; //车辆订单
    /**
     * The four StatusDesc fields are free text kept beside the numeric status fields; none is
     * computed from a status value in this class.
     */
    private String productStatusDesc; //精品
    private String insuranceStatusDesc;//保险
    private String proxyStatusDesc;//代办
    private String mortgageStatusDesc;//按揭
    /**
     * The explicit 0 equals the int default, so this initializer does not change the starting
     * state.
     */
    private int salesOrderStatus = 0;
    /**
     * Only stored and returned; nothing in this class compares dealAmount or any discount against
     * it.
     */
    private double maxDiscountAmount;  //最大优惠金额
    private int insureOrderStatus; //保险状态
    private int proxyOrderStatus; //代办状态
    /**
     * Like paymentMethod, starts at -1, so an untouched instance can be told apart from one whose
     * deal amount was set to 0.
     */
    private double dealAmount = -1; //成交金额
    /**
     * Also -1 until set; setEarnestAmount stores any double it is given.
     */
    private double earnestAmount = -1; //定金金额
    private OldCarReplacementVOBean oldCarReplacementVO;
    /**
     * Order-level chassis number, kept separately from the chassisNumber fields of
     * SalesOrderCarDetailVOBean and OldCarReplacementVOBean. No method copies or compares them, so
     * the three can hold different values.
     */
    private String chassisNumber;
    private String remark;
    /**
     * A String status, separate from the int insureOrderStatus; the two are never converted into
     * each other here.
     */
    private String insuranceStatus;
    /**
     * When non-null, its runtime type must also be serializable, or writing this object with
     * ObjectOutputStream fails; the same holds for the elements of every list field.
     */
    private CpInsuranceDetailEntity salesGalnetoInsuranceDetail;
    private int insuranceType;
    /**
     * Unlike dealAmount and earnestAmount this starts at 0.0, so an unset value looks the same as
     * a real zero amount.
     */
    private double thirdPartyLiabilityAmount; //第三者金额
    private String insuranceId; //保险申请id
    private int salesOrderAuditStatus;//退订审核状态
    private int salesOrderAuditType;
    /**
     * An int even though its getter uses an is-prefix, so callers compare it with numbers rather
     * than reading it as a boolean.
     */
    private int isOpenCpInsurance;//是否领取服务承诺保险
    /**
     * Both barcode-pay flags default to false. The unreceived amount and the collecting account id
     * and number stay null until set. The unreceived value is a String, so any arithmetic on it
     * needs parsing by the caller.
     */
    private boolean barcodePayEnabled;
    private boolean barcodePaySettled;
    private String barcodePayUnReceived;
    private String barcodePayCollectAccountsId;
    private String barcodePayAcountsNumber;
    /**
     * Key/value options for barcode pay; null until set, since getBarcodePayCollectTypes returns
     * the field unchanged.
     */
    private List<BarcodePayCollectType> barcodePayCollectTypes;


    public int getSalesOrderAuditStatus() {
        return salesOrderAuditStatus;
    }

    public void setSalesOrderAuditStatus(int salesOrderAuditStatus) {
        this.salesOrderAuditStatus = salesOrderAuditStatus;
    }

    public int getIsOpenCpInsurance() {
        return isOpenCpInsurance;
    }

    public void setIsOpenCpInsurance(int isOpenCpInsurance) {
        this.isOpenCpInsurance = isOpenCpInsurance;
    }

    public int getSalesOrderAuditType() {
        return salesOrderAuditType;
    }

    public void setSalesOrderAuditType(int salesOrderAuditType) {
        this.salesOrderAuditType = salesOrderAuditType;
    }

    public OldCarReplacementVOBean getOldCarReplacementVO() {
        return oldCarReplacementVO;
    }

    public void setOldCarReplacementVO(OldCarReplacementVOBean oldCarReplacementVO) {
        this.oldCarReplacementVO = oldCarReplacementVO;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public CpInsuranceDetailEntity getSalesGalnetoInsuranceDetail() {
        return salesGalnetoInsuranceDetail;
    }

    public void setSalesGalnetoInsuranceDetail(CpInsuranceDetailEntity salesGalnetoInsuranceDetail) {
        this.salesGalnetoInsuranceDetail = salesGalnetoInsuranceDetail;
    }

    public int getInsuranceType() {
        return insuranceType;
    }


    public double getThirdPartyLiabilityAmount() {
        return thirdPartyLiabilityAmount;
    }

    public void setThirdPartyLiabilityAmount(double thirdPartyLiabilityAmount) {
        this.thirdPartyLiabilityAmount = thirdPartyLiabilityAmount;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getProductStatusDesc() {
        return productStatusDesc;
    }

    public void setProductStatusDesc(String productStatusDesc) {
        this.productStatusDesc = productStatusDesc;
    }

    public String getInsuranceStatusDesc() {
        return insuranceStatusDesc;
    }

    public void setInsuranceStatusDesc(String insuranceStatusDesc) {
        this.insuranceStatusDesc = insuranceStatusDesc;
    }

    public String getProxyStatusDesc() {
        return proxyStatusDesc;
    }

    public void setProxyStatusDesc(String proxyStatusDesc) {
        this.proxyStatusDesc = proxyStatusDesc;
    }

    public String getMortgageStatusDesc() {
        return mortgageStatusDesc;
    }

    public void setMortgageStatusDesc(String mortgageStatusDesc) {
        this.mortgageStatusDesc = mortgageStatusDesc;
    }

    public int getSalesOrderStatus() {
        return salesOrderStatus;
    }

    public void setSalesOrderStatus(int salesOrderStatus) {
        this.salesOrderStatus = salesOrderStatus;
    }

    public double getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    public void setMaxDiscountAmount(double maxDiscountAmount) {
        this.maxDiscountAmount = maxDiscountAmount;
    }

    public int getInsureOrderStatus() {
        return insureOrderStatus;
    }

    public void setInsureOrderStatus(int insureOrderStatus) {
        this.insureOrderStatus = insureOrderStatus;
    }

    public int getProxyOrderStatus() {
        return proxyOrderStatus;
    }

    public void setProxyOrderStatus(int proxyOrderStatus) {
        this.proxyOrderStatus = proxyOrderStatus;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public double getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(double earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IntentionCustomerVOBean getIntentionCustomerVO() {
        return intentionCustomerVO;
    }

    public void setIntentionCustomerVO(IntentionCustomerVOBean intentionCustomerVO) {
        this.intentionCustomerVO = intentionCustomerVO;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Stores any int, including -1, after which the instance again reports the same value as one
     * never set.
     */
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public SalesOrderCarDetailVOBean getSalesOrderCarDetailVO() {
        return salesOrderCarDetailVO;
    }

    public void setSalesOrderCarDetailVO(SalesOrderCarDetailVOBean salesOrderCarDetailVO) {
        this.salesOrderCarDetailVO = salesOrderCarDetailVO;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<BoutiqueSelectEntity> getLstSalesOrderProductDetailPojo() {
        return lstSalesOrderProductDetailPojo;
    }

    public void setLstSalesOrderProductDetailPojo(List<BoutiqueSelectEntity> lstSalesOrderProductDetailPojo) {
        this.lstSalesOrderProductDetailPojo = lstSalesOrderProductDetailPojo;
    }

    public List<AgencyEntity> getLstSalesOrderProxyDetailPojo() {
        return lstSalesOrderProxyDetailPojo;
    }

    public void setLstSalesOrderProxyDetailPojo(List<AgencyEntity> lstSalesOrderProxyDetailPojo) {
        this.lstSalesOrderProxyDetailPojo = lstSalesOrderProxyDetailPojo;
    }

    public List<InsuranceAgencyEntity> getLstSalesOrderInsuranceDetailPojo() {
        return lstSalesOrderInsuranceDetailPojo;
    }

    public void setLstSalesOrderInsuranceDetailPojo(List<InsuranceAgencyEntity> lstSalesOrderInsuranceDetailPojo) {
        this.lstSalesOrderInsuranceDetailPojo = lstSalesOrderInsuranceDetailPojo;
    }

    public List<MortgageEntity> getLstSalesOrderMortgageDetailPojo() {
        return lstSalesOrderMortgageDetailPojo;
    }

    public void setLstSalesOrderMortgageDetailPojo(List<MortgageEntity> lstSalesOrderMortgageDetailPojo) {
        this.lstSalesOrderMortgageDetailPojo = lstSalesOrderMortgageDetailPojo;
    }

    /**
     * Accepts null; getLstCouponDetail then hides the null behind an empty list.
     */
    public void setLstCouponDetail(List<CouponEntity.Bo> lstCouponDetail) {
        this.lstCouponDetail = lstCouponDetail;
    }

    /**
     * Never returns null. When the field is null, a fresh ArrayList is built on every call and not
     * stored, so adding to it changes nothing. With the field null, getLstCouponDetail().add(x)
     * followed by getLstCouponDetail().size() still gives 0.
     */
    public List<CouponEntity.Bo> getLstCouponDetail() {
        return lstCouponDetail == null ? new ArrayList<>() : lstCouponDetail;
    }

    /**
     * Unlike getLstCouponDetail, returns null when nothing was set, so callers must check before
     * iterating.
     */
    public List<FrontProjectEntity.PreCostEntity> getLstPreCostDetail() {
        return lstPreCostDetail;
    }

    public void setLstPreCostDetail(List<FrontProjectEntity.PreCostEntity> lstPreCostDetail) {
        this.lstPreCostDetail = lstPreCostDetail;
    }

    /**
     * Returns the stored field, possibly null; getLstMaintTicketDetailVO below behaves the same
     * way.
     */
    public List<DelayInsuranceEntity> getLstExtendedWarrantyDetailVO() {
        return lstExtendedWarrantyDetailVO;
    }

    public List<SetMealEntity> getLstMaintTicketDetailVO() {
        return lstMaintTicketDetailVO;
    }

    public void setLstExtendedWarrantyDetailVO(List<DelayInsuranceEntity> lstExtendedWarrantyDetailVO) {
        this.lstExtendedWarrantyDetailVO = lstExtendedWarrantyDetailVO;
    }

    public void setLstMaintTicketDetailVO(List<SetMealEntity> lstMaintTicketDetailVO) {
        this.lstMaintTicketDetailVO = lstMaintTicketDetailVO;
    }

    /**
     * Nothing here ties barcodePaySettled to barcodePayUnReceived, so they stay consistent only if
     * the code that sets them keeps them so.
     */
    public boolean isBarcodePayEnabled() {
        return barcodePayEnabled;
    }

    public void setBarcodePayEnabled(boolean barcodePayEnabled) {
        this.barcodePayEnabled = barcodePayEnabled;
    }

    public boolean isBarcodePaySettled() {
        return barcodePaySettled;
    }

    public void setBarcodePaySettled(boolean barcodePaySettled) {
        this.barcodePaySettled = barcodePaySettled;
    }

    public String getBarcodePayCollectAccountsId() {
        return barcodePayCollectAccountsId;
    }

    public void setBarcodePayCollectAccountsId(String barcodePayCollectAccountsId) {
        this.barcodePayCollectAccountsId = barcodePayCollectAccountsId;
    }

    public String getBarcodePayUnReceived() {
        return barcodePayUnReceived;
    }

    public void setBarcodePayUnReceived(String barcodePayUnReceived) {
        this.barcodePayUnReceived = barcodePayUnReceived;
    }

    public String getBarcodePayAcountsNumber() {
        return barcodePayAcountsNumber;
    }

    public void setBarcodePayAcountsNumber(String barcodePayAcountsNumber) {
        this.barcodePayAcountsNumber = barcodePayAcountsNumber;
    }

    public List<BarcodePayCollectType> getBarcodePayCollectTypes() {
        return barcodePayCollectTypes;
    }

    public void setBarcodePayCollectTypes(List<BarcodePayCollectType> barcodePayCollectTypes) {
        this.barcodePayCollectTypes = barcodePayCollectTypes;
    }

    /**
     * A plain pair of Strings with no equals or hashCode override. Two instances with the same key
     * and value therefore compare unequal, and duplicates are not merged in sets or maps.
     */
    public static class BarcodePayCollectType implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Customer data for the order. Every field is a String stored exactly as given, with no
     * parsing or validation, so null and empty values pass through unchanged.
     */
    public static class IntentionCustomerVOBean implements Serializable {
        private String address;
        private String area;
        private String city;
        private String id;
        private String name;
        private String paperwork;
        private String paperworkNumber;
        private String province;
        private String tel;
        private String licensePlateNumber;
        /**
         * The insurance-customer and plate-holder fields are separate from name and tel, so the
         * order can carry different people for each; none is filled from another here.
         */
        private String insuranceCustomer;
        private String insuranceCustomerId;
        private String insuranceEnd;
        private String licensePlateHolderName;
        private String licensePlateHolderTel;
        private String identityAnnex;
        private String identityOppositeAnnex;


        public String getIdentityAnnex() {
            return identityAnnex;
        }

        public void setIdentityAnnex(String identityAnnex) {
            this.identityAnnex = identityAnnex;
        }

        public String getIdentityOppositeAnnex() {
            return identityOppositeAnnex;
        }

        public void setIdentityOppositeAnnex(String identityOppositeAnnex) {
            this.identityOppositeAnnex = identityOppositeAnnex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPaperwork() {
            return paperwork;
        }

        public void setPaperwork(String paperwork) {
            this.paperwork = paperwork;
        }

        public String getPaperworkNumber() {
            return paperworkNumber;
        }

        public void setPaperworkNumber(String paperworkNumber) {
            this.paperworkNumber = paperworkNumber;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public String getInsuranceCustomer() {
            return insuranceCustomer;
        }

        public void setInsuranceCustomer(String insuranceCustomer) {
            this.insuranceCustomer = insuranceCustomer;
        }

        public String getInsuranceCustomerId() {
            return insuranceCustomerId;
        }

        public void setInsuranceCustomerId(String insuranceCustomerId) {
            this.insuranceCustomerId = insuranceCustomerId;
        }

        public String getInsuranceEnd() {
            return insuranceEnd;
        }

        public void setInsuranceEnd(String insuranceEnd) {
            this.insuranceEnd = insuranceEnd;
        }

        public String getLicensePlateHolderName() {
            return licensePlateHolderName;
        }

        public void setLicensePlateHolderName(String licensePlateHolderName) {
            this.licensePlateHolderName = licensePlateHolderName;
        }

        public String getLicensePlateHolderTel() {
            return licensePlateHolderTel;
        }

        public void setLicensePlateHolderTel(String licensePlateHolderTel) {
            this.licensePlateHolderTel = licensePlateHolderTel;
        }
    }

    /**
     * Car detail of the order: brand, series, mode and so on, each beside its id, plus three money
     * amounts held as doubles that start at 0.
     */
    public static class SalesOrderCarDetailVOBean implements Serializable {

        private String brand;
        private String brandId;
        private String carColor;
        private String id;
        private String mode;
        private String modeId;
        /**
         * Stored as given. Nothing here computes it from vehicleAmount and vehicleDiscountAmount,
         * so the three agree only if whoever sets them makes them agree.
         */
        private double receivableAmount;
        private String salesOrderId;
        private String series;
        private String seriesId;
        /**
         * Independent of the order-level chassisNumber; setting one does not update the other.
         */
        private String chassisNumber;
        private String modelName;
        /**
         * The explicit 0 matches the double default, so it has no effect at construction.
         */
        private double vehicleAmount = 0;//车款
        private double vehicleDiscountAmount;//车款折让

        public String getChassisNumber() {
            return chassisNumber;
        }

        public void setChassisNumber(String chassisNumber) {
            this.chassisNumber = chassisNumber;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public double getReceivableAmount() {
            return receivableAmount;
        }

        public void setReceivableAmount(double receivableAmount) {
            this.receivableAmount = receivableAmount;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public double getVehicleAmount() {
            return vehicleAmount;
        }

        public void setVehicleAmount(double vehicleAmount) {
            this.vehicleAmount = vehicleAmount;
        }

        public double getVehicleDiscountAmount() {
            return vehicleDiscountAmount;
        }

        public void setVehicleDiscountAmount(double vehicleDiscountAmount) {
            this.vehicleDiscountAmount = vehicleDiscountAmount;
        }
    }

    /**
     * Trade-in car data. Each of its three amounts has two setters: a double one that stores the
     * value as is, and a String one that parses text. The two remark codes are held as Strings but
     * read and written as ints.
     */
    public static class OldCarReplacementVOBean implements Serializable {
        private String brandId;
        private String brandName;
        private String modelId;
        private String modelName;
        private String seriesId;
        private String seriesName;
        private double serviceChargeAmont;
        private double oldCarAmont;
        private double subsidyAmount;
        private String remark; //置换车型备注
        /**
         * Held as text even though both accessors use int; the getter parses this text on every
         * call.
         */
        private String oldCarAmontRemark;//oldCarAmont备注
        private String subsidyAmountRemark;//subsidyAmount备注
        private String licensePlateNumber;
        private String chassisNumber;


        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public double getServiceChargeAmont() {
            return serviceChargeAmont;
        }

        public void setServiceChargeAmont(double serviceChargeAmont) {
            this.serviceChargeAmont = serviceChargeAmont;
        }

        /**
         * Null or empty text, as judged by TextUtils.isEmpty, sets 0.0. Otherwise the text goes
         * through Double.parseDouble: "1500.5" stores 1500.5, and " 80 " stores 80.0 because
         * surrounding whitespace is ignored. Text that fails to parse, such as "abc" or "   ",
         * makes the field keep its previous value.
         */
        public void setServiceChargeAmont(String serviceChargeAmont) {
            if (!TextUtils.isEmpty(serviceChargeAmont)) {
                try {
                    // The assignment runs only after parsing succeeds, so a failed parse never
                    // writes anything.
                    this.serviceChargeAmont = Double.parseDouble(serviceChargeAmont);
                } catch (Exception e) {
                    // The exception is printed and swallowed, so the caller sees no failure and
                    // the earlier amount stays in place.
                    e.printStackTrace();
                }
            } else {
                // Empty input resets the field to zero, unlike unparseable input, which leaves it
                // untouched.
                this.serviceChargeAmont = 0.0;
            }
        }

        public double getOldCarAmont() {
            return oldCarAmont;
        }

        public void setOldCarAmont(double oldCarAmont) {
            this.oldCarAmont = oldCarAmont;
        }

        /**
         * Same rules as setServiceChargeAmont(String): null or "" gives 0.0, "20000" gives
         * 20000.0, and unparseable text keeps the old value.
         */
        public void setOldCarAmont(String oldCarAmont) {
            if (!TextUtils.isEmpty(oldCarAmont)) {
                try {
                    this.oldCarAmont = Double.parseDouble(oldCarAmont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.oldCarAmont = 0.0;
            }
        }

        public double getSubsidyAmount() {
            return subsidyAmount;
        }

        public void setSubsidyAmount(double subsidyAmount) {
            this.subsidyAmount = subsidyAmount;
        }

        /**
         * Same rules again. After setSubsidyAmount("3000"), a later setSubsidyAmount("n/a") keeps
         * 3000.0, while setSubsidyAmount("") resets it to 0.0.
         */
        public void setSubsidyAmount(String subsidyAmount) {
            if (!TextUtils.isEmpty(subsidyAmount)) {
                try {
                    this.subsidyAmount = Double.parseDouble(subsidyAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.subsidyAmount = 0.0;
            }
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public String getChassisNumber() {
            return chassisNumber;
        }

        public void setChassisNumber(String chassisNumber) {
            this.chassisNumber = chassisNumber;
        }

        /**
         * Returns -1 when the text is null, empty or not an int. For example, "2" gives 2, while
         * "2.5" or "x" gives -1 with the exception printed. A stored "-1" also gives -1, so
         * callers cannot tell it apart from no value.
         */
        public int getOldCarAmontRemark() {
            // The null test comes first so equals is never called on null, and the empty test
            // skips a parse that could only throw.
            if (null != oldCarAmontRemark && !oldCarAmontRemark.equals("")) {
                try {
                    return Integer.parseInt(oldCarAmontRemark);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        /**
         * Converts by string concatenation, so setOldCarAmontRemark(5) stores "5" and the getter
         * returns 5 again; every int, negative ones included, reads back unchanged.
         */
        public void setOldCarAmontRemark(int oldCarAmontRemark) {
            this.oldCarAmontRemark = "" + oldCarAmontRemark;
        }

        /**
         * Same decoding as getOldCarAmontRemark: parse the text when it is non-empty, and return
         * -1 when it is missing or fails to parse.
         */
        public int getSubsidyAmountRemark() {
            if (null != subsidyAmountRemark && !subsidyAmountRemark.equals("")) {
                try {
                    return Integer.parseInt(subsidyAmountRemark);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        /**
         * Any int written here reads back unchanged; only text placed in the field some other way,
         * such as by deserialization, can fail to parse.
         */
        public void setSubsidyAmountRemark(int subsidyAmountRemark) {
            this.subsidyAmountRemark = "" + subsidyAmountRemark;
        }
    }
}
