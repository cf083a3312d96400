/*
 * Guide overlay component shared by the tips below: one line of text in the tip layout, placed
 * beside the highlighted view by the anchor and fit each tip gives, 10 below or above it.
 */
package com.galneto.isales.ui.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.guideview.Component;

public class TipComponent implements Component {

    private final String mTip;
    private final int mAnchor;
    private final int mFitPosition;

    public TipComponent(String tip, int anchor, int fitPosition) {
        mTip = tip;
        mAnchor = anchor;
        mFitPosition = fitPosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layer_guide_tip, null);
        ((TextView) view.findViewById(R.id.tvTip)).setText(mTip);
        return view;
    }

    @Override
    public int getAnchor() {
        return mAnchor;
    }

    @Override
    public int getFitPosition() {
        return mFitPosition;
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
