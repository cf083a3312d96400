/*
 * Wires a SignPhotoActivity to its views. The constructor finds each required view by id under the
 * given root, casts it, stores it in the activity's fields, and routes clicks on the save button
 * to the activity's onClick. unbind undoes this once: it clears the fields and the listener so the
 * views can be released, and a second call throws.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.TitleBar;

public class SignPhotoActivity_ViewBinding implements Unbinder {
    private SignPhotoActivity target;
    /**
     * Kept here, apart from the activity's field, so unbind can still detach the click listener
     * after the field is nulled.
     */
    private View btnSaveView;

    @UiThread
    public SignPhotoActivity_ViewBinding(SignPhotoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignPhotoActivity_ViewBinding(final SignPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mEtSignRemarks = Utils.findRequiredViewAsType(source, R.id.etSignRemarks, "field 'mEtSignRemarks'", EditText.class);
        target.mTvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'mTvFontNumber'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
        target.mRgSignType = Utils.findRequiredViewAsType(source, R.id.rgSignType, "field 'mRgSignType'", RadioGroup.class);
        // Found untyped first because one view backs both a field and a click handler; the
        // description names both in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'mbBtnSave' and method 'onClick'");
        target.mbBtnSave = Utils.castView(view, R.id.btnSave, "field 'mbBtnSave'", TextView.class);
        btnSaveView = view;
        // The debouncing listener suppresses repeated clicks in quick succession before forwarding
        // to onClick, so one rapid double tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignPhotoActivity target = this.target;
        // target is nulled before the fields are cleared, so any later call stops here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtSignRemarks = null;
        target.mTvFontNumber = null;
        target.mGridView = null;
        target.mRgSignType = null;
        target.mbBtnSave = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
