/*
 * Binds the three view fields of CarSourceActivity by looking up required views by id, either in
 * the activity's decor view or in a given root, and clears them again in unbind. The one-argument
 * constructor delegates to the two-argument one. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.google.android.material.tabs.TabLayout;

public class CarSourceActivity_ViewBinding implements Unbinder {
    private CarSourceActivity target;

    public CarSourceActivity_ViewBinding(CarSourceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarSourceActivity_ViewBinding(CarSourceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and it
        // names the field in the error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CarSourceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind hit the check above.
        this.target = null;

        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
