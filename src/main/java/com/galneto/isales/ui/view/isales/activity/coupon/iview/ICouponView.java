/*
 * Callback contracts a coupon screen implements to receive a loaded page of coupons or the result
 * code of a save.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.iview;

import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;

import java.util.List;

public interface ICouponView {
    interface ISelected{
        void getCouponListSuccess(List<CouponEntity.Bo> datas, int totalPageSize);
    }

    interface IEdit{
        void saveCouponSuccess(int code);
    }
}
