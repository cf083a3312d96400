/*
 * Wires the trade-in screen's layout views into the activity's fields and routes clicks on save,
 * the two explanation buttons and voice to the activity's onClick. The single-argument constructor
 * binds against the window's decor view, so it can only run after the content view is set. unbind
 * clears every bound field and detaches the four click listeners, and it may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.secondhandcar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class SecondHandCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SecondHandCarActivity target;

    /**
     * Kept only so unbind can remove the listeners from these clickable views.
     */
    private View saveView;
    private View oldCarAmontRemarkView;
    private View subsidyAmountRemarkView;
    private View voiceView;

    public SecondHandCarActivity_ViewBinding( SecondHandCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecondHandCarActivity_ViewBinding( final SecondHandCarActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field or method in that error.
        View view1 = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view1, R.id.tvSave, "field 'mTvSave'", TextView.class);
        saveView = view1;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // double tap on save does not send two requests.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        target.etServiceCharge = Utils.findRequiredViewAsType(source, R.id.etServiceCharge, "field 'etServiceCharge'", EditText.class);
        target.etLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.etLicensePlateNumber, "field 'etLicensePlateNumber'", EditText.class);
        target.etModeName = Utils.findRequiredViewAsType(source, R.id.etModeName, "field 'etModeName'", EditText.class);
        target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
        target.etUsedCarPrices = Utils.findRequiredViewAsType(source, R.id.etUsedCarPrices, "field 'etUsedCarPrices'", EditText.class);
        target.etReplacementSubsidy = Utils.findRequiredViewAsType(source, R.id.etReplacementSubsidy, "field 'etReplacementSubsidy'", EditText.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", TextView.class);
        target.tvOldCarAmontRemark = Utils.findRequiredViewAsType(source, R.id.tvOldCarAmontRemark, "field 'tvOldCarAmontRemark'", TextView.class);
        target.tvSubsidyAmountRemark = Utils.findRequiredViewAsType(source, R.id.tvSubsidyAmountRemark, "field 'tvSubsidyAmountRemark'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
        // The explanation and voice buttons are not stored on the activity. They are looked up
        // only to route their clicks.
        View view2 = Utils.findRequiredView(source, R.id.btnOldCarAmontRemark, "method 'onClick'");
        oldCarAmontRemarkView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btnSubsidyAmountRemark, "method 'onClick'");
        subsidyAmountRemarkView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
        voiceView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecondHandCarActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvSave = null;
        target.etServiceCharge = null;
        target.etLicensePlateNumber = null;
        target.etModeName = null;
        target.etChassisNumber = null;
        target.etUsedCarPrices = null;
        target.etReplacementSubsidy = null;
        target.ivVoice = null;
        target.tvOldCarAmontRemark = null;
        target.tvSubsidyAmountRemark = null;
        target.etRemarks = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the destroyed activity.
        saveView.setOnClickListener(null);
        saveView = null;
        oldCarAmontRemarkView.setOnClickListener(null);
        oldCarAmontRemarkView = null;
        subsidyAmountRemarkView.setOnClickListener(null);
        subsidyAmountRemarkView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
    }
}
