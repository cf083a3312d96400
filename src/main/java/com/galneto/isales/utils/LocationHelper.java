/*
 * Wraps an AMap location client set up for sign-in use with the application context. initLocation
 * must run first; before that and after destroyLocation, start and stop do nothing. Each
 * initLocation call replaces the client with a new one.
 */
package com.galneto.isales.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galneto.isales.ui.application.KPApplication;

public final class LocationHelper {


    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    public void initLocation(AMapLocationListener mAMapLocationListener) {
        destroyLocation();
        //初始化定位
        locationClient = new AMapLocationClient(KPApplication.getContext());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(mAMapLocationListener);
    }

    private AMapLocationClientOption getDefaultOption() {
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//定位请求时应用场景，内置定位策略和参数
        return locationOption;
    }


    /**
     * 启动定位
     */
    public void startLocation() {
        // Stopping before starting lets a repeated call restart the request instead of depending
        // on the client's current state.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }


    /**
     * 销毁定位
     */
    public void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Clearing both references makes later calls do nothing until initLocation runs again.
            locationClient = null;
            locationOption = null;
        }

    }






}
