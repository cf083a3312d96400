/*
 * Binds ImagesDetailActivity's mSmoothImageView field to the SmoothImageView with id
 * images_detail_smooth_image, looked up under the window's decor view unless another root is
 * passed, and clears that field again on unbind, which may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.SmoothImageView;

public class ImagesDetailActivity_ViewBinding implements Unbinder {
    private ImagesDetailActivity target;

    public ImagesDetailActivity_ViewBinding(ImagesDetailActivity target) {
        this(target, target.getWindow().getDecorView());
}

    public ImagesDetailActivity_ViewBinding(ImagesDetailActivity target, View source) {
        this.target = target;

        target.mSmoothImageView = Utils.findRequiredViewAsType(source, R.id.images_detail_smooth_image, "field 'mSmoothImageView'", SmoothImageView.class);
}

    @Override
    public void unbind() {
        ImagesDetailActivity target = this.target;
        // A second unbind finds target already null and fails here, instead of quietly clearing
        // the fields of a binding that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmoothImageView = null;
}
}
