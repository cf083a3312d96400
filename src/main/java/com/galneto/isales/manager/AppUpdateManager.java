/*
 * Asks the server for the newest version and shows an UpdateDialog when
 * VersionUtils.compareVersion returns true for the installed and served version names. init builds
 * one checker bound to an activity; checkAppUpdate sends the GET and handles the reply in its
 * callback. The static isUpdate/setIsUpdate pair keep the remind flag in KPApplication, not in
 * this object.
 */
package com.galneto.isales.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galneto.isales.http.api.AddHttpApi;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.utils.VersionUtils;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.utils.update.UpdateDialog;
import com.lzy.okhttputils.OkHttpUtils;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 应用更新管理：从服务器取最新版本号，高于当前版本时弹出更新提示
 */
public class AppUpdateManager {

    /**
     * The activity is the request tag, the callback context, the dialog host and, if it implements
     * OnNoLongerRemind, the remind listener.
     */
    private BaseCompatActivity mActivity;
    /** 已是最新版本时是否提示 */
    private boolean mShowLatest;

    private AppUpdateManager(BaseCompatActivity activity, boolean showLatest) {
        mActivity = activity;
        mShowLatest = showLatest;
    }

    public static AppUpdateManager init(BaseCompatActivity activity, boolean showLatest) {
        return new AppUpdateManager(activity, showLatest);
    }

    /** 是否需要检测更新（选择“不再提醒”后为 false） */
    public static boolean isUpdate(Context context) {
        return KPApplication.isUpdate();
    }

    public static void setIsUpdate(Context context, boolean isUpdate) {
        KPApplication.setIsUpdate(isUpdate);
    }

    /** 检测更新：服务器返回 data 为 {versionName, content, downloadUrl} */
    public void checkAppUpdate() {
        OkHttpUtils.get(AddHttpApi.URL_GET_VERSION)
                .tag(mActivity)
                .params("clientType", "3")
                .execute(new JsonCallback<String>(mActivity, String.class) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // An empty reply or a finishing activity ends the check, since the dialog
                        // and the toast both need a live activity.
                        if (TextUtils.isEmpty(data) || mActivity.isFinishing()) return;
                        try {
                            JSONObject json = new JSONObject(data);
                            // optString returns an empty string for a missing key, so missing
                            // fields reach compareVersion and the dialog as empty text.
                            String versionName = json.optString("versionName");
                            if (VersionUtils.compareVersion(VersionUtils.getVersionName(mActivity), versionName)) {
                                // The activity is passed as the no-longer-remind listener only
                                // when it implements that interface; otherwise null.
                                new UpdateDialog(mActivity, versionName, json.optString("content"), json.optString("downloadUrl"),
                                        mActivity instanceof UpdateDialog.OnNoLongerRemind ? (UpdateDialog.OnNoLongerRemind) mActivity : null).show();
                            } else if (mShowLatest) {
                                // Shown only when built with showLatest true; otherwise an
                                // up-to-date result is silent.
                                ToastUtils.showToast(mActivity, "已是最新版本");
                            }
                        } catch (Exception e) {
                            // Malformed JSON or any error in comparing or showing the dialog is
                            // printed and ignored, with nothing shown to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
