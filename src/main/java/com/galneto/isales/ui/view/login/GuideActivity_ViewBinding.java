/*
 * Binds GuideActivity's single banner field from the view tree and clears it on unbind. Each
 * instance binds one target once.
 */
package com.galneto.isales.ui.view.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.banner.SimpleGuideBanner;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.mGuideView = Utils.findRequiredViewAsType(source, R.id.mGuideView, "field 'mGuideView'", SimpleGuideBanner.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // target is nulled on the first unbind, so a second call always throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideView = null;
    }
}
