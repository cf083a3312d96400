/*
 * Base of the presenters: holds the screen they work for (an activity, or the activity of a
 * fragment) as the context of their requests.
 */
package com.galneto.isales.ui.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class BasePresenter {

    protected String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected Context mContext;

    public BasePresenter(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    public BasePresenter(Fragment fragment) {
        this(fragment.getActivity());
    }

    protected Activity getActivity() {
        return mActivity;
    }

    protected Context getContext() {
        return mContext;
    }
}
