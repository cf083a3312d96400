/*
 * Stand-in for com.amap.api.location.AMapLocationListener (amap location needs amap's servers, which
 * can't be had): receives each fix or failure from an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
