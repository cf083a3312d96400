/*
 * Drives a resend countdown on a TextView. While it runs, each tick disables the view and shows
 * the seconds left, and on finish the view is re-enabled with its finish text (endStrRid). Like
 * any CountDownTimer, it starts counting only after start() is called.
 */
package com.galneto.isales.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.galneto.isales.R;

public class CountTimerUtils extends CountDownTimer {
    /**
     * The default total is 120000 ms, which is 120 seconds, ticking every 1000 ms.
     */
    public static final int TIME_COUNT = 120000;

    private TextView btn;
    private int endStrRid;

    public CountTimerUtils(TextView btn) {
        super(TIME_COUNT, 1000);// 参数依次为总时长,和计时的时间间隔
        this.btn = btn;
        endStrRid = R.string.find_pwd_get_validate;
    }

    /**
     * @param btn
     * @param endStrRid
     */
    public CountTimerUtils(TextView btn, int endStrRid) {

        super(TIME_COUNT, 1000);// 参数依次为总时长,和计时的时间间隔
        this.btn = btn;
        this.endStrRid = endStrRid;
    }

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 计时的时间间隔
     * @param btn
     * @param endStrRid
     */
    public CountTimerUtils(long millisInFuture, long countDownInterval, TextView btn,
                           int endStrRid) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }

    /** 计时完毕时触发 */
    @Override
    public void onFinish() {
        btn.setText(endStrRid);
        btn.setEnabled(true);
    }

    /** 计时过程显示 */
    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        // Integer division truncates, so 119500 ms left shows as 119.
        btn.setText(millisUntilFinished / 1000 + " 秒后重发");
    }

}
