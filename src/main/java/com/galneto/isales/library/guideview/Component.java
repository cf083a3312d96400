/*
 * A tip shown by a Guide next to the highlighted view: its view, the side of the target it sits on
 * (anchor), how it lines up along that side (fit) and its offsets in dp.
 */
package com.galneto.isales.library.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;

    int FIT_START = 10;
    int FIT_END = 20;
    int FIT_CENTER = 30;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
