/*
 * Does the network work for the add-insurance screen: it loads the company list, sends a create or
 * an update request built from the activity's fields, and uploads an image for recognition. Every
 * request is tagged with the activity. Each success callback passes the response back through one
 * of the activity's methods. Save and update read the activity's fields at the moment they are
 * called, so the activity must fill companyId, name, tel, clType and the file-path fields first.
 */
package com.galneto.isales.ui.view.insurance.add;

import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.insurance.CapecpInsuranceEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewAddInsurancePresenter extends BasePresenter {
    /**
     * The concrete activity type is kept because the presenter reads and writes its package-level
     * fields directly, not through an interface.
     */
    private NewAddInsuranceActivity mNAIActivity;

    public NewAddInsurancePresenter(NewAddInsuranceActivity mNAIActivity) {
        super(mNAIActivity);
        this.mNAIActivity = mNAIActivity;
    }

    /**
     * 获取数据
     */
    public void onRequestGetInsuranceCompany() {
        String url = "https://restapi.service.example/spark/rest/insurance/getInsuranceCompany";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getContext()).getSessionKey());
        // JsonCallback with String.class hands over the raw response body, and the JSON is parsed
        // by hand below.
        OkHttpUtils.get(url).params(params).tag(getActivity()).execute(new JsonCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Type type = new TypeToken<List<CapecpInsuranceEntity>>() {
                }.getType();
                // The body is parsed as a JSON array of CapecpInsuranceEntity; a body of JSON null
                // yields a null list, which is handled below.
                List<CapecpInsuranceEntity> datas = new Gson().fromJson(s, type);
                // temp gets one id/name MapEntity per company, in server order. For example, two
                // companies give two entries. With no data it stays empty, and the activity is
                // still notified.
                List<MapEntity> temp = new ArrayList<>();
                if (datas != null && datas.size() > 0) {
                    temp.clear();
                    for (CapecpInsuranceEntity entity : datas) {
                        temp.add(new MapEntity(entity.getId(), entity.getName()));
                    }
                } else {
                    Log.e(TAG, "请服务端配置保险公司信息");
                }
                // The activity's datas is never left null, so code indexing into it sees an empty
                // list instead.
                mNAIActivity.datas = datas == null ? new ArrayList<CapecpInsuranceEntity>() : datas;
                mNAIActivity.onGetInsuranceCompanySuccess(temp);
            }
        });
    }

    /**
     * 保存
     */
    public void onSaveAndNextStep() {
        String url = "https://restapi.service.example/spark/rest/galnetoInsurance/createGalnetoInsurance";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getContext()).getSessionKey());
        // Only the create request sends type, fixed at 0; the update request omits it.
        params.put("type", 0);
        params.put("insuranceCompany", mNAIActivity.companyId);
        // TextUtils.isEmpty is true for both null and "", so optional fields are left out of the
        // request entirely rather than sent blank.
        if (!TextUtils.isEmpty(mNAIActivity.payRatio)) {
            params.put("payRatio", mNAIActivity.payRatio);
        }
        params.put("insured", mNAIActivity.name);
        params.put("tel", mNAIActivity.tel);
        params.put("vehicleNature", mNAIActivity.clType);
        if (!TextUtils.isEmpty(mNAIActivity.cph)) {
            params.put("licensePlate", mNAIActivity.cph);
        }
        if (!TextUtils.isEmpty(mNAIActivity.cjh)) {
            params.put("chassisNumber", mNAIActivity.cjh);
        }
        // clType 0 sends the three identity fields, and any other value sends only yyzz. The
        // branch follows the same clType that was sent as vehicleNature.
        if (mNAIActivity.clType == 0) {
            params.put("identityAnnex", mNAIActivity.sfzzm);//身份证正面地址
            params.put("identityOppositeAnnex", mNAIActivity.sfzbm);//身份证反面地址
            params.put("paperworkNumber", mNAIActivity.iDCardNo);//身份证ID
        } else {
            params.put("businessLicenseAnnex", mNAIActivity.yyzz);//营业执照地址
        }
        // clhgz is always sent, even when empty, unlike the optional gcfp below.
        params.put("carCertificateAnnex", mNAIActivity.clhgz);
        if (!TextUtils.isEmpty(mNAIActivity.gcfp)) {
            params.put("voucherAnnex", mNAIActivity.gcfp);
        }
        if(!TextUtils.isEmpty(mNAIActivity.salesOrderId)){//如果存在订单id,进行参数设置
            params.put("salesOrderId", mNAIActivity.salesOrderId);
        }
        OkHttpUtils.post(url).params(params).tag(getActivity()).execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The raw response string goes to onSaveSuccessNextStpe, which interprets it;
                // failures are left to DialogCallback.
                mNAIActivity.onSaveSuccessNextStpe(s);
            }
        });
    }

    /**
     * 更新
     */
    public void onUpdateAndNextStep() {
        // The update request mirrors create with three differences: insuranceId names the record,
        // the insured's name goes under insuredName instead of insured, and no type is sent.
        String url = "https://restapi.service.example/spark/rest/galnetoInsurance/updateInsuranceCustomer";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getContext()).getSessionKey());
        params.put("insuranceId", mNAIActivity.insuranceId);
        params.put("insuranceCompany", mNAIActivity.companyId);
        if (!TextUtils.isEmpty(mNAIActivity.payRatio)) {
            params.put("payRatio", mNAIActivity.payRatio);
        }
        params.put("insuredName", mNAIActivity.name);
        params.put("tel", mNAIActivity.tel);
        params.put("vehicleNature", mNAIActivity.clType);
        if (!TextUtils.isEmpty(mNAIActivity.cph)) {
            params.put("licensePlate", mNAIActivity.cph);
        }
        if (!TextUtils.isEmpty(mNAIActivity.cjh)) {
            params.put("chassisNumber", mNAIActivity.cjh);
        }
        if (mNAIActivity.clType == 0) {
            params.put("identityAnnex", mNAIActivity.sfzzm);//身份证正面地址
            params.put("identityOppositeAnnex", mNAIActivity.sfzbm);//身份证反面地址
            params.put("paperworkNumber", mNAIActivity.iDCardNo);//身份证ID
        } else {
            params.put("businessLicenseAnnex", mNAIActivity.yyzz);//营业执照地址
        }
        params.put("carCertificateAnnex", mNAIActivity.clhgz);
        if (!TextUtils.isEmpty(mNAIActivity.gcfp)) {
            params.put("voucherAnnex", mNAIActivity.gcfp);
        }
        if(!TextUtils.isEmpty(mNAIActivity.salesOrderId)){//如果存在订单id,进行参数设置
            params.put("salesOrderId", mNAIActivity.salesOrderId);
        }
        OkHttpUtils.post(url).params(params).tag(getActivity()).execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Update and create share one success handler, so the activity treats both
                // responses the same way.
                mNAIActivity.onSaveSuccessNextStpe(s);
            }
        });
    }

    /**
     * imgStr is sent in the form body unchanged, with imageType and cardType fixed. The
     * recognition result string is handed to onIDCardPictureRecognition.
     */
    public void onRequestUpload(String imgStr) {
        String url = "https://restapi.service.example/spark/rest/common/imageIdentification";
        OkHttpUtils.post(url)
                .tag(getActivity())
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                .params("imageType", "JPG")
                .params("cardType", 1)
                .params("imgStr", imgStr)
                .execute(new DialogCallback<String>(getActivity(), String.class, "识别中...") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mNAIActivity.onIDCardPictureRecognition(s);
                    }
                });
    }
}
