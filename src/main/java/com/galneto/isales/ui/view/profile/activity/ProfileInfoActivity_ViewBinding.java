/*
 * Connects ProfileInfoActivity's annotated fields to the views under a root and routes clicks on
 * the seven editable rows to target.onClick. The one-argument constructor uses the window's decor
 * view as that root. The two-argument constructor looks up each id, checks its type, assigns the
 * field and keeps each clickable row in its own field. unbind undoes all of this once, and a
 * second call throws.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Binding object for one activity instance. It holds the target until unbind clears it.
 */
public class ProfileInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how unbind detects that it has already run.
     */
    private ProfileInfoActivity target;

    /**
     * One field per clickable row, kept only so unbind can remove that row's listener.
     */
    private View view7f0a06f3;
    private View view7f0a06f9;
    private View view7f0a06e1;
    private View view7f0a06e5;
    private View view7f0a06e9;
    private View view7f0a06f7;
    private View view7f0a06db;

    /**
     * Binds against the activity's decor view, so the content view must already be set or the
     * required lookups throw.
     */
    public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
     * name appears in the error message.
     */
    public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
        this.target = target;

        // Reused for every clickable row: the row is looked up once, cast into its field, stored
        // for unbind and then given its listener.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'mTvDepartment'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'mTvPosition'", TextView.class);
        target.mTvBindMobile = Utils.findRequiredViewAsType(source, R.id.tvBindMobile, "field 'mTvBindMobile'", TextView.class);
        target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'mTvQQ'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlQQ, "field 'mRlQQ' and method 'onClick'");
        target.mRlQQ = Utils.castView(view, R.id.rlQQ, "field 'mRlQQ'", RelativeLayout.class);
        view7f0a06f3 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every row
        // calls the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'mTvWechat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlWechat, "field 'mRlWechat' and method 'onClick'");
        target.mRlWechat = Utils.castView(view, R.id.rlWechat, "field 'mRlWechat'", RelativeLayout.class);
        view7f0a06f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'mTvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlEmail, "field 'mRlEmail' and method 'onClick'");
        target.mRlEmail = Utils.castView(view, R.id.rlEmail, "field 'mRlEmail'", RelativeLayout.class);
        view7f0a06e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'mIvHeader'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlHeader, "field 'mRlHeader' and method 'onClick'");
        target.mRlHeader = Utils.castView(view, R.id.rlHeader, "field 'mRlHeader'", RelativeLayout.class);
        view7f0a06e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlName, "field 'mRlName' and method 'onClick'");
        target.mRlName = Utils.castView(view, R.id.rlName, "field 'mRlName'", RelativeLayout.class);
        view7f0a06e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'mTvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlSex, "field 'mRlSex' and method 'onClick'");
        target.mRlSex = Utils.castView(view, R.id.rlSex, "field 'mRlSex'", RelativeLayout.class);
        view7f0a06f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'mTvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlBirthday, "field 'mRlBirthday' and method 'onClick'");
        target.mRlBirthday = Utils.castView(view, R.id.rlBirthday, "field 'mRlBirthday'", RelativeLayout.class);
        view7f0a06db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle is bound last and has no click handler.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileInfoActivity target = this.target;
        // target is cleared right after this check, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mToolbar = null;
        target.mTvDepartment = null;
        target.mTvPosition = null;
        target.mTvBindMobile = null;
        target.mTvQQ = null;
        target.mRlQQ = null;
        target.mTvWechat = null;
        target.mRlWechat = null;
        target.mTvEmail = null;
        target.mRlEmail = null;
        target.mIvHeader = null;
        target.mRlHeader = null;
        target.mTvName = null;
        target.mRlName = null;
        target.mTvSex = null;
        target.mRlSex = null;
        target.mTvBirthday = null;
        target.mRlBirthday = null;
        target.mTvTitle = null;

        // Removing each listener drops the anonymous listener's reference to target, and then the
        // stored row is released.
        view7f0a06f3.setOnClickListener(null);
        view7f0a06f3 = null;
        view7f0a06f9.setOnClickListener(null);
        view7f0a06f9 = null;
        view7f0a06e1.setOnClickListener(null);
        view7f0a06e1 = null;
        view7f0a06e5.setOnClickListener(null);
        view7f0a06e5 = null;
        view7f0a06e9.setOnClickListener(null);
        view7f0a06e9 = null;
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a06db.setOnClickListener(null);
        view7f0a06db = null;
    }
}
