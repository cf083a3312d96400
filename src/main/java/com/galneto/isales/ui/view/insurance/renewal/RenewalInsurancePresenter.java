/*
 * Builds the server requests for a renewal insurance screen from fields held on
 * RenewalInsuranceActivity, and hands each reply back to that activity. The presenter takes no
 * form arguments and reads the activity's fields directly, so the activity must fill them before
 * it calls save, update or upload. The company lookup fills the activity's datas list and a list
 * of id/name pairs for display. Save and update send nearly the same field set to different
 * endpoints, and both finish through onSaveSuccessNextStpe. Image upload routes the recognition
 * result by card type, and every request is tagged with the activity.
 */
package com.galneto.isales.ui.view.insurance.renewal;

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

public class RenewalInsurancePresenter extends BasePresenter {

    /**
     * Held as the concrete activity type because every method reads and writes fields that only
     * that screen has.
     */
    private RenewalInsuranceActivity mRIActivity;

    public RenewalInsurancePresenter(RenewalInsuranceActivity activity) {
        super(activity);
        mRIActivity = activity;
    }

    /**
     * Fetches the insurance company list with the session key. On success the JSON array is parsed
     * into entities, kept whole on the activity, and reduced to id/name MapEntity pairs. A null or
     * empty reply still calls the activity with an empty pair list.
     */
    public void onRequestGetInsuranceCompany() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getContext()).getSessionKey());
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/insurance/getInsuranceCompany").params(params).tag(getActivity()).execute(new JsonCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The anonymous TypeToken subclass captures the generic List type, so Gson builds
                // CapecpInsuranceEntity elements and not untyped maps.
                Type listType = new TypeToken<List<CapecpInsuranceEntity>>() {
                }.getType();
                List<CapecpInsuranceEntity> datas = new Gson().fromJson(s, listType);
                List<MapEntity> tempDatas = new ArrayList<>();
                if (datas != null && datas.size() > 0) {
                    tempDatas.clear();
                    for (CapecpInsuranceEntity insuranceEntity : datas) {
                        tempDatas.add(new MapEntity(insuranceEntity.getId(), insuranceEntity.getName()));
                    }
                } else {
                    // This is only logged; the code below still runs, so the screen receives an
                    // empty list.
                    Log.e(TAG, "请服务端配置保险公司信息");
                }
                // A null parse result becomes an empty list, so the activity never finds datas
                // null after a successful reply.
                mRIActivity.datas = datas == null ? new ArrayList<>() : datas;
                mRIActivity.onGetInsuranceCompanySuccess(tempDatas);
            }
        });
    }

    /**
     * Creates a new record with type fixed at 3. Optional text fields are sent only when
     * non-empty. The required contact and vehicle fields and the five type flags are always put.
     * On success the raw response string goes to the activity's next-step handler.
     */
    public void onSaveAndNextStep() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getContext()).getSessionKey());
        params.put("type", 3);
        params.put("insuranceCompany", mRIActivity.companyId);
        if (!TextUtils.isEmpty(mRIActivity.payRatio)) params.put("payRatio", mRIActivity.payRatio);
        if (!TextUtils.isEmpty(mRIActivity.customerId)) params.put("customerId", mRIActivity.customerId);
        params.put("insured", mRIActivity.name);
        params.put("tel", mRIActivity.tel);
        params.put("licensePlate", mRIActivity.cph);
        if (!TextUtils.isEmpty(mRIActivity.brandModel)) params.put("brandModel", mRIActivity.brandModel);
        if (!TextUtils.isEmpty(mRIActivity.cjh)) params.put("chassisNumber", mRIActivity.cjh);
        if (!TextUtils.isEmpty(mRIActivity.engineNumber)) params.put("engineNumber", mRIActivity.engineNumber);
        if (!TextUtils.isEmpty(mRIActivity.registrationDate)) params.put("vehicleRegDate", mRIActivity.registrationDate);
        Log.e(TAG, "type>>>>" + mRIActivity.clType);
        params.put("vehicleNature", mRIActivity.clType);
        params.put("lastYearInsuranceCompanyType", mRIActivity.zbType);
        params.put("isRemoteLicensePlate", mRIActivity.cpType);
        params.put("isInsuranceOut2Day", mRIActivity.tbType);
        params.put("isAddOtherInsurance", mRIActivity.xzType);
        // Identity attachments are added only when zbType or cpType equals 1. If clType is 0, both
        // identity images and paperworkNumber are sent; any other clType sends only
        // businessLicenseAnnex. Example: zbType 0, cpType 1 and clType 2 send businessLicenseAnnex
        // and none of the identity fields.
        if (mRIActivity.zbType == 1 || mRIActivity.cpType == 1) {
            if (mRIActivity.clType == 0) {
                params.put("identityAnnex", mRIActivity.sfzzm);
                params.put("identityOppositeAnnex", mRIActivity.sfzbm);
                params.put("paperworkNumber", mRIActivity.iDCardNo);
            } else params.put("businessLicenseAnnex", mRIActivity.yyzz);
        }
        params.put("drivingLicenseAnnex", mRIActivity.xsz);
        params.put("drivingLicenseAnnex2", mRIActivity.xszfy);
        // The previous-year attachment and the eleven inspection photos are checked one by one, so
        // an empty slot is left out and the server sees only the keys that were filled.
        if (!TextUtils.isEmpty(mRIActivity.snbd)) params.put("lastYearInsuranceAnnex", mRIActivity.snbd);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto1)) params.put("inspectionCarPhoto1", mRIActivity.inspectionCarPhoto1);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto2)) params.put("inspectionCarPhoto2", mRIActivity.inspectionCarPhoto2);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto3)) params.put("inspectionCarPhoto3", mRIActivity.inspectionCarPhoto3);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto4)) params.put("inspectionCarPhoto4", mRIActivity.inspectionCarPhoto4);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto5)) params.put("inspectionCarPhoto5", mRIActivity.inspectionCarPhoto5);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto6)) params.put("inspectionCarPhoto6", mRIActivity.inspectionCarPhoto6);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto7)) params.put("inspectionCarPhoto7", mRIActivity.inspectionCarPhoto7);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto8)) params.put("inspectionCarPhoto8", mRIActivity.inspectionCarPhoto8);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto9)) params.put("inspectionCarPhoto9", mRIActivity.inspectionCarPhoto9);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto10)) params.put("inspectionCarPhoto10", mRIActivity.inspectionCarPhoto10);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto11)) params.put("inspectionCarPhoto11", mRIActivity.inspectionCarPhoto11);

        OkHttpUtils.post("https://restapi.sales.example/spark/rest/galnetoInsurance/createGalnetoInsurance").params(params).tag(getActivity()).execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRIActivity.onSaveSuccessNextStpe(s);
            }
        });
    }

    /**
     * Edits the record identified by insuranceId with the same conditional field rules as
     * onSaveAndNextStep. It sends no type, and it puts the name under insuredName instead of
     * insured. A field added to one of these two methods has to be added to the other by hand to
     * keep them matching.
     */
    public void onUpdateAndNextStep() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getContext()).getSessionKey());
        params.put("insuranceId", mRIActivity.insuranceId);
        params.put("insuranceCompany", mRIActivity.companyId);
        if (!TextUtils.isEmpty(mRIActivity.payRatio)) params.put("payRatio", mRIActivity.payRatio);
        if (!TextUtils.isEmpty(mRIActivity.customerId)) params.put("customerId", mRIActivity.customerId);
        params.put("insuredName", mRIActivity.name);
        params.put("tel", mRIActivity.tel);
        params.put("licensePlate", mRIActivity.cph);
        if (!TextUtils.isEmpty(mRIActivity.brandModel)) params.put("brandModel", mRIActivity.brandModel);
        if (!TextUtils.isEmpty(mRIActivity.cjh)) params.put("chassisNumber", mRIActivity.cjh);
        if (!TextUtils.isEmpty(mRIActivity.engineNumber)) params.put("engineNumber", mRIActivity.engineNumber);
        if (!TextUtils.isEmpty(mRIActivity.registrationDate)) params.put("vehicleRegDate", mRIActivity.registrationDate);
        params.put("vehicleNature", mRIActivity.clType);
        params.put("lastYearInsuranceCompanyType", mRIActivity.zbType);
        params.put("isRemoteLicensePlate", mRIActivity.cpType);
        params.put("isInsuranceOut2Day", mRIActivity.tbType);
        params.put("isAddOtherInsurance", mRIActivity.xzType);
        // Same identity rule as in onSaveAndNextStep: the check on zbType and cpType comes first,
        // then clType chooses between the identity set and the business licence.
        if (mRIActivity.zbType == 1 || mRIActivity.cpType == 1) {
            if (mRIActivity.clType == 0) {
                params.put("identityAnnex", mRIActivity.sfzzm);
                params.put("identityOppositeAnnex", mRIActivity.sfzbm);
                params.put("paperworkNumber", mRIActivity.iDCardNo);
            } else params.put("businessLicenseAnnex", mRIActivity.yyzz);
        }
        params.put("drivingLicenseAnnex", mRIActivity.xsz);
        params.put("drivingLicenseAnnex2", mRIActivity.xszfy);
        if (!TextUtils.isEmpty(mRIActivity.snbd)) params.put("lastYearInsuranceAnnex", mRIActivity.snbd);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto1)) params.put("inspectionCarPhoto1", mRIActivity.inspectionCarPhoto1);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto2)) params.put("inspectionCarPhoto2", mRIActivity.inspectionCarPhoto2);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto3)) params.put("inspectionCarPhoto3", mRIActivity.inspectionCarPhoto3);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto4)) params.put("inspectionCarPhoto4", mRIActivity.inspectionCarPhoto4);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto5)) params.put("inspectionCarPhoto5", mRIActivity.inspectionCarPhoto5);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto6)) params.put("inspectionCarPhoto6", mRIActivity.inspectionCarPhoto6);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto7)) params.put("inspectionCarPhoto7", mRIActivity.inspectionCarPhoto7);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto8)) params.put("inspectionCarPhoto8", mRIActivity.inspectionCarPhoto8);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto9)) params.put("inspectionCarPhoto9", mRIActivity.inspectionCarPhoto9);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto10)) params.put("inspectionCarPhoto10", mRIActivity.inspectionCarPhoto10);
        if (!TextUtils.isEmpty(mRIActivity.inspectionCarPhoto11)) params.put("inspectionCarPhoto11", mRIActivity.inspectionCarPhoto11);

        OkHttpUtils.post("https://restapi.sales.example/spark/rest/galnetoInsurance/updateInsuranceCustomer").params(params).tag(getActivity()).execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRIActivity.onSaveSuccessNextStpe(s);
            }
        });
    }

    /**
     * Sends a base64-encoded JPG to image recognition along with cardType. The same cardType then
     * routes the reply. A value of 1 passes the raw string to the ID card handler. A value of 6
     * first parses the string into DrivingLicenseEntity. Any other value gets no callback.
     * cardType is final because the anonymous callback reads it after this method has returned.
     */
    public void onRequestUpload(String base64Data, final int cardType) {
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/common/imageIdentification").tag(getActivity()).params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey()).params("imageType", "JPG").params("cardType", cardType).params("imgStr", base64Data).execute(new DialogCallback<String>(getActivity(), String.class, "识别中...") {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (cardType == 1) mRIActivity.onIDCardPictureRecognition(s);
                else if (cardType == 6) {
                    DrivingLicenseEntity entity = new Gson().fromJson(s, DrivingLicenseEntity.class);
                    mRIActivity.onDrivingLicensePictureRecognition(entity);
                }
            }
        });
    }

}
