/*
 * Finds AddBillingActivity's toolbar, input fields, type label, voice button and character counter
 * in its layout and assigns them to the activity's fields. It also sends clicks on tvType and
 * btnVoice, through debounced listeners, to the activity's one onClick. unbind nulls every field
 * and detaches both listeners, and it may run only once.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class AddBillingActivity_ViewBinding implements Unbinder {
    private AddBillingActivity target;
    private View view2131364468;
    private View view2131362219;

    public AddBillingActivity_ViewBinding(AddBillingActivity target) {
        // Searches the window decor view, so the activity's content view must be set before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public AddBillingActivity_ViewBinding(final AddBillingActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        // Each findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // so a broken layout fails at bind time.
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        // tvType is both a field and a click target: it is found once as a View, and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        // Stored so unbind can remove this listener later; view2131362219 plays the same role for
        // btnVoice.
        view2131364468 = view;
        // The debounced listener lets only one of several rapid taps reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", EditText.class);
        target.etLicensePlate = Utils.findRequiredViewAsType(source, R.id.etLicensePlate, "field 'etLicensePlate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
        // castView checks that the view found is a LinearLayout and throws if it is some other
        // type.
        target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", LinearLayout.class);
        view2131362219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
        target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        AddBillingActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.etAmount = null;
        target.tvType = null;
        target.etNumber = null;
        target.etCompany = null;
        target.etLicensePlate = null;
        target.btnVoice = null;
        target.etRemarks = null;
        target.tvFontNumber = null;

        // Only these two views received listeners, so only they need to be detached; the other
        // views were only assigned to fields, which are cleared above.
        view2131364468.setOnClickListener(null);
        view2131364468 = null;
        view2131362219.setOnClickListener(null);
        view2131362219 = null;
    }
}
