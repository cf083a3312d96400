/*
 * Binds ProfileFragment's view fields to views found in the inflated layout, and routes taps on
 * ten views to the fragment's single onClick; unbind undoes all of it. The constructor looks up
 * each view by id, requiring it to exist and match the field type. It keeps every clickable view
 * in one of the view fields, so unbind can detach its listener. unbind may run only once, and a
 * second call throws.
 */
package com.galneto.isales.ui.view.profile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.LabelBtnLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ProfileFragment target;

    /**
     * Each of these fields holds one clickable view, so that unbind can remove its listener;
     * llProfileInfo and tvLogout are kept here too, even though the fragment has no field for
     * them.
     */
    private View view2131363128;
    private View view2131363002;
    private View view2131362999;
    private View view2131363000;
    private View view2131363001;
    private View view2131363008;
    private View view2131362998;
    private View view2131363003;
    private View view2131364118;
    private View view2131363004;

    /**
     * source is the root of the inflated profile layout that every id is looked up in.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not of the given type; the quoted text names
        // the field in the error message.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
        // For views that are both a field and a click target, one lookup is cast and then reused,
        // so the same instance gets the listener that is later removed.
        view = Utils.findRequiredView(source, R.id.lbCurrentCampany, "field 'lbCurrentCompany' and method 'onClick'");
        target.lbCurrentCompany = Utils.castView(view, R.id.lbCurrentCampany, "field 'lbCurrentCompany'", LabelBtnLayout.class);
        view2131362999 = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding the view to the
        // fragment's onClick, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbVersionInfo, "field 'lbVersionInfo' and method 'onClick'");
        target.lbVersionInfo = Utils.castView(view, R.id.lbVersionInfo, "field 'lbVersionInfo'", LabelBtnLayout.class);
        view2131363008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbModifyPwd, "field 'mLbModifyPwd' and method 'onClick'");
        target.mLbModifyPwd = Utils.castView(view, R.id.lbModifyPwd, "field 'mLbModifyPwd'", LabelBtnLayout.class);
        view2131363002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbOnlineService, "field 'lbOnlineService' and method 'onClick'");
        target.lbOnlineService = Utils.castView(view, R.id.lbOnlineService, "field 'lbOnlineService'", LabelBtnLayout.class);
        view2131363004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbFeekback, "field 'mLbFeekback' and method 'onClick'");
        target.mLbFeekback = Utils.castView(view, R.id.lbFeekback, "field 'mLbFeekback'", LabelBtnLayout.class);
        view2131363000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbHelpDoc, "field 'mLbHelpDoc' and method 'onClick'");
        target.mLbHelpDoc = Utils.castView(view, R.id.lbHelpDoc, "field 'mLbHelpDoc'", LabelBtnLayout.class);
        view2131363001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbMsgNotify, "field 'mLbMsgNotify' and method 'onClick'");
        target.mLbMsgNotify = Utils.castView(view, R.id.lbMsgNotify, "field 'mLbMsgNotify'", LabelBtnLayout.class);
        view2131363003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lbClearCache, "field 'mLbClearCache' and method 'onClick'");
        target.mLbClearCache = Utils.castView(view, R.id.lbClearCache, "field 'mLbClearCache'", LabelBtnLayout.class);
        view2131362998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ArthurToolbar.class);
        // These two views have no field in the fragment; they are only looked up to attach the
        // click listener.
        view = Utils.findRequiredView(source, R.id.llProfileInfo, "method 'onClick'");
        view2131363128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
        view2131364118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call fails at the check above.
        this.target = null;

        // Nulling these fields is why the fragment's onNetChange and onUpdateUserInfo check for
        // null views.
        target.ivHeader = null;
        target.tvName = null;
        target.tvAccount = null;
        target.llNetLayout = null;
        target.lbCurrentCompany = null;
        target.lbVersionInfo = null;
        target.mLbModifyPwd = null;
        target.lbOnlineService = null;
        target.mLbFeekback = null;
        target.mLbHelpDoc = null;
        target.mLbMsgNotify = null;
        target.mLbClearCache = null;
        target.mToolbar = null;

        // Detaching each listener stops taps from reaching the fragment after unbind, and releases
        // the references to its views.
        view2131362999.setOnClickListener(null);
        view2131362999 = null;
        view2131363008.setOnClickListener(null);
        view2131363008 = null;
        view2131363002.setOnClickListener(null);
        view2131363002 = null;
        view2131363004.setOnClickListener(null);
        view2131363004 = null;
        view2131363000.setOnClickListener(null);
        view2131363000 = null;
        view2131363001.setOnClickListener(null);
        view2131363001 = null;
        view2131363003.setOnClickListener(null);
        view2131363003 = null;
        view2131362998.setOnClickListener(null);
        view2131362998 = null;
        view2131363128.setOnClickListener(null);
        view2131363128 = null;
        view2131364118.setOnClickListener(null);
        view2131364118 = null;
    }
}
