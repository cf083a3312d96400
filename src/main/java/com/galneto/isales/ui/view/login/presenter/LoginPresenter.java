/*
 * Runs login for LoginActivity. When a user is stored, the constructor restores the last account
 * and company id and may start a single location fix, which onCompleteLocation stores before
 * stopping the locator. login posts the credentials plus whatever location is held. loginSuccess
 * saves the session and location, resets message and cache state, then picks a code for
 * onLoginSuccess: 0 for a password change, 1 for a company choice, 2 to 6 for the assistant role.
 * onDestroy releases the locator.
 */
package com.galneto.isales.ui.view.login.presenter;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.listener.OnLocationCallback;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.manager.MessageManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.utils.JPushUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.location.LocationEntity;
import com.galneto.isales.utils.location.LocationUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPresenter extends BasePresenter implements OnLocationCallback.OnCompleteLocationListener {

    private LoginActivity mLoginActivity;
    private LocationUtils mLocationUtils;
    public UserEntity userEntity;
    /**
     * Sent with every login. It may be cleared by isCompId when the stored company is not in the
     * server's list.
     */
    public String compId ;

    public LoginPresenter(LoginActivity activity) {
        super(activity);
        mLoginActivity = activity;
        mLocationUtils = new LocationUtils(mLoginActivity, new OnLocationCallback(this));
        // Created empty so login can read coordinates even if no location fix ever arrives.
        mLocationEntity= new LocationEntity();
        userEntity = UserUtils.getInstance(mLoginActivity).getUser();
        if (userEntity != null) {
            mLoginActivity.onHistoryLoginAccount(KPApplication.getConfig().getAccount() + "");
            compId = KPApplication.getConfig().getCompId();

            // Location is requested only when the stored user's getIsNeedGetLbs is non-zero;
            // otherwise login sends the empty entity's values.
            if (userEntity.getIsNeedGetLbs() != 0){
                mLocationUtils.onStart();
            }
        }
    }

    public void login(String account, String pwd) {

        HttpParams params = new HttpParams();
        params.put("userName", account);
        params.put("userPwd", pwd);
        params.put("compId", compId);
        params.put("longitude", mLocationEntity.getLongitude());
        params.put("latitude", mLocationEntity.getLatitude());
        params.put("provinceLbs", mLocationEntity.getProvince());
        params.put("cityLbs", mLocationEntity.getCity());
        params.put("areaLbs", mLocationEntity.getDistrict());
        params.put("clientType", 3);
        params.put("deviceId", SystemUitls.getSystemUniqueIdentifier(mActivity));
        params.put("appVersion", VersionUtils.getVersionCode(mActivity));

        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/userMgr/login")
                .tag(getActivity())
                .params(params);

        postRequest.execute(new JsonCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                UserEntity entity = new Gson().fromJson(s, UserEntity.class);
                // A null result from Gson is treated as a failed login rather than passed on.
                if (entity != null){
                    loginSuccess(entity,account);
                }
                else {
                    mLoginActivity.onLoginFail();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mLoginActivity.onLoginFail();
            }
        });

    }

    private void loginSuccess(UserEntity entity, String account) {

        KPApplication.getConfig().setAccount(account);//保存帐号
        KPApplication.getConfig().setLongitude(mLocationEntity.getLongitude()); // 保存经度
        KPApplication.getConfig().setLatitude(mLocationEntity.getLatitude());   //保存纬度
        KPApplication.getConfig().setProvince(mLocationEntity.getProvince());
        KPApplication.getConfig().setCity(mLocationEntity.getCity());
        KPApplication.getConfig().setDistrict(mLocationEntity.getDistrict());
        // The session key is written both to the persistent config and to KPApplication's static
        // copy.
        KPApplication.getConfig().setSessionKey(entity.getSessionKey());
        KPApplication.setSessionKey(entity.getSessionKey());
        UserUtils.getInstance(getActivity()).saveUser(entity);

        MessageManager.getInstance(getActivity()).saveJSJL(false);//转化线索消息界面
        MessageManager.getInstance(getActivity()).saveSRGH(false);//收入归户消息界面
        ACacheUitls.get(getActivity()).remove("BANK_CARD");

        MobclickAgent.onProfileSignIn("" + entity.getUserId());
        JPushUtils.resetAliasPush(getActivity().getApplicationContext());

        // A flag of 1 returns code 0 straight away and skips the company and role checks;
        // setModify(false) records that a change is pending.
        if (entity.getIsNeedModifyPassord() == 1) { // 需要修改密码
            KPApplication.setIsModify(false);
            UserUtils.getInstance(mContext).setModify(false);

            mLoginActivity.onLoginSuccess(0);
        } else {
            KPApplication.setIsModify(true);
            UserUtils.getInstance(mContext).setModify(true);

            // The company choice is needed only when the user has more than one company and the
            // remembered compId is not among them. For example, two companies and an empty compId
            // make isCompId false, so the result is code 1.
            if (entity.getCompanyList().size() > 1 && !isCompId(entity)){
                mLoginActivity.onLoginSuccess(1);   // 切换公司
                return;
            }

            // The aide value stored in config and the code passed to the activity differ: sales
            // 1/2, proxy 2/3, finance 3/4, other no-permission roles 5/5, and users with
            // permissions 4/6.
            if (PowerManager.hasAnyModulePermission(mActivity)) {
                if (PowerManager.isSales(mActivity)) {
                    KPApplication.getConfig().setCurrentAide(1);
                    mLoginActivity.onLoginSuccess(2);  //运营商助手
                }
                else if (PowerManager.isProxy(mActivity)) {
                    KPApplication.getConfig().setCurrentAide(2);
                    mLoginActivity.onLoginSuccess(3); //渠道助手
                }
                else if (PowerManager.isFinance(mActivity)) {
                    KPApplication.getConfig().setCurrentAide(3);
                    mLoginActivity.onLoginSuccess(4);  //财务助手
                }
                else {
                    KPApplication.getConfig().setCurrentAide(5);
                    mLoginActivity.onLoginSuccess(5);  // 客服助手
                }
            }
            else {
                KPApplication.getConfig().setCurrentAide(4);
                mLoginActivity.onLoginSuccess(6);  // 业务员助手
            }
        }
    }

    private LocationEntity mLocationEntity;

    /**
     * 高德定位回调
     *
     * @param msg
     */
    @Override
    public void onCompleteLocation(Message msg) {
        // msg.obj is expected to hold the AMapLocation delivered by OnLocationCallback.
        AMapLocation aMapLocation = (AMapLocation) msg.obj;
        mLocationEntity = mLocationUtils.getLocationStr(aMapLocation);
        // Stopping after the first callback makes this a single fix rather than continuous
        // tracking.
        mLocationUtils.onStop();
        Log.e("Location", "位置：" + mLocationEntity.getAddress());

        // The result is stored whether or not the error code is zero; the outcome is only logged.
        if (mLocationEntity.getErrorCode() == 0) {
            Log.e("Location", "定位成功");

        } else {
            Log.e("Location", "定位失败");
        }
    }


    /**
     * Returns false at once for an empty compId. Otherwise it scans the company list for a
     * matching id, and on a miss it clears compId so the stale id is not sent again.
     */
    private boolean isCompId(UserEntity userEntity){
        if (TextUtils.isEmpty(compId)){
            return false;
        }
        List<UserEntity.CompanyListBean> bean = userEntity.getCompanyList();
        for (int i=0;i<bean.size();i++){
            if (compId.equals(bean.get(i).getCompanyId())){
                return true;
            }
        }
        compId = "";
        return  false;
    }

    /**
     * Must be called when the screen goes away, so the location client is released.
     */
    public void onDestroy() {
        mLocationUtils.onDestroy();
    }
}
