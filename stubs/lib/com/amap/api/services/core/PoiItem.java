/*
 * Stand-in for com.amap.api.services.core.PoiItem (amap search needs amap's servers, which can't be
 * had): one place found by PoiSearch, with its name, address and position.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final String mTitle;
    private final String mSnippet;
    private final LatLonPoint mLatLonPoint;

    public PoiItem(LatLonPoint latLonPoint, String title, String snippet) {
        mLatLonPoint = latLonPoint;
        mTitle = title;
        mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }
}
