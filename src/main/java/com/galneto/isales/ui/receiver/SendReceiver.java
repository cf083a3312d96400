/*
 * Turns four app-defined broadcast actions into EventBus refresh events so subscribers reload
 * their data. Each action maps to exactly one event type, and an unknown action posts nothing.
 */
package com.galneto.isales.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galneto.isales.ui.event.RefreshEvent;
import com.galneto.isales.ui.event.SignRefreshEvent;
import com.galneto.isales.ui.event.agency.AgencyRefreshEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新数据 广播接收者
 */
public class SendReceiver extends BroadcastReceiver {

    /**
     * Senders must use these action strings: ONE posts RefreshEvent, TWO posts SignRefreshEvent,
     * THREE posts AgencyRefreshEvent and FOUR posts InsuranceRefreshEvent.
     */
    public static final String ACTION_SEND_ONE = "isales.update.ACTION_SEND";
    public static final String ACTION_SEND_TWO = "sign.update.ACTION_SEND";
    public static final String ACTION_SEND_THREE = "agency.update.ACTION_SEND";
    public static final String ACTION_SEND_FOUR = "insurance.update.ACTION_SEND";

    @Override
    public void onReceive(final Context context, Intent intent) {

        Log.e("update", "\n\n---------------  获取更新数据  ---------------");
        // A null action matches none of the constants, because equals is called on the constant.
        String msgType = intent.getAction();
        if (ACTION_SEND_ONE.equals(msgType)) {
            EventBus.getDefault().post(new RefreshEvent());
        } else if (ACTION_SEND_TWO.equals(msgType)) {
            EventBus.getDefault().post(new SignRefreshEvent());
        } else if (ACTION_SEND_THREE.equals(msgType)) {
            EventBus.getDefault().post(new AgencyRefreshEvent());
        } else if (ACTION_SEND_FOUR.equals(msgType)) {
            EventBus.getDefault().post(new InsuranceRefreshEvent());
        }
    }
}
