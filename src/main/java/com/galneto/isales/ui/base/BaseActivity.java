/*
 * Base of the insurance and customer-form screens: like BaseBeforeActivity it keeps the screen as
 * mContext/mActivity and the skin flag isHaima, registers subclasses that subscribe on EventBus, and adds readyGoThenAnimKill, which opens the next
 * screen with a hold animation and closes this one.
 */
package com.galneto.isales.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.galneto.isales.R;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public abstract class BaseActivity extends BaseCompatActivity {

    protected static String TAG = BaseActivity.class.getSimpleName();
    protected Context mContext;
    protected Activity mActivity;
    /** 是否海马皮肤 */
    protected boolean isHaima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        isHaima = UserUtils.getInstance(this).getSkinSwitch() == 1;
        super.onCreate(savedInstanceState);
        // 子类有 @Subscribe 方法时注册事件
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** 初始化主题皮肤 */
    protected abstract void initThemeSkin();

    /** 跳转并关闭当前页（带动画） */
    protected void readyGoThenAnimKill(Class<?> clazz) {
        readyGoThenAnimKill(clazz, null);
    }

    /** 跳转传值并关闭当前页（带动画） */
    protected void readyGoThenAnimKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        overridePendingTransition(R.anim.hold_in, R.anim.hold_out);
        finish();
    }
}
