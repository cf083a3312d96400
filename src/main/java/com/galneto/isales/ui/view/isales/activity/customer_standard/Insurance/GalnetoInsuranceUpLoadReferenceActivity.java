/*
 * Adds a submit step to the agency reference upload screen it extends. The order comes in as JSON
 * under "json", and the submit button posts the order id, its insurance mailing recipient, phone
 * and address, and the session key. On success it shows a toast, then finishes both itself and the
 * parent screen stored beforehand through bindParentActivity. The parent is kept in a static
 * field, so it must be bound before this screen submits, and it is cleared once finished.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galneto.isales.R;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 上传投保资料并提交售保信息（资料上传同代办资料页，提交后关闭上级页面）
 */
public class GalnetoInsuranceUpLoadReferenceActivity extends GalnetoInsuranceAgencyReferenceActivity {

    /** 提交成功后一并关闭的上级页面 */
    private static Activity mParentActivity;
    private OrderVehicleEntity mOrderVehicleEntity;

    /**
     * Static, so a caller can register its screen before this one starts. Only one parent is held
     * at a time, and a later call replaces it.
     */
    public static void bindParentActivity(Activity mActivity) {
        mParentActivity = mActivity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The parent class reads its own extras first; this class only adds the parsed order.
        super.getBundleExtras(extras);
        mOrderVehicleEntity = new Gson().fromJson(extras.getString("json"), OrderVehicleEntity.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_galneto_insurance_upload_reference;
    }

    @Override
    protected void initViewsAndEvents() {
        // The inherited upload views are set up before the submit button is wired.
        super.initViewsAndEvents();
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /** 创建售保信息 */
    private void commit() {
        // Tagged with this activity so the request can be cancelled by tag.
        OkHttpUtils.post("https://restapi.example/spark/rest/galnetoInsurance/saveGalnetoInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("salesOrderId", mOrderVehicleEntity.getId())
                .params("insurancePostRecipients", mOrderVehicleEntity.getSalesGalnetoInsuranceDetail().getInsurancePostRecipients())
                .params("insurancePostPhone", mOrderVehicleEntity.getSalesGalnetoInsuranceDetail().getInsurancePostPhone())
                .params("insurancePostAddress", mOrderVehicleEntity.getSalesGalnetoInsuranceDetail().getInsurancePostAddress())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "提交成功");
                        if (mParentActivity != null) {
                            mParentActivity.finish();
                            // Cleared so a later screen cannot finish an activity that is already
                            // gone.
                            mParentActivity = null;
                        }
                        finish();
                    }
                });
    }
}
