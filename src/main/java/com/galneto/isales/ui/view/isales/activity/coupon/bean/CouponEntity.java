/*
 * Holds one page of coupon results: paging counters plus the coupons on that page as Bo items. The
 * outer class exposes only getters. Each Bo can be changed through setters and also carries a
 * selected flag that the list adapter uses to remember picks.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.bean;

import java.io.Serializable;
import java.util.List;

public class CouponEntity implements Serializable {
    private int curPage;
    private int perPageSize;
    private int size;
    private int totalPages;
    private int totalSize;
    /**
     * May be null; getDatas returns whatever was stored without substituting an empty list.
     */
    private List<Bo> datas;

    public int getCurPage() {
        return curPage;
    }

    public int getPerPageSize() {
        return perPageSize;
    }

    public int getSize() {
        return size;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public List<Bo> getDatas() {
        return datas;
    }

    /**
     * A single coupon; equals is not overridden, so two Bo objects with identical fields are still
     * different items in lists.
     */
    public static class Bo implements Serializable {
        private String couponId;
        private String couponName;
        private String couponNumber;
        /**
         * Kept as a double and formatted for display by the adapters.
         */
        private double discountAmount;
        private String memberId;
        /**
         * View state rather than coupon data; CouponListAdapter sets it alongside its own list of
         * picks.
         */
        private boolean selected;
        private String expDate; // 有效期
        private String applyBusiness; // 可用业务
        private String useWeekDay; // 可用日期(可用时段)
        private String useStoreName; // 可用门店

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponNumber(String couponNumber) {
            this.couponNumber = couponNumber;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            // Unlike the descriptive getters, this returns null as is, which String.format prints
            // as the text null.
            return couponName;
        }

        public String getCouponNumber() {
            return couponNumber;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getExpDate() {
            // Null becomes an empty string, so a label like 有效日期： shows nothing after it instead
            // of null; the three getters below do the same.
            return expDate != null ? expDate : "";
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public String getApplyBusiness() {
            return applyBusiness != null ? applyBusiness : "";
        }

        public void setApplyBusiness(String applyBusiness) {
            this.applyBusiness = applyBusiness;
        }

        public String getUseWeekDay() {
            return useWeekDay != null ? useWeekDay : "";
        }

        public void setUseWeekDay(String useWeekDay) {
            this.useWeekDay = useWeekDay;
        }

        public String getUseStoreName() {
            return useStoreName != null ? useStoreName : "";
        }

        public void setUseStoreName(String useStoreName) {
            this.useStoreName = useStoreName;
        }
    }


}
