/*
 * Holds one page of list results: paging counters plus a list of per-customer records, each a flat
 * bag of customer, vehicle-interest, sales-tracking and order values. Every member is a plain
 * field behind a getter and setter, with no validation, conversion or logic linking one field to
 * another. Values are set one property at a time and read back unchanged. Date-like values are
 * kept as text. Numeric fields not set stay at their Java defaults, except the payment method. The
 * list and every nested record are shared by reference with whoever set or read them.
 */
package com.galneto.isales.bean.mission;

import java.io.Serializable;
import java.util.List;

/**
 * Outer page wrapper. It implements Serializable, and its fields are all ints plus one List
 * reference. The nested record type is a static member class, so an instance can be created
 * without an outer page object.
 */
public class TodayListEntity implements Serializable {

    /**
     * Current page number as given by the setter. Nothing here checks that it is at least 1 or no
     * larger than totalPages, so a caller that pages forward must compare the two itself.
     */
    private int curPage;
    /**
     * Requested page capacity. It is stored independently of size, so a final short page may
     * report size below this value.
     */
    private int perPageSize;
    /**
     * Number of records said to be on this page. It is a separate counter, not computed from
     * datas, so it can differ from datas.size() if the two are set inconsistently.
     */
    private int size;
    /**
     * Page count is stored, not derived. For 45 records at 20 per page a caller expecting ceil(45
     * / 20) = 3 must check that against this field itself.
     */
    private int totalPages;
    /**
     * Total record count across all pages, held in an int like the other counters and defaulting
     * to 0 when never set.
     */
    private int totalSize;
    /**
     * Records for this page. It stays null until setDatas is called, so readers iterating it must
     * handle null as well as an empty list.
     */
    private List<DatasBean> datas;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPerPageSize() {
        return perPageSize;
    }

    public void setPerPageSize(int perPageSize) {
        this.perPageSize = perPageSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the
     * returned list changes this page's contents directly.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list are visible through getDatas.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One record in the page. Every field is a private member with a public accessor pair, and no
     * field is computed from another. Reference fields start as null, ints at 0, booleans at false
     * and doubles at 0.0, except paymentMethod, which starts at -1. Two booleans, isLost and
     * isRepair, each have two accessor pairs acting on the same field.
     */
    public static class DatasBean implements Serializable {

        /**
         * Stored as a double, so decimal amounts are binary approximations. Adding 0.1 and 0.2
         * gives 0.30000000000000004, so sums of this value should be rounded before they are
         * compared or shown.
         */
        private double receivedAmounts;  //已收金额

        public double getReceivedAmounts() {
            return receivedAmounts;
        }

        public void setReceivedAmounts(double receivedAmounts) {
            this.receivedAmounts = receivedAmounts;
        }

        /**
         * Coded as an int with no constants defined here. An unset record reads as 0, which the
         * bean cannot tell apart from an explicit 0.
         */
        private int orderStatus;
        private String assessor;
        private String oldcustomername;
        private String mobile;
        /**
         * Kept as raw text with no parsing, so its format is whatever the setter received, and
         * ordering or comparing times needs parsing by the caller.
         */
        private String nexttracktime;
        /**
         * Integer code. No mapping from code to meaning exists in this class, and an unset value
         * reads as 0.
         */
        private int sex;
        private int type;
        private String name;
        private String customerInfoId;
        /**
         * Independent of createtime. Both are free-form strings and neither is filled from the
         * other.
         */
        private String createdate;
        private String level;
        private String orderNumber;
        private int visittype;
        private String province;
        private int isfail;
        /**
         * The only field with a non-default initial value. Starting at -1 lets a reader tell a
         * record whose payment method was never set from one explicitly set to 0.
         */
        private int paymentMethod = -1;

        private String address;
        private String addressprex;
        private String area;
        private String baseremark;
        private String birthday;
        private String branchid;
        private String brandid;
        /**
         * Whole-number int, unlike the double amount fields, so any fractional part is lost before
         * it reaches this setter.
         */
        private int budget;
        private String buydate;
        private int buytype;
        private String channel;
        private String city;
        private String color;
        private String compaddress;
        private String compaddressprex;
        private String compname;
        private String compproperty;
        private String contactTel;
        private String contacter;
        /**
         * Boolean whose getter uses the is prefix (isContacttype), so under JavaBeans naming its
         * property name is contacttype.
         */
        private boolean contacttype;
        private String contrastmode;
        private String contrastmodename;
        private String createtime;

        private String customerRatingId;
        private int customerType;
        private int delStatus;
        private String diplomas;
        private String drivernumber;
        private String drivingLicensePath;
        private String email;
        private String existcarremark;
        private String existmode;
        private String failcause;
        private String faildate;
        private String firstComeDate;
        private String firstTouchDate;
        /**
         * Plain int whose unit isn't recorded here. It is stored as given and has no link to
         * totalDuration or touchCount.
         */
        private int firstTouchDuration;
        private int firstTouchType;
        private String fix;
        private String fixedTelephone;
        private int haschildren;
        /**
         * Separate from customerInfoId, customerRatingId and salesOrderId. The bean never copies
         * one id into another, so each must be set on its own.
         */
        private String id;
        private String im;
        private String img_url;
        private String income;
        private String industry;
        private String interest;
        private int isIntroduction;

        private String label;
        private String lastTrackRemark;
        private String lastTrackTime;
        private String levelChangeDate;
        private int marriage;
        private int mileage;
        private String modeid;
        private String modename;
        private String number;
        private String oldcustomerid;

        private String oldcustomerremark;
        private String oldcustomertel;
        private int paperwork;
        private String post;
        /**
         * Int, while dealAmount and receivedAmounts are doubles. Mixing them in arithmetic widens
         * the int to double.
         */
        private int price;
        private String purpose;
        private String reservemobile;
        private String salesOrderId;
        private String salesid;
        private String salesname;
        private String secondBrandId;
        private String secondModeId;
        private String secondModename;
        private String secondSeriesId;
        private String seriesid;
        private String sourceType;
        /**
         * One of several phone-style strings (mobile, tel, fixedTelephone, contactTel,
         * oldcustomertel, reservemobile). Each is stored separately with no fallback from one to
         * another.
         */
        private String tel;
        private int testdrivercount;

        private String toGiveCarDate;
        private String toSalesOrderDate;
        private int totalDuration;
        private int touchCount;
        private int trackcount;
        private String visittimetype;
        private String vistitperiod;
        private String weixin;
        private String zipcode;


        /**
         * Backing field for two accessor pairs, isIsLost/setIsLost and isLost/setLost. Both pairs
         * read and write this single field.
         */
        private boolean isLost;
        private boolean isRepair;
        /**
         * Double like receivedAmounts. Nothing here relates the two, so a caller needing the
         * outstanding balance must subtract them itself and round the result.
         */
        private double dealAmount;  //成交金额

        public double getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(double dealAmount) {
            this.dealAmount = dealAmount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Stored apart from address. The bean never joins prefix and address, so display code must
         * combine them itself and handle either being null.
         */
        public String getAddressprex() {
            return addressprex;
        }

        public void setAddressprex(String addressprex) {
            this.addressprex = addressprex;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAssessor() {
            return assessor;
        }

        public void setAssessor(String assessor) {
            this.assessor = assessor;
        }

        public String getBaseremark() {
            return baseremark;
        }

        public void setBaseremark(String baseremark) {
            this.baseremark = baseremark;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBranchid() {
            return branchid;
        }

        public void setBranchid(String branchid) {
            this.branchid = branchid;
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public String getBuydate() {
            return buydate;
        }

        public void setBuydate(String buydate) {
            this.buydate = buydate;
        }

        public int getBuytype() {
            return buytype;
        }

        public void setBuytype(int buytype) {
            this.buytype = buytype;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCompaddress() {
            return compaddress;
        }

        public void setCompaddress(String compaddress) {
            this.compaddress = compaddress;
        }

        public String getCompaddressprex() {
            return compaddressprex;
        }

        public void setCompaddressprex(String compaddressprex) {
            this.compaddressprex = compaddressprex;
        }

        public String getCompname() {
            return compname;
        }

        public void setCompname(String compname) {
            this.compname = compname;
        }

        public String getCompproperty() {
            return compproperty;
        }

        public void setCompproperty(String compproperty) {
            this.compproperty = compproperty;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getContacter() {
            return contacter;
        }

        public void setContacter(String contacter) {
            this.contacter = contacter;
        }

        /**
         * Returns the raw flag, which is false until set.
         */
        public boolean isContacttype() {
            return contacttype;
        }

        public void setContacttype(boolean contacttype) {
            this.contacttype = contacttype;
        }

        public String getContrastmode() {
            return contrastmode;
        }

        public void setContrastmode(String contrastmode) {
            this.contrastmode = contrastmode;
        }

        public String getContrastmodename() {
            return contrastmodename;
        }

        public void setContrastmodename(String contrastmodename) {
            this.contrastmodename = contrastmodename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCustomerInfoId() {
            return customerInfoId;
        }

        public void setCustomerInfoId(String customerInfoId) {
            this.customerInfoId = customerInfoId;
        }

        public String getCustomerRatingId() {
            return customerRatingId;
        }

        public void setCustomerRatingId(String customerRatingId) {
            this.customerRatingId = customerRatingId;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public String getDiplomas() {
            return diplomas;
        }

        public void setDiplomas(String diplomas) {
            this.diplomas = diplomas;
        }

        public String getDrivernumber() {
            return drivernumber;
        }

        public void setDrivernumber(String drivernumber) {
            this.drivernumber = drivernumber;
        }

        public String getDrivingLicensePath() {
            return drivingLicensePath;
        }

        public void setDrivingLicensePath(String drivingLicensePath) {
            this.drivingLicensePath = drivingLicensePath;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getExistcarremark() {
            return existcarremark;
        }

        public void setExistcarremark(String existcarremark) {
            this.existcarremark = existcarremark;
        }

        public String getExistmode() {
            return existmode;
        }

        public void setExistmode(String existmode) {
            this.existmode = existmode;
        }

        public String getFailcause() {
            return failcause;
        }

        public void setFailcause(String failcause) {
            this.failcause = failcause;
        }

        public String getFaildate() {
            return faildate;
        }

        public void setFaildate(String faildate) {
            this.faildate = faildate;
        }

        public String getFirstComeDate() {
            return firstComeDate;
        }

        public void setFirstComeDate(String firstComeDate) {
            this.firstComeDate = firstComeDate;
        }

        public String getFirstTouchDate() {
            return firstTouchDate;
        }

        public void setFirstTouchDate(String firstTouchDate) {
            this.firstTouchDate = firstTouchDate;
        }

        public int getFirstTouchDuration() {
            return firstTouchDuration;
        }

        public void setFirstTouchDuration(int firstTouchDuration) {
            this.firstTouchDuration = firstTouchDuration;
        }

        public int getFirstTouchType() {
            return firstTouchType;
        }

        public void setFirstTouchType(int firstTouchType) {
            this.firstTouchType = firstTouchType;
        }

        public String getFix() {
            return fix;
        }

        public void setFix(String fix) {
            this.fix = fix;
        }

        public String getFixedTelephone() {
            return fixedTelephone;
        }

        public void setFixedTelephone(String fixedTelephone) {
            this.fixedTelephone = fixedTelephone;
        }

        /**
         * Int rather than boolean, so values other than 0 and 1 are kept as given.
         */
        public int getHaschildren() {
            return haschildren;
        }

        public void setHaschildren(int haschildren) {
            this.haschildren = haschildren;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIm() {
            return im;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        /**
         * Int getter with the get prefix, giving JavaBeans property isIntroduction, unlike the
         * boolean flags that use is getters.
         */
        public int getIsIntroduction() {
            return isIntroduction;
        }

        public void setIsIntroduction(int isIntroduction) {
            this.isIntroduction = isIntroduction;
        }

        /**
         * Getter and setter pair yielding property name isLost under JavaBeans naming. It shares
         * its field with isLost/setLost below.
         */
        public boolean isIsLost() {
            return isLost;
        }

        public void setIsLost(boolean isLost) {
            this.isLost = isLost;
        }

        /**
         * Property isRepair under JavaBeans naming. It reads and writes the same field as
         * isRepair/setRepair below.
         */
        public boolean isIsRepair() {
            return isRepair;
        }

        public void setIsRepair(boolean isRepair) {
            this.isRepair = isRepair;
        }

        /**
         * Int flag, unlike the boolean isLost and isRepair, so the failure state uses a different
         * representation from those two.
         */
        public int getIsfail() {
            return isfail;
        }

        public void setIsfail(int isfail) {
            this.isfail = isfail;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLastTrackRemark() {
            return lastTrackRemark;
        }

        public void setLastTrackRemark(String lastTrackRemark) {
            this.lastTrackRemark = lastTrackRemark;
        }

        public String getLastTrackTime() {
            return lastTrackTime;
        }

        public void setLastTrackTime(String lastTrackTime) {
            this.lastTrackTime = lastTrackTime;
        }

        /**
         * Free-form string with no ordering defined here. Sorting by it falls back to String
         * comparison, where "10" sorts before "9".
         */
        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelChangeDate() {
            return levelChangeDate;
        }

        public void setLevelChangeDate(String levelChangeDate) {
            this.levelChangeDate = levelChangeDate;
        }

        public int getMarriage() {
            return marriage;
        }

        public void setMarriage(int marriage) {
            this.marriage = marriage;
        }

        public int getMileage() {
            return mileage;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }

        /**
         * Returns whatever was set, null if never set. Nothing here falls back to tel or
         * fixedTelephone.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getModeid() {
            return modeid;
        }

        public void setModeid(String modeid) {
            this.modeid = modeid;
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

        public String getNexttracktime() {
            return nexttracktime;
        }

        public void setNexttracktime(String nexttracktime) {
            this.nexttracktime = nexttracktime;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOldcustomerid() {
            return oldcustomerid;
        }

        public void setOldcustomerid(String oldcustomerid) {
            this.oldcustomerid = oldcustomerid;
        }

        public String getOldcustomername() {
            return oldcustomername;
        }

        public void setOldcustomername(String oldcustomername) {
            this.oldcustomername = oldcustomername;
        }

        public String getOldcustomerremark() {
            return oldcustomerremark;
        }

        public void setOldcustomerremark(String oldcustomerremark) {
            this.oldcustomerremark = oldcustomerremark;
        }

        public String getOldcustomertel() {
            return oldcustomertel;
        }

        public void setOldcustomertel(String oldcustomertel) {
            this.oldcustomertel = oldcustomertel;
        }

        public int getPaperwork() {
            return paperwork;
        }

        public void setPaperwork(int paperwork) {
            this.paperwork = paperwork;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        /**
         * Returns 0 both when unset and when explicitly zero, since no sentinel is used here as it
         * is for paymentMethod.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getReservemobile() {
            return reservemobile;
        }

        public void setReservemobile(String reservemobile) {
            this.reservemobile = reservemobile;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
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

        public String getSecondBrandId() {
            return secondBrandId;
        }

        public void setSecondBrandId(String secondBrandId) {
            this.secondBrandId = secondBrandId;
        }

        public String getSecondModeId() {
            return secondModeId;
        }

        public void setSecondModeId(String secondModeId) {
            this.secondModeId = secondModeId;
        }

        public String getSecondModename() {
            return secondModename;
        }

        public void setSecondModename(String secondModename) {
            this.secondModename = secondModename;
        }

        public String getSecondSeriesId() {
            return secondSeriesId;
        }

        public void setSecondSeriesId(String secondSeriesId) {
            this.secondSeriesId = secondSeriesId;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public void setSeriesid(String seriesid) {
            this.seriesid = seriesid;
        }

        /**
         * Returns the raw code. Turning it into text is left to callers.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getTestdrivercount() {
            return testdrivercount;
        }

        public void setTestdrivercount(int testdrivercount) {
            this.testdrivercount = testdrivercount;
        }

        public String getToGiveCarDate() {
            return toGiveCarDate;
        }

        public void setToGiveCarDate(String toGiveCarDate) {
            this.toGiveCarDate = toGiveCarDate;
        }

        public String getToSalesOrderDate() {
            return toSalesOrderDate;
        }

        public void setToSalesOrderDate(String toSalesOrderDate) {
            this.toSalesOrderDate = toSalesOrderDate;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public int getTouchCount() {
            return touchCount;
        }

        public void setTouchCount(int touchCount) {
            this.touchCount = touchCount;
        }

        public int getTrackcount() {
            return trackcount;
        }

        public void setTrackcount(int trackcount) {
            this.trackcount = trackcount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVisittimetype() {
            return visittimetype;
        }

        public void setVisittimetype(String visittimetype) {
            this.visittimetype = visittimetype;
        }

        public int getVisittype() {
            return visittype;
        }

        public void setVisittype(int visittype) {
            this.visittype = visittype;
        }

        public String getVistitperiod() {
            return vistitperiod;
        }

        public void setVistitperiod(String vistitperiod) {
            this.vistitperiod = vistitperiod;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        /**
         * Second getter on the isLost field, giving JavaBeans property lost. The last write wins:
         * after setIsLost(true) then setLost(false), both isIsLost() and isLost() return false.
         */
        public boolean isLost() {
            return isLost;
        }

        /**
         * Writes the same field as setIsLost, so calling either setter overwrites the value seen
         * through both getters.
         */
        public void setLost(boolean lost) {
            isLost = lost;
        }

        /**
         * Second getter on the isRepair field, giving JavaBeans property repair and always
         * agreeing with isIsRepair.
         */
        public boolean isRepair() {
            return isRepair;
        }

        /**
         * Shares its field with setIsRepair. Setting one then the other leaves the last value for
         * both getters.
         */
        public void setRepair(boolean repair) {
            isRepair = repair;
        }




        /**
         * Returns 0 for a record whose status was never set, since this int has no sentinel
         * default.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }



        /**
         * Returns -1 until a setter call stores another value, so callers can treat -1 as not
         * provided.
         */
        public int getPaymentMethod() {
            return paymentMethod;
        }

        /**
         * Stores any int without checks. Passing -1 makes the record look unset again to code that
         * tests for -1.
         */
        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        /**
         * Text order number, null until set. It has no link to salesOrderId, which is a separate
         * field.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the raw creation text, separate from getCreatetime. Either may be null while the
         * other is set.
         */
        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
