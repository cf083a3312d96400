/*
 * Connects the activity's annotated fields and click handler to views found by id, and disconnects
 * them again. The constructor looks up each required view in the source tree, assigns the typed
 * views into the target's fields, and routes clicks on btnModels and btnRemarks to target.onClick.
 * It keeps those two views so unbind can remove their listeners. After unbind the target is
 * cleared, and a second unbind throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class EditVehicleSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private EditVehicleSelectionActivity target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View viewBtnModels;
    private View viewBtnRemarks;

    public EditVehicleSelectionActivity_ViewBinding(EditVehicleSelectionActivity target) {
        // The window's decor view serves as the root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditVehicleSelectionActivity_ViewBinding(final EditVehicleSelectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
        target.tvModels = Utils.findRequiredViewAsType(source, R.id.tvModels, "field 'tvModels'", TextView.class);
        target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
        target.rgExhibition = Utils.findRequiredViewAsType(source, R.id.rgExhibition, "field 'rgExhibition'", RadioGroup.class);
        target.rgIntention = Utils.findRequiredViewAsType(source, R.id.rgIntention, "field 'rgIntention'", RadioGroup.class);
        target.tvBodyPrice = Utils.findRequiredViewAsType(source, R.id.tvBodyPrice, "field 'tvBodyPrice'", TextView.class);
        target.etNegotiatedPrice = Utils.findRequiredViewAsType(source, R.id.etNegotiatedPrice, "field 'etNegotiatedPrice'", EditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
        target.cbExhibition = Utils.findRequiredViewAsType(source, R.id.cbExhibition, "field 'cbExhibition'", RadioButton.class);
        target.cbNoExhibition = Utils.findRequiredViewAsType(source, R.id.cbNoExhibition, "field 'cbNoExhibition'", RadioButton.class);
        target.cbMain = Utils.findRequiredViewAsType(source, R.id.cbMain, "field 'cbMain'", RadioButton.class);
        target.cbNoMain = Utils.findRequiredViewAsType(source, R.id.cbNoMain, "field 'cbNoMain'", RadioButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnModels, "method 'onClick'");
        this.viewBtnModels = view;
        // The debouncing listener filters rapid repeat clicks before passing the view on to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick (p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnRemarks, "method 'onClick'");
        this.viewBtnRemarks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick (p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditVehicleSelectionActivity target = this.target;
        // Checking and clearing target first turns a repeated unbind into an exception instead of
        // a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mToolbar = null;
        target.btnBack = null;
        target.tvModels = null;
        target.etColor = null;
        target.rgExhibition = null;
        target.rgIntention = null;
        target.tvBodyPrice = null;
        target.etNegotiatedPrice = null;
        target.etRemarks = null;
        target.cbExhibition = null;
        target.cbNoExhibition = null;
        target.cbMain = null;
        target.cbNoMain = null;
        target.mTvTitle = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        viewBtnModels.setOnClickListener(null);
        viewBtnModels = null;
        viewBtnRemarks.setOnClickListener(null);
        viewBtnRemarks = null;
    }
}
