/*
 * Computes the distance in kilometres between two points given in degrees, longitude before
 * latitude, using the haversine formula on a sphere.
 */
package com.galneto.isales.utils;

/**
 * 计算两点距离工具
 */

public class DistanceUtils {
    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double d){
        return d * Math.PI / 180.0;
    }

    /**

     * 单位千米

     * @param lon1

     * @param lat1

     * @param lon2

     * @param lat2

     * @return

     */

    public static double getDistance(double lon1, double lat1, double lon2, double lat2){
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1 - lon2);
        // For two points on the equator one degree of longitude apart, s is about 0.017453
        // radians, which becomes about 111.32 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        return s;
    }
}
