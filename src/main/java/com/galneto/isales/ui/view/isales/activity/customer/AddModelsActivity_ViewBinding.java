/*
 * Wires AddModelsActivity's annotated view fields and its OnClick handler to the layout, and
 * undoes that wiring on unbind. The constructor looks up each required view in the given root and
 * assigns it to the activity. On the four clickable views it installs a debouncing listener that
 * forwards to OnClick, and it keeps those views in fields so unbind can detach the listeners
 * later. unbind clears every reference and fails on a second call.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class AddModelsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AddModelsActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131362166;
    private View view2131363824;
    private View view2131364331;
    private View view2131364140;

    public AddModelsActivity_ViewBinding(AddModelsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddModelsActivity_ViewBinding(final AddModelsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description when the id is missing or the view
        // has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        view = Utils.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'OnClick'");
        target.tvBrand = Utils.castView(view, R.id.tvBrand, "field 'tvBrand'", TextView.class);
        view2131363824 = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
        // pickers or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSeries, "field 'tvSeries' and method 'OnClick'");
        target.tvSeries = Utils.castView(view, R.id.tvSeries, "field 'tvSeries'", TextView.class);
        view2131364331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvModelYear, "field 'tvModelYear' and method 'OnClick'");
        target.tvModelYear = Utils.castView(view, R.id.tvModelYear, "field 'tvModelYear'", TextView.class);
        view2131364140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.etModels = Utils.findRequiredViewAsType(source, R.id.etModels, "field 'etModels'", EditText.class);
        target.etGuidePrice = Utils.findRequiredViewAsType(source, R.id.etGuidePrice, "field 'etGuidePrice'", EditText.class);
        target.etCarValue = Utils.findRequiredViewAsType(source, R.id.etCarValue, "field 'etCarValue'", EditText.class);
        // The save button has no field on the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'OnClick'");
        view2131362166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddModelsActivity target = this.target;
        // A second unbind throws rather than dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvBrand = null;
        target.tvSeries = null;
        target.tvModelYear = null;
        target.etModels = null;
        target.etGuidePrice = null;
        target.etCarValue = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131363824.setOnClickListener(null);
        view2131363824 = null;
        view2131364331.setOnClickListener(null);
        view2131364331 = null;
        view2131364140.setOnClickListener(null);
        view2131364140 = null;
        view2131362166.setOnClickListener(null);
        view2131362166 = null;
    }
}
