/*
 * Loads a row's network picture into its ImageView with Glide.
 */
package com.galneto.isales.library.commonadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoad {

    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
