/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch (amap search needs amap's servers, which
 * can't be had): searches the small place list poi.json beside this class on the class path
 * (stubs/lib-res). A place matches when its name or address holds the keyword (an empty keyword
 * matches all), its type is one of the query's '|'-separated types, its city matches the query's
 * city (when both are given) and, with a bound, it lies within the radius; bounded results come
 * nearest first. Pages are counted from 0. The result reaches the listener on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    private static List<Place> sPlaces;
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            final PoiResult result = new PoiResult(mQuery, search());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mListener != null) mListener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            });
        }).start();
    }

    private static synchronized List<Place> places() {
        if (sPlaces == null) {
            sPlaces = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("poi.json"), StandardCharsets.UTF_8), Place[].class));
        }
        return sPlaces;
    }

    private ArrayList<PoiItem> search() {
        List<String> types = Arrays.asList(mQuery.mCtgr.split("\\|"));
        List<Place> found = new ArrayList<>();
        Map<Place, Float> distances = new HashMap<>();
        for (Place place : places()) {
            boolean keyword = mQuery.mKeyword.isEmpty() || place.title.contains(mQuery.mKeyword) || place.snippet.contains(mQuery.mKeyword);
            boolean type = mQuery.mCtgr.isEmpty() || types.contains(place.type);
            boolean city = mQuery.mCity.isEmpty() || place.city.contains(mQuery.mCity) || mQuery.mCity.contains(place.city);
            distances.put(place, mBound == null ? 0 : distance(mBound.mCenter, place));
            if (keyword && type && city && distances.get(place) <= (mBound == null ? 0 : mBound.mRadius)) found.add(place);
        }
        found.sort((a, b) -> Float.compare(distances.get(a), distances.get(b)));
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = mQuery.mPageNum * mQuery.mPageSize; i < found.size() && page.size() < mQuery.mPageSize; i++) {
            Place place = found.get(i);
            page.add(new PoiItem(new LatLonPoint(place.lat, place.lon), place.title, place.snippet));
        }
        return page;
    }

    private static float distance(LatLonPoint center, Place place) {
        float[] results = new float[1];
        Location.distanceBetween(center.getLatitude(), center.getLongitude(), place.lat, place.lon, results);
        return results[0];
    }

    /** poi.json 中的一处地点 */
    private static class Place {
        String title = "", snippet = "", type = "", city = "";
        double lat, lon;
    }

    public static class Query {

        private final String mKeyword, mCtgr, mCity;
        private int mPageSize = 20;
        private int mPageNum;

        public Query(String keyword, String ctgr, String city) {
            mKeyword = keyword == null ? "" : keyword;
            mCtgr = ctgr == null ? "" : ctgr;
            mCity = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint mCenter;
        private final int mRadius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRadius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
