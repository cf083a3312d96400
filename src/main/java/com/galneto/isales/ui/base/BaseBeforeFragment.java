/*
 * Base of the app's fragments: inflates getContentViewLayoutID, binds its views with ButterKnife and
 * runs initViewsAndEvents. onFirstUserVisible runs the first time the fragment is shown to the user
 * (at once, or when its pager page is selected), onUserVisible each later time it becomes visible.
 * Like BaseActivity it registers subclasses that subscribe on EventBus (unless they registered
 * themselves in initViewsAndEvents) and unregisters them in onDestroy.
 */
package com.galneto.isales.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galneto.isales.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

public abstract class BaseBeforeFragment extends Fragment {

    protected String TAG_LOG = getClass().getSimpleName();
    protected Context mContext;
    /** 是否海马皮肤 */
    protected boolean isHaima;

    /**
     * Stays false until onViewCreated finishes, so visibility hints that arrive before the view
     * exists trigger no callbacks.
     */
    private boolean isViewCreated;
    /**
     * Guarantees onFirstUserVisible runs once per fragment instance. Nothing in this class resets
     * it to true.
     */
    private boolean isFirstVisible = true;
    /**
     * The first onResume is skipped because onViewCreated already handled the first visibility.
     * Later resumes, such as returning from another activity, call onUserVisible when the fragment
     * is visible.
     */
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Read in onAttach, which runs before onCreateView, so the skin flag is already set inside
        // initViewsAndEvents.
        isHaima = UserUtils.getInstance(context).getSkinSwitch() == 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViewsAndEvents so that bound view fields are set when it runs.
        ButterKnife.bind(this, view);
        initViewsAndEvents();
        // 子类有 @Subscribe 方法时注册事件
        for (Method method : getClass().getMethods()) {
            // getMethods lists only public methods, including inherited ones, so an @Subscribe
            // method that is not public does not trigger registration here.
            if (method.isAnnotationPresent(Subscribe.class)) {
                // A subclass may already have registered itself in initViewsAndEvents, and
                // EventBus throws if the same subscriber registers twice.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                break;
            }
        }
        isViewCreated = true;
        // getUserVisibleHint defaults to true, so a fragment outside a pager fires here. A pager
        // page that is not current gets false and waits for setUserVisibleHint.
        if (getUserVisibleHint() && isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Worked case: a pager's second page is created with the hint false, so nothing runs. When
        // the user swipes to it, onFirstUserVisible runs; when they swipe away and back,
        // onUserVisible runs.
        if (isVisibleToUser && isViewCreated) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers fragments that never registered, since unregistering an unknown
        // subscriber is not allowed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** 布局id */
    protected abstract int getContentViewLayoutID();

    /** 初始化界面和事件 */
    protected abstract void initViewsAndEvents();

    /** 第一次对用户可见 */
    protected void onFirstUserVisible() {
    }

    /** 再次对用户可见 */
    protected void onUserVisible() {
    }

    protected FragmentManager getSupportFragmentManager() {
        // Valid only while attached, because getActivity returns null otherwise.
        return getActivity().getSupportFragmentManager();
    }

    /** 跳转 */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /** 跳转并传值 */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // The Intent is built from the host activity, and the extras are copied only when a bundle
        // is given.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 跳转并等待返回结果 */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    /** 跳转传值并等待返回结果 */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with the same requestCode.
        startActivityForResult(intent, requestCode);
    }
}
