/*
 * Wraps the customer screens' server calls: it loads the channel list, gets the next follow-up
 * date for a level, checks whether a mobile number already exists, and saves a customer. Each
 * method builds an OkHttpUtils GET or POST that carries the user's session key and is tagged with
 * the hosting activity. The callback's onSuccess then hands the parsed body to a list or listener
 * the caller supplied. The constructor fixes which activity the presenter holds, and the save
 * method reads form values straight from that activity's fields, so its mode argument must match.
 * A boolean flag lets only one existence check run at a time.
 */
package com.galneto.isales.ui.view.isales.customer;

import android.text.TextUtils;

import com.galneto.isales.bean.IChannelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ParamsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CustomerPresenter extends BasePresenter {

    /**
     * Gate for isCheckCustomer: true means no check is in flight. It is cleared when a check
     * starts and set again on success or error, so calls made in between are dropped without any
     * callback.
     */
    private boolean isNotNull;
    /**
     * Set only by the edit-activity constructor and read only when save is called with a nonzero
     * mode; otherwise it stays null.
     */
    private CustomerEditActivity mEditActivity;
    /**
     * Set only by the add-activity constructor; a save with mode 0 reads every form field from it.
     */
    private CustomerAddActivity mAddActivity;


    public CustomerPresenter(CustomerEditActivity mActivity) {
        super(mActivity);

        this.mEditActivity = mActivity;
        // Starting true lets the first existence check go out.
        isNotNull =true;
    }

    public CustomerPresenter(CustomerAddActivity mActivity)
    {
        super(mActivity);
        this.mAddActivity = mActivity;
        isNotNull =true;
    }


    //获取渠道数据
    public void onRequestGetChannelData(final List<IChannelEntity> channelData) {
        // The caller's list is filled in place rather than returned; the request is asynchronous,
        // so the list only changes after this method has returned.
        String url = "https://api.sales.example/spark/rest/common/selectData/getChannelAll";

        GetRequest getRequest = OkHttpUtils.get(url)
                .tag(getActivity())
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                ;

        getRequest.execute(new JsonCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // The body arrives as a raw string and is parsed here into a list of
                // IChannelEntity through a TypeToken, which keeps the generic element type that
                // would otherwise be erased.
                Type type = new TypeToken<List<IChannelEntity>>(){}.getType();
                Gson gson = new Gson();
                List<IChannelEntity> returnEntity = gson.fromJson(result, type);

                // A null or empty parse keeps the caller's existing entries; only a non-empty
                // result replaces them, and the list is cleared first so no old channel survives
                // alongside the new ones.
                if (returnEntity != null && returnEntity.size() > 0) {
                    channelData.clear();
                    channelData.addAll(returnEntity);
                }
            }
        });
    }

    //根据级别获取下次跟进日期
    public void onRequestGetNextTrackingDate(String level,
                                             final OnNextTrackingDateListener listener) {
        // The level is sent as a query parameter, and the server's body is passed to the listener
        // unparsed, as a string.
        String url = "https://api.sales.example/spark/rest/track/getNextDateByLevel";

        GetRequest getRequest = OkHttpUtils.get(url)
                .tag(getActivity())
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                .params("level", level);

        getRequest.execute(new JsonCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // With a null listener the request still runs, but its result is discarded.
                if (listener != null)
                    listener.onNextTrackingDate(result);
            }
        });
    }

    //是否已经存在客户信息
    public void isCheckCustomer(String mobile, final OnCheckCustomerListener listener)
    {
        // Only one check runs at a time: a second call while the flag is false returns at once,
        // and its listener is never called.
        if(isNotNull) {
            isNotNull = false;
            String url = "https://api.sales.example/spark/rest/sales/intention_customer/getIntentionCustomerExist";

            GetRequest getRequest = OkHttpUtils.get(url)
                    .tag(getActivity())
                    .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                    .params("mobile", mobile);

            getRequest.execute(new JsonCallback<String>(getActivity(),String.class) {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    // The first argument is 1 when the body is null or empty and 0 otherwise; for
                    // example, a body of text gives onCheckCustomer(0, body).
                    if(listener != null)
                        listener.onCheckCustomer((TextUtils.isEmpty(result)) ? 1 : 0, result);
                    // The flag is reset after the listener returns, which re-enables checks.
                    isNotNull = true;
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The error path must also reset the flag, or every later check would be
                    // dropped for the presenter's lifetime.
                    super.onError(call, response, e);
                    isNotNull = true;
                }
            });
        }
    }
    //客户是否已经存在
    public void onRequestCustomerExist(String mobile, String intentionCustomerId
            , final OnCheckCustomerListener listener)
    {
        // Sends both the mobile number and the id of the customer being edited; the JsonCallback
        // parses the body into a Boolean, which is handed to onCustomerExist.
        String url = "https://api.sales.example/spark/rest/sales/intention_customer/getIsExistRepeatICByGroup";

        GetRequest getRequest = OkHttpUtils.get(url)
                .tag(getActivity())
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey())
                .params("mobile", mobile)
                .params("intentionCustomerId", intentionCustomerId)
                ;

        getRequest.execute(new JsonCallback<Boolean>(getActivity(), Boolean.class) {
            @Override
            public void onSuccess(Boolean result, Call call, Response response) {
                if(listener != null)
                    listener.onCustomerExist(result);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    //保存信息
    public void onRequestSaveCutomerInfo(final int mode, final int handleType, final OnSaveInfoSuccessListener listener)
    {
        // url is assigned on every branch below, so the POST always has a target.
        String url;
        // One HttpParams object collects every form field; ParamsUtils.init receives that same
        // object again for each put.
        HttpParams params = new HttpParams();
        // Mode 0 reads from the add activity and needs the add-activity constructor; any other
        // mode reads from the edit activity and needs the edit-activity constructor, since the
        // other field stays null.
        if(mode == 0)
        {
            ParamsUtils.init(params).put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
            ParamsUtils.init(params).put("type", mAddActivity.type);
            ParamsUtils.init(params).put("compName", mAddActivity.compName);
            ParamsUtils.init(params).put("post", mAddActivity.post);
            ParamsUtils.init(params).put("name", mAddActivity.name);
            ParamsUtils.init(params).put("mobile",  mAddActivity.mobile);
            ParamsUtils.init(params).put("email", mAddActivity.email);
            ParamsUtils.init(params).put("sex", mAddActivity.sex);
            ParamsUtils.init(params).put("province", mAddActivity.province);
            ParamsUtils.init(params).put("city", mAddActivity.city);
            ParamsUtils.init(params).put("area", mAddActivity.area);
            ParamsUtils.init(params).put("address", mAddActivity.address);
            ParamsUtils.init(params).put("level", mAddActivity.level);
            ParamsUtils.init(params).put("brandId", mAddActivity.brandId);
            ParamsUtils.init(params).put("seriesId", mAddActivity.seriesId);
            ParamsUtils.init(params).put("modeId", mAddActivity.modeId);
            ParamsUtils.init(params).put("buyType",  mAddActivity.buyType);
            ParamsUtils.init(params).put("sourceType", mAddActivity.sourceType);
            ParamsUtils.init(params).put("imgUrl", mAddActivity.imgUrl);
            ParamsUtils.init(params).put("label", mAddActivity.label);
            ParamsUtils.init(params).put("baseRemark", mAddActivity.baseRemark);
            ParamsUtils.init(params).put("im", mAddActivity.qqwx);
            ParamsUtils.init(params).put("marriage", mAddActivity.marriage);
            ParamsUtils.init(params).put("hasChildren", mAddActivity.hasChildren);
            ParamsUtils.init(params).put("birthday", mAddActivity.birthday);
            ParamsUtils.init(params).put("visitType", mAddActivity.visitType);
            ParamsUtils.init(params).put("visitTimeType", mAddActivity.visitTimeType);
            ParamsUtils.init(params).put("oldCustomerName", mAddActivity.oldCustomerName);
            ParamsUtils.init(params).put("oldCustomerTel", mAddActivity.oldCustomerTel);
            ParamsUtils.init(params).put("oldCustomerRemark", mAddActivity.oldCustomerRemark);
            // A trackMode of -1 leaves the field out of the request entirely, so no follow-up mode
            // is sent.
            if(mAddActivity.trackMode != -1) ParamsUtils.init(params).put("trackMode", mAddActivity.trackMode);
            ParamsUtils.init(params).put("remark", mAddActivity.remark);
            ParamsUtils.init(params).put("nextRemark", mAddActivity.nextRemark);
            ParamsUtils.init(params).put("nextTrackDate", mAddActivity.nextTrackDate);
            // Location fields come from the add activity's mLocationEntity, which is dereferenced
            // directly and so must be set before saving; the edit branch sends no location.
            ParamsUtils.init(params).put("longitude", mAddActivity.mLocationEntity.getLongitude());
            ParamsUtils.init(params).put("latitude", mAddActivity.mLocationEntity.getLatitude());
            ParamsUtils.init(params).put("provinceLbs", mAddActivity.mLocationEntity.getProvince());
            ParamsUtils.init(params).put("cityLbs", mAddActivity.mLocationEntity.getCity());
            ParamsUtils.init(params).put("areaLbs", mAddActivity.mLocationEntity.getDistrict());
            ParamsUtils.init(params).put("ageType", mAddActivity.ageType);
            // The secondary model id and name are sent under the contrastmode keys.
            ParamsUtils.init(params).put("contrastmode",mAddActivity.secondarymodeId);
            ParamsUtils.init(params).put("contrastmodename",mAddActivity.secondaryname);
            ParamsUtils.init(params).put("channel", mAddActivity.channel);
            ParamsUtils.init(params).put("channelName", mAddActivity.channelName);
            ParamsUtils.init(params).put("channelConcrete", mAddActivity.concrete);
            ParamsUtils.init(params).put("channelConcreteName", mAddActivity.concreteName);

            // A handleType of 0 creates a new customer; any other value modifies an existing one
            // and adds the customer id and updateType.
            if(handleType == 0) {
                url = "https://api.sales.example/spark/rest/sales/intention_customer/createIntentionCustomer";
            }
            else {
                ParamsUtils.init(params).put("intentionCustomerId", mAddActivity.customerId);
                ParamsUtils.init(params).put("updateType", mAddActivity.updateType);

                url = "https://api.sales.example/spark/rest/sales/intention_customer/modifyIntentionCustomer";
            }
        }
        else
        {
            // The edit branch always targets the modify endpoint and has no handleType split. It
            // omits the trackMode, remark, next-track and location fields that the add branch
            // sends.
            ParamsUtils.init(params).put("sessionKey",UserUtils.getInstance(getActivity()).getSessionKey());
            ParamsUtils.init(params).put("intentionCustomerId", mEditActivity.customerId);
            ParamsUtils.init(params).put("type", mEditActivity.type);
            ParamsUtils.init(params).put("sex",  mEditActivity.sex);
            ParamsUtils.init(params).put("compName", mEditActivity.compName);
            ParamsUtils.init(params).put("post", mEditActivity.post);
            ParamsUtils.init(params).put("email", mEditActivity.email);
            ParamsUtils.init(params).put("name", mEditActivity.name);
            ParamsUtils.init(params).put("mobile",  mEditActivity.mobile);
            ParamsUtils.init(params).put("province", mEditActivity.province);
            ParamsUtils.init(params).put("city", mEditActivity.city);
            ParamsUtils.init(params).put("area", mEditActivity.area);
            // Optional fields in this branch go through putNotNull rather than put, unlike in the
            // add branch.
            ParamsUtils.init(params).putNotNull("address",  mEditActivity.address);
            ParamsUtils.init(params).put("level", mEditActivity.level);
            ParamsUtils.init(params).put("brandId", mEditActivity.brandId);
            ParamsUtils.init(params).put("seriesId", mEditActivity.seriesId);
            ParamsUtils.init(params).put("modeId", mEditActivity.modeId);
            ParamsUtils.init(params).put("buyType",  mEditActivity.buyType);
            ParamsUtils.init(params).put("sourceType", mEditActivity.sourceType);
            ParamsUtils.init(params).put("imgUrl", mEditActivity.imgUrl);
            ParamsUtils.init(params).putNotNull("label", mEditActivity.label);
            ParamsUtils.init(params).putNotNull("baseRemark", mEditActivity.baseRemark);
            ParamsUtils.init(params).putNotNull("im", mEditActivity.qqwx);
            ParamsUtils.init(params).put("marriage", mEditActivity.marriage);
            ParamsUtils.init(params).put("hasChildren", mEditActivity.hasChildren);
            ParamsUtils.init(params).put("birthday", mEditActivity.birthday);
            ParamsUtils.init(params).put("visitType", mEditActivity.visitType);
            ParamsUtils.init(params).putNotNull("visitTimeType", mEditActivity.visitTimeType);
            ParamsUtils.init(params).putNotNull("oldCustomerName", mEditActivity.oldCustomerName);
            ParamsUtils.init(params).putNotNull("oldCustomerTel", mEditActivity.oldCustomerTel);
            ParamsUtils.init(params).putNotNull("oldCustomerRemark", mEditActivity.oldCustomerRemark);
            ParamsUtils.init(params).put("contrastmode",mEditActivity.secondarymodeId);
            ParamsUtils.init(params).put("contrastmodename",mEditActivity.secondaryname);
            ParamsUtils.init(params).put("channel", mEditActivity.channel);
            ParamsUtils.init(params).put("channelName", mEditActivity.channelName);
            ParamsUtils.init(params).put("channelConcrete", mEditActivity.concrete);
            ParamsUtils.init(params).put("channelConcreteName", mEditActivity.concreteName);
            ParamsUtils.init(params).put("ageType",  mEditActivity.ageType);

            url = "https://api.sales.example/spark/rest/sales/intention_customer/modifyIntentionCustomer";
        }

        // All collected params are attached to a single POST tagged with the activity.
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(getActivity())
                .params(params);

        postRequest.execute(new DialogCallback<String>(getActivity(),String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // The listener receives handleType rather than the server body, so the caller
                // learns whether it created or modified a customer; this callback reports nothing
                // on failure.
                if(listener != null)
                    listener.onSaveInfoSuccess(handleType);
            }
        });
    }

    /**
     * Shared by two requests: isCheckCustomer calls onCheckCustomer and onRequestCustomerExist
     * calls onCustomerExist, so an implementer must handle both.
     */
    public interface OnCheckCustomerListener
    {
        void onCheckCustomer(int isCheck, String result);
        void onCustomerExist(boolean exist);
    }

    public interface OnNextTrackingDateListener
    {
        void onNextTrackingDate(String result);
    }

    public interface OnSaveInfoSuccessListener
    {
        /**
         * type echoes the handleType passed to the save call.
         */
        void onSaveInfoSuccess(int type);
    }
}
