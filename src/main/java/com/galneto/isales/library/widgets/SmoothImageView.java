/*
 * ImageView of the image detail screen (ImagesDetailActivity's picture).
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SmoothImageView extends AppCompatImageView {

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
