/*
 * PtrHandler that allows a pull only when the library's default check says the content can be
 * pulled down, and forwards the start of a refresh with its frame to an optional listener; the
 * no-argument constructor leaves none.
 */
package com.galneto.isales.listener;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新监听
 */
public class OnRefreshListener implements PtrHandler {

    private OnPullDownRefreshListener mListener;

    public OnRefreshListener() {
    }

    public OnRefreshListener(OnPullDownRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (mListener != null) {
            mListener.onPullDown(frame);
        }
    }

    /** 下拉刷新回调 */
    public interface OnPullDownRefreshListener {
        void onPullDown(PtrFrameLayout frame);
    }
}
