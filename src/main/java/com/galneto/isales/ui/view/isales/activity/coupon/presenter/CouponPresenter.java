/*
 * Loads a customer's coupons page by page and saves an order's coupon changes over HTTP, reporting
 * each outcome to whichever view interface was passed to the constructor. The list path sends the
 * session key and paging values in a GET request, parses the body into a CouponEntity and passes
 * its data to ISelected. The save path turns the changed coupons into JSON, sends them in a POST
 * request and reports a numeric code to IEdit. Each constructor fills only one view field, so a
 * presenter serves either listing or saving, and results for the other path are dropped.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.presenter;

import android.app.Activity;

import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.iview.ICouponView;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CouponPresenter {
    /**
     * Set only by the listing constructor and null when built for editing, which is why the list
     * callbacks check it.
     */
    private ICouponView.ISelected mISelected;
    private ICouponView.IEdit mIEdit;
    /**
     * Sent with every list request, and stays null for a presenter built with the IEdit
     * constructor.
     */
    private String mIntentionCustomerId;

    public CouponPresenter(ICouponView.ISelected iView,String intentionCustomerId) {
        this.mISelected = iView;
        this.mIntentionCustomerId=intentionCustomerId;
    }

    public CouponPresenter(ICouponView.IEdit iView) {
        this.mIEdit = iView;
    }

    /**
     * pageNo is sent unchanged as pageNumber, with the page size fixed at 10.
     */
    public void getCouponListData(final Activity activity, String searchKey, int pageNo) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(activity).getSessionKey());
        params.put("intentionCustomerId",mIntentionCustomerId);
        params.put("searchKey", searchKey);
        params.put("pageNumber", String.valueOf(pageNo));
        params.put("pageSize", "10");

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.sales.example/spark/rest/saleOrder/getOwnerCouponList")
                .params(params)
                .execute(new JsonCallback<String>(activity, String.class) {
                             @Override
                             public void onSuccess(String list, Call call, Response response) {
                                 // A missing body, a null entity or missing datas makes the view
                                 // receive null and 0, exactly as a failed request does, so the
                                 // view cannot tell an empty result from an error.
                                 CouponEntity couponEntity = new Gson().fromJson(list, CouponEntity.class);
                                 if (mISelected != null) {
                                     if (couponEntity != null && couponEntity.getDatas() != null) {
                                         mISelected.getCouponListSuccess(couponEntity.getDatas(), couponEntity.getTotalSize());
                                     } else {
                                         mISelected.getCouponListSuccess(null, 0);
                                     }
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 // super.onError runs first, so the base callback's own error
                                 // handling happens before the view is told.
                                 super.onError(call, response, e);
                                 if (mISelected != null) {
                                     mISelected.getCouponListSuccess(null, 0);
                                 }
                             }
                         }

                );
    }

    public void saveCoupon(final Activity activity,String salesOrderId,List<CouponEntity.Bo> changeCouponList){
        // A null or empty list still triggers a save, sending an empty JSON array rather than
        // leaving the field out.
        String couponDetailListJsonStr = "[]";
        if (changeCouponList != null && changeCouponList.size() > 0) {
            Gson gson = new Gson();
            couponDetailListJsonStr = gson.toJson(changeCouponList);
        }

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(activity).getSessionKey());
        params.put("salesOrderId", salesOrderId);
        params.put("couponDetailListJsonStr", couponDetailListJsonStr);

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://api.sales.example/spark/rest/saleOrder/saveCouponDetail")
                .params(params)
                .execute(new JsonCallback<String>(activity, String.class) {
                    @Override
                    public void onSuccess(String orderId, Call call, Response response) {
                        if (mIEdit != null) {
                            // 0 tells the view the save succeeded, and the response body is not
                            // read.
                            mIEdit.saveCouponSuccess(0);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mIEdit != null) {
                            // -1 tells the view the save failed.
                            mIEdit.saveCouponSuccess(-1);
                        }
                    }
                });
    }

}
