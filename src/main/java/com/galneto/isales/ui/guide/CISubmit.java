/*
 * Guide overlay component: the tip above the submit button.
 */
package com.galneto.isales.ui.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.guideview.Component;

public class CISubmit implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layer_guide_tip, null);
        ((TextView) view.findViewById(R.id.tvTip)).setText("确认无误后点击提交");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
