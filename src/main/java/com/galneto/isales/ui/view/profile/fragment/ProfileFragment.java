/*
 * Shows the signed-in user's profile screen: avatar, name, account, current company and app
 * version, plus rows that open other screens, clear caches or log out. initViewsAndEvents runs
 * once the layout is bound. It registers with EventBus, picks icons and colors by the isHaima
 * flag, builds the two confirm dialogs and fills the header from the stored user. The header is
 * refreshed again on an UpdateProfileEvent, and when the company switcher returns RESULT_OK for
 * request code 0. Logout posts the session key and, on success, clears local session state before
 * opening LoginActivity. onDestroy drops the EventBus registration.
 */
package com.galneto.isales.ui.view.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.HelpFilesEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.manager.DataCleanManager;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.LabelBtnLayout;
import com.galneto.isales.listener.OnAliasCallback;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.UpdateProfileEvent;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.ui.view.login.OnlineServiceActivity;
import com.galneto.isales.ui.view.profile.activity.AboutActivity;
import com.galneto.isales.ui.view.profile.activity.FeedbackActivity;
import com.galneto.isales.ui.view.profile.activity.HelpFilesItemActivity;
import com.galneto.isales.ui.view.profile.activity.ModifyPwdActivity;
import com.galneto.isales.ui.view.profile.activity.ProfileInfoActivity;
import com.galneto.isales.ui.view.profile.activity.PushSetActivity;
import com.galneto.isales.ui.view.profile.activity.SwitchCompanyActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileFragment extends BaseBeforeFragment {

    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.llNetLayout)
    LinearLayout llNetLayout;
    @BindView(R.id.lbCurrentCampany)
    LabelBtnLayout lbCurrentCompany;
    @BindView(R.id.lbVersionInfo)
    LabelBtnLayout lbVersionInfo;
    @BindView(R.id.lbModifyPwd)
    LabelBtnLayout mLbModifyPwd;
    @BindView(R.id.lbOnlineService)
    LabelBtnLayout lbOnlineService;
    @BindView(R.id.lbFeekback)
    LabelBtnLayout mLbFeekback;
    @BindView(R.id.lbHelpDoc)
    LabelBtnLayout mLbHelpDoc;
    @BindView(R.id.lbMsgNotify)
    LabelBtnLayout mLbMsgNotify;
    @BindView(R.id.lbClearCache)
    LabelBtnLayout mLbClearCache;
    @BindView(R.id.toolbar)
    ArthurToolbar mToolbar;

    /**
     * Bundle key under which getInstance stores the int that initViewsAndEvents later reads into
     * key.
     */
    private static final String KEY_TAG = "ProfileFragment";
    private UserEntity mUserEntity;
    private CustomDialog mLogOutDialog;
    private CustomDialog mClearCacheDialog;
    private ACacheUitls mACacheUitls;
    /**
     * Decides the toolbar's left button: 0 leaves the buttons disabled, and any other value shows
     * a back image that calls the host activity's onBackPressed.
     */
    private int key = 0;

    /**
     * putSerializable boxes the int as an Integer, and getInt reads it back as its int value, so
     * getInstance(1) gives a screen with a back button and getInstance(0) gives one without.
     */
    public static ProfileFragment getInstance(int key) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle b = new Bundle();
        b.putSerializable(KEY_TAG, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments are read without a null check, so this fragment must be created through
        // getInstance rather than the plain constructor.
        key = getArguments().getInt(KEY_TAG);
        // The guard is needed because greenrobot EventBus throws when the same subscriber
        // registers twice, which could happen if the views are initialised again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initThemeSkin();
        initDialog();
        initLoadData();
        // Sets the offline banner from connectivity at startup; later changes arrive through the
        // public onNetChange.
        onNetChange(NetUtils.isNetworkAvailable(mContext));
    }

    /**
     * Each row icon and the toolbar colors come from either the Haima resource set or the default
     * one; key alone decides whether a back button is wired.
     */
    protected void initThemeSkin() {
        mLbModifyPwd.setTitleImage(isHaima?R.mipmap.ic_profile_password_haima:R.mipmap.ic_profile_password);
        lbCurrentCompany.setTitleImage(isHaima?R.mipmap.ic_profile_company_haima:R.mipmap.ic_profile_company);
        mLbFeekback.setTitleImage(isHaima?R.mipmap.ic_profile_feedback_haima:R.mipmap.ic_profile_feedback);
        mLbHelpDoc.setTitleImage(isHaima?R.mipmap.ic_help_document_haima:R.mipmap.ic_help_document);
        lbVersionInfo.setTitleImage(isHaima?R.mipmap.ic_profile_version_haima:R.mipmap.ic_profile_version);
        mLbMsgNotify.setTitleImage(isHaima?R.mipmap.ic_profile_notify_haima:R.mipmap.ic_profile_notify);
        mLbClearCache.setTitleImage(isHaima?R.mipmap.ic_profile_wipe_cache_haima:R.mipmap.ic_profile_wipe_cache);
        mToolbar.setBackgroundColor(getResources().getColor(isHaima?R.color.comonHaimabg:R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima?R.color.font_color_haima:R.color.colorNewTitleBlack));
        if(key!=0){
            mToolbar.setBtnEnabled(true, false);
            mToolbar.setLeftImage(isHaima?R.mipmap.ic_common_back_haima:R.mipmap.ic_common_back);
            mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
                @Override
                public void onLeftClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }else{
            mToolbar.setBtnEnabled(false, false);
        }
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        // The listener handles every dialog button: it dismisses first, and only btnConfirm goes
        // on to the logout request, so any other button just closes the dialog.
        mLogOutDialog = new CustomDialog(mContext, "是否退出登录？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogOutDialog.dismiss();
                if (R.id.btnConfirm == v.getId()) {
                    onRequestLogOut();
                }
            }
        });
        // Same pattern as the logout dialog: always dismiss, and clear caches only on btnConfirm.
        mClearCacheDialog = new CustomDialog(mContext, "是否清除缓存？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCacheDialog.dismiss();
                if (R.id.btnConfirm == v.getId()) {
                    onClearCache();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initLoadData() {
        // Assigned before the null-user return, so onClearCache can still use the cache helper
        // when no user is stored.
        mACacheUitls = ACacheUitls.get(mContext);
        mUserEntity = UserUtils.getInstance(mContext).getUser();
        // With no stored user, the header keeps whatever the layout shows by default.
        if (mUserEntity == null) return;
        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error image both come from the user's sex, with theme index 1 for Haima
        // and 0 otherwise, so a missing or failing avatar still shows a sex-specific picture.
        requestOptions.placeholder(CustomerUtils.getSexImage(mUserEntity.getSex(),isHaima?1:0));
        requestOptions.error(CustomerUtils.getSexImage(mUserEntity.getSex(),isHaima?1:0));
        requestOptions.transform(new GlideCircleTransform(mContext));
        // The "" + prefix turns a null avatar URL into the string "null" instead of passing null
        // to Glide.
        Glide.with(mContext)
                .load("" + mUserEntity.getAvatarUrl())
                .apply(requestOptions)
                .into(ivHeader);
        tvName.setText(mUserEntity.getName());
        // Prefers the bound mobile number; a null or empty one falls back to the username.
        if(!TextUtils.isEmpty(mUserEntity.getBindMobile())){
            tvAccount.setText("账号：" + mUserEntity.getBindMobile());
        }else{
            tvAccount.setText("账号：" + mUserEntity.getUsername());
        }
        lbCurrentCompany.setHintText(mUserEntity.getCompany());
        lbVersionInfo.setHintText("当前版本：V" + VersionUtils.getVersionName(mContext));
    }

    /**
     * Shows the offline banner only when the network is unavailable; the null checks allow calls
     * after the views have been unbound.
     */
    public void onNetChange(boolean isNetAvailable) {
        if (isNetAvailable) {
            if (llNetLayout != null) {
                llNetLayout.setVisibility(View.GONE);
            }
        } else {
            if (llNetLayout != null) {
                llNetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves all ten views; several branches send an analytics event before
     * navigating.
     */
    @OnClick({R.id.llProfileInfo, R.id.lbCurrentCampany, R.id.lbVersionInfo,
            R.id.lbModifyPwd, R.id.lbOnlineService, R.id.lbFeekback,
            R.id.lbHelpDoc, R.id.tvLogout, R.id.lbMsgNotify,R.id.lbClearCache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lbOnlineService:
                readyGo(OnlineServiceActivity.class);
                break;
            case R.id.lbCurrentCampany:
                MobclickAgent.onEvent(mContext, "changecom_wd");
                // Request code 0 must match the check in onActivityResult, or the header will not
                // refresh after a switch.
                readyGoForResult(SwitchCompanyActivity.class, 0);
                break;
            case R.id.lbModifyPwd:
                MobclickAgent.onEvent(mContext, "password_wd");
                readyGo(ModifyPwdActivity.class);
                break;
            case R.id.lbFeekback:
                MobclickAgent.onEvent(mContext, "suggestion_wd");
                readyGo(FeedbackActivity.class);
                break;
            case R.id.lbHelpDoc:
                Bundle bundle = new Bundle();
                bundle.putSerializable("Help", new HelpFilesEntity("新手教程", "https://doc.sales-app.example/docs/mindoc"));
                readyGo(HelpFilesItemActivity.class, bundle);
                break;
            case R.id.llProfileInfo:
                MobclickAgent.onEvent(mContext, "personal_wd");
                readyGo(ProfileInfoActivity.class);
                break;
            case R.id.lbVersionInfo:
                MobclickAgent.onEvent(mContext, "about_wd");
                readyGo(AboutActivity.class);
                break;
            case R.id.tvLogout:
                // Logout is a server request, so offline taps show a toast instead of the dialog.
                if (NetUtils.isNetworkAvailable(mContext)) {
                    // The isShowing check keeps repeated taps from showing the dialog again while
                    // it is open.
                    if (!mLogOutDialog.isShowing()) {
                        mLogOutDialog.show(v);
                    }
                } else ToastUtils.showToast(mContext, "请检查网络");
                break;
            case R.id.lbMsgNotify:
                readyGo(PushSetActivity.class);
                break;
            case R.id.lbClearCache:
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show(v);
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateProfileEvent msg){
        initLoadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0, the company switcher, refreshes the header.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            mUserEntity = UserUtils.getInstance(mContext).getUser();
            onUpdateUserInfo();
        }
    }

    /**
     * Does the same header refresh as initLoadData, but returns early if the user or any header
     * view is null, so it can be called after unbinding. Unlike initLoadData, it leaves the
     * version hint unchanged.
     */
    public void onUpdateUserInfo() {
        mUserEntity = UserUtils.getInstance(mContext).getUser();
        if (mUserEntity == null || ivHeader == null || tvName == null || tvAccount == null || lbCurrentCompany == null)
            return;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(CustomerUtils.getSexImage(mUserEntity.getSex(),isHaima?1:0));
        requestOptions.error(CustomerUtils.getSexImage(mUserEntity.getSex(),isHaima?1:0));
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load("" + mUserEntity.getAvatarUrl()).apply(requestOptions).into(ivHeader);

        tvName.setText(mUserEntity.getName());
        if(!TextUtils.isEmpty(mUserEntity.getBindMobile())){
            tvAccount.setText("账号：" + mUserEntity.getBindMobile());
        }else{
            tvAccount.setText("账号：" + mUserEntity.getUsername());
        }
        lbCurrentCompany.setHintText(mUserEntity.getCompany());
    }

    /**
     * 清除缓存
     */
    private void onClearCache() {
        // Clears app data first, then the temp folder at isales/temp under external storage.
        DataCleanManager.cleanApplicationData(mContext);
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String tempPath = baseDir + "isales" + File.separator + "temp";
        DataCleanManager.cleanCustomCache(tempPath);
        // Blanks the backup company id and saves the user back, so the cleared value persists.
        UserEntity user = UserUtils.getInstance(mContext).getUser();
        user.setBackupsCompId("");
        UserUtils.getInstance(mContext).saveUser(user);
        // Drops the cached model, series and shop entries held by the cache helper.
        mACacheUitls.remove("ModelsData");
        mACacheUitls.remove("SeriesData");
        mACacheUitls.remove("SeriesData");
        mACacheUitls.remove("ThisShopData");
        ToastUtils.showToast(mContext, "清除成功");
    }

    /**
     * 通过Post请求登出接口。
     */
    private void onRequestLogOut() {
        // Tags the request with this fragment and sends the current session key as the only
        // parameter.
        PostRequest post = OkHttpUtils.post("https://restapi.sales-app.example/spark/rest/userMgr/loginOut").tag(this);
        post = post.params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // Only success is handled here. It removes the session key, finishes all activities,
        // removes the cached bank card entry, passes an empty alias to JPush, then opens
        // LoginActivity.
        post.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                UserUtils.getInstance(mContext).removeSessionKey();
                ActivityManager.getInstance().finishAllActivity();
                ACacheUitls.get(getActivity()).remove("BANK_CARD");
                JPushInterface.setAlias(getActivity().getApplicationContext(), "", new OnAliasCallback());
                readyGo(LoginActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
