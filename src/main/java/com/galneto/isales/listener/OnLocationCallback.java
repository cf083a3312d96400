/*
 * Handler bound to the main looper, so handleMessage runs on the UI thread whichever thread sends.
 * Only MSG_LOCATION_FINISH messages reach the listener; other messages, or a null listener, are
 * dropped.
 */
package com.galneto.isales.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galneto.isales.utils.location.LocationUtils;

/**
 * 定位回调：定位完成后交给监听者
 */
public class OnLocationCallback extends Handler {

    private OnCompleteLocationListener mListener;

    public OnLocationCallback(OnCompleteLocationListener listener) {
        super(Looper.getMainLooper());
        mListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == LocationUtils.MSG_LOCATION_FINISH && mListener != null) {
            mListener.onCompleteLocation(msg);
        }
    }

    /** 定位完成监听 */
    public interface OnCompleteLocationListener {
        void onCompleteLocation(Message msg);
    }
}
