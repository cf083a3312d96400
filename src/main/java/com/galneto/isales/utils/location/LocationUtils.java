/*
 * Wraps an AMap location client so that it reports fixes through a caller-supplied Handler. The
 * constructor builds and configures the client, and the caller then drives it with onStart, onStop
 * and finally onDestroy. Each fix arrives in onLocationChanged and is posted as
 * MSG_LOCATION_FINISH with the AMapLocation in msg.obj. The receiver can pass that object to
 * getLocationStr to copy the relevant fields into a LocationEntity. After onDestroy the client is
 * null, so later onStart or onStop calls do nothing and send no message.
 */
package com.galneto.isales.utils.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtils implements AMapLocationListener {
    /**
     * Values of Message.what sent to mHandler; only MSG_LOCATION_FINISH carries a payload.
     */
    public static final int MSG_LOCATION_START = 0;// 开始定位
    public static final int MSG_LOCATION_FINISH = 1;// 定位完成
    public static final int MSG_LOCATION_STOP = 2;// 定位停止

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private Handler mHandler;

    public LocationUtils(Context context, Handler handler) {
        // The application context is used so the client is not bound to the lifetime of the
        // context that was passed in.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        mHandler = handler;
        init();
    }

    /**
     * Every option is set first and applied by the final setLocationOption call; changing
     * locationOption later has no effect until it is applied again. With a 1000 ms interval, the
     * listener fires roughly once per second while started.
     */
    private void init() {
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位间隔
        locationOption.setInterval(1000);
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        // 是否开启缓存机制
        locationOption.setLocationCacheEnable(false);
        // 是否返回最近的定位结果
        locationOption.setOnceLocationLatest(true);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A null fix is dropped without any message; otherwise the receiver must cast msg.obj
            // back to AMapLocation.
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = MSG_LOCATION_FINISH;
            mHandler.sendMessage(msg);
        }
    }

    public void onStart() {
        if (locationClient != null) {
            locationClient.startLocation();
            // MSG_LOCATION_START is sent right after startLocation returns, not when a first fix
            // exists.
            mHandler.sendEmptyMessage(MSG_LOCATION_START);
        }
    }

    public void onStop() {
        if (locationClient != null) {
            locationClient.stopLocation();
            mHandler.sendEmptyMessage(MSG_LOCATION_STOP);
        }
    }

    public void onDestroy() {
        if (locationClient != null) {
            // 销毁定位客户端
            locationClient.onDestroy();
            // Clearing the fields is what turns later onStart and onStop calls into no-ops.
            locationClient = null;
            locationOption = null;
        }
    }

    public LocationEntity getLocationStr(AMapLocation location) {
        if (null == location) {
            return null;
        }
        LocationEntity locationEntity = new LocationEntity();
        // Only error code 0 fills coordinates; any other code yields an entity holding just the
        // error fields.
        if (location.getErrorCode() == 0) {
            locationEntity.setLocationType(location.getLocationType());
            locationEntity.setLongitude(location.getLongitude());
            locationEntity.setLatitude(location.getLatitude());
            locationEntity.setAccuracy(location.getAccuracy());
            locationEntity.setProvider(location.getProvider());
            // 以下信息只有提供者是gps时才会有
            if (location.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER)) {
                locationEntity.setSpeed(location.getSpeed());
                locationEntity.setBearing(location.getBearing());
                locationEntity.setSatellites(location.getSatellites());
            } else {
                // 以下信息只有提供者是WIFI或基站时才可能会有
                locationEntity.setCountry(location.getCountry());
                locationEntity.setProvince(location.getProvince());
                locationEntity.setCity(location.getCity());
                locationEntity.setCityCode(location.getCityCode());
                locationEntity.setDistrict(location.getDistrict());
                locationEntity.setAdCode(location.getAdCode());
                locationEntity.setAddress(location.getAddress());
                locationEntity.setPoiName(location.getPoiName());
            }
        } else {
            locationEntity.setErrorCode(location.getErrorCode());
            locationEntity.setErrorInfo(location.getErrorInfo());
            locationEntity.setLocationDetail(location.getLocationDetail());
        }
        return locationEntity;
    }

}
