/*
 * Stand-in for com.amap.api.location.AMapLocationClient (amap location needs amap's servers, which
 * can't be had): after startLocation it reports, on the main thread, the last known location of the
 * GPS or else the network provider of Android's LocationManager (which tests and the device
 * stand-in set). Errors: 12 when location permission is refused, 13 when no provider has a fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (!mOption.mOnce) mHandler.postDelayed(this, mOption.mInterval);
            if (mListener != null) mListener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocateTask);
        mHandler.post(mLocateTask);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocateTask);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return new AMapLocation(location);
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限", "请在设置中开启定位权限");
        }
        return new AMapLocation(13, "定位失败，没有可用的定位结果", "请打开GPS或网络后重试");
    }
}
