/*
 * Loads the zone.txt asset as UTF-8 text, parses it with Gson into ParseResult and stores its data
 * in CommonData.PROVINCE_DATA for other code to read. readAssetsFile opens the asset, and
 * streamRead reads it whole and closes the stream.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.galneto.isales.bean.zone.ParseResult;
import com.galneto.isales.config.CommonData;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class ZoneUtils {
    public static void parseZone(Context context) {
        ParseResult zoneList;
        String result = null;
        try {
            result = readAssetsFile(context, "zone.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        zoneList = gson.fromJson(result, ParseResult.class);
        CommonData.PROVINCE_DATA = zoneList.getData();
    }
    public static String readAssetsFile(Context context, String url) throws IOException {
        AssetManager am = context.getResources().getAssets();
        InputStream is = am.open(url);
        return streamRead(is);
    }
    private static String streamRead(InputStream inputStream) throws IOException {
        // The buffer is sized from available() and filled by one read call, and the stream is
        // closed before the bytes are decoded.
        int length = inputStream.available();
        byte[] bee = new byte[length];
        inputStream.read(bee);
        inputStream.close();
        return new String(bee, "UTF-8");
    }
}
