/*
 * Wires CameraSFZActivity's camera preview and rectangle overlay fields to views found in its
 * layout, and routes clicks on the take-picture and cancel buttons to the activity's single
 * onClick. The one-argument constructor searches the window's decor view. unbind reverses all of
 * this exactly once, clearing the fields and listeners so the binding no longer holds the
 * activity's views.
 */
package com.galneto.isales.ui.view.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.camera.CameraSurfaceView;
import com.galneto.isales.widgets.camera.CameraTopRectView;

public class CameraSFZActivity_ViewBinding implements Unbinder {
    private CameraSFZActivity target;
    private View view2131362191;
    private View view2131362190;

    public CameraSFZActivity_ViewBinding(CameraSFZActivity target) {
        // Uses the whole window decor view as the search root, so the activity's content view must
        // already be set when this binding is constructed.
        this(target, target.getWindow().getDecorView());
    }

    public CameraSFZActivity_ViewBinding(final CameraSFZActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout without these views fails here at bind time rather than later at first use.
        target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
        target.rectOnCamera = Utils.findRequiredViewAsType(source, R.id.rectOnCamera, "field 'rectOnCamera'", CameraTopRectView.class);
        view = Utils.findRequiredView(source, R.id.btnTakePic, "method 'onClick'");
        // The view is kept in a field so unbind can remove its listener.
        view2131362191 = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // dispatched, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTakeCancel, "method 'onClick'");
        view2131362190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CameraSFZActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraSurfaceView = null;
        target.rectOnCamera = null;

        view2131362191.setOnClickListener(null);
        view2131362191 = null;
        view2131362190.setOnClickListener(null);
        view2131362190 = null;
    }
}
