/*
 * Base of the paged-list presenters. onRequestGetData sends one GET for a page, with a loading
 * dialog when asked, remembers the load type (1 refresh, 2 load more) for getLoadType, and hands
 * the reply's data text to onRequestSuccess, or calls onRequestFail when the request fails.
 */
package com.galneto.isales.ui.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseListPresenter extends BasePresenter {

    /** 加载类型 1:刷新 2:加载更多 */
    private int mLoadType;

    public BaseListPresenter(Activity activity) {
        super(activity);
    }

    public BaseListPresenter(Fragment fragment) {
        super(fragment);
    }

    protected int getLoadType() {
        return mLoadType;
    }

    /** 请求某页数据 */
    protected abstract void onRequestData(int pageNumber, int loadType, boolean showLoadingDialog);

    /** 请求成功 */
    protected abstract void onRequestSuccess(String data);

    /** 请求失败 */
    protected abstract void onRequestFail();

    /** 发送列表请求 */
    protected void onRequestGetData(String url, HttpParams params, int loadType, boolean showLoadingDialog) {
        mLoadType = loadType;
        JsonCallback<String> callback;
        if (showLoadingDialog) {
            callback = new DialogCallback<String>(getActivity(), String.class) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    onRequestSuccess(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    onRequestFail();
                }
            };
        } else {
            callback = new JsonCallback<String>(getActivity(), String.class) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    onRequestSuccess(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    onRequestFail();
                }
            };
        }
        OkHttpUtils.get(url).tag(getActivity()).params(params).execute(callback);
    }
}
