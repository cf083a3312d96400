/*
 * Guide overlay component: the tip under the car owner edit button.
 */
package com.galneto.isales.ui.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.guideview.Component;

public class CIDetails implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layer_guide_tip, null);
        ((TextView) view.findViewById(R.id.tvTip)).setText("点击编辑车主信息");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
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
