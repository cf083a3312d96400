/*
 * Template for the app's screens. onCreate reads the intent extras into getBundleExtras, sets the
 * layout named by getContentViewLayoutID (binding its views with ButterKnife), then runs
 * initViewsAndEvents. A screen that turns toggleOverridePendingTransition on
 * slides in and out from the side given by getOverridePendingTransitionMode. Network changes are
 * reported to onNetworkConnected / onNetworkDisConnected while the screen exists, and every screen
 * is kept in ActivityManager's stack.
 */
package com.galneto.isales.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galneto.isales.R;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.netstatus.NetChangeObserver;
import com.galneto.isales.library.utils.NetUtils;

import butterknife.ButterKnife;

public abstract class BaseCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画方向
     */
    public enum TransitionMode {
        /**
         * BOTTOM is the only mode; null, which the default returns, matches no mode, so no custom
         * animation plays.
         */
        BOTTOM
    }

    /** 网络状态变化回调 */
    private NetChangeObserver mNetChangeObserver;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the network hooks run only during
     * that span.
     */
    private BroadcastReceiver mNetReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView. With toggle on and mode BOTTOM, the
        // new screen enters with bottom_in while hold_out keeps the one below in place.
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.BOTTOM) {
            overridePendingTransition(R.anim.bottom_in, R.anim.hold_out);
        }
        super.onCreate(savedInstanceState);
        // Extras are handed over before setContentView, so getBundleExtras may store values but
        // must not touch views. With no extras it is not called at all.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // The screen is removed again in both finish and onDestroy, so it leaves the stack
        // whichever happens first.
        ActivityManager.getInstance().addActivity(this);

        // The anonymous observer just forwards to the overridable hooks, so a subclass reacts by
        // overriding them.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at
                // once. Skipping that first delivery means the hooks fire only for changes after
                // creation.
                if (isInitialStickyBroadcast()) return;
                if (NetUtils.isNetworkAvailable(context)) {
                    // getAPNType supplies the type passed on to onNetworkConnected; with no
                    // network, onNetworkDisConnected runs instead.
                    mNetChangeObserver.onNetConnected(NetUtils.getAPNType(context));
                } else {
                    mNetChangeObserver.onNetDisConnect();
                }
            }
        };
        // onReceive runs on the main thread, so the hooks may update views directly.
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Goes through the overridden setContentView, so the ButterKnife fields are bound before
        // initViewsAndEvents uses them.
        setContentView(getContentViewLayoutID());
        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the views do not exist before it. Any
        // later setContentView(int) call binds them again.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish. hold_in keeps the screen underneath still
        // while bottom_out slides this one down.
        super.finish();
        ActivityManager.getInstance().removeActivity(this);
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.BOTTOM) {
            overridePendingTransition(R.anim.hold_in, R.anim.bottom_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; the receiver must not outlive the activity.
        unregisterReceiver(mNetReceiver);
        ActivityManager.getInstance().removeActivity(this);
    }

    /** 获取传递的数据 */
    protected void getBundleExtras(Bundle extras) {
    }

    /** 布局id */
    protected abstract int getContentViewLayoutID();

    /** 初始化界面和事件 */
    protected abstract void initViewsAndEvents();

    /** 网络连接 */
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    /** 网络断开 */
    protected void onNetworkDisConnected() {
    }

    /** 是否使用切换动画 */
    protected boolean toggleOverridePendingTransition() {
        // Off by default, so neither onCreate nor finish overrides the transition.
        return false;
    }

    /** 切换动画方式 */
    protected TransitionMode getOverridePendingTransitionMode() {
        // Returning null while the toggle is on still plays no custom animation, since only BOTTOM
        // is checked.
        return null;
    }

    /** 跳转 */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /** 跳转并传值 */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // Extras are put on the intent only for a non-null bundle. With none, the target's
        // getIntent().getExtras() is null, so its getBundleExtras is skipped.
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 跳转并关闭当前页 */
    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /** 跳转传值并关闭当前页 */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        // Starts the next screen before finishing this one; finish then removes this screen from
        // ActivityManager and plays its exit animation if that is enabled.
        readyGo(clazz, bundle);
        finish();
    }

    /** 跳转并等待返回结果 */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    /** 跳转传值并等待返回结果 */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }
}
