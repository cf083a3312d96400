/*
 * Uploads one image file in the background to a fixed endpoint, sending a fixed sessionKey and the
 * file under the field "image", and hands its OnMonitorResult to formUpload. The response is only
 * logged and kept in path. No onPostExecute is defined, so nothing is delivered back on the main
 * thread here.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ImageUploadTask extends AsyncTask<Void, Void, Void> {
    private Context mContext;
    private Uri fileUri;
    private String filePath;
    private String path;
    private OnMonitorResult onMonitorResult;

    public ImageUploadTask(Context mContext, String filePath, OnMonitorResult onMonitorResult) {
        this.mContext = mContext;
        this.filePath = filePath;
        this.onMonitorResult = onMonitorResult;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Map<String, String> textParams = new HashMap<>();
        textParams.put("sessionKey", "SESSION_KEY_PLACEHOLDER");
        Map<String, String> fileMaps = new HashMap<>();
        fileMaps.put("image", filePath);
        path = HttpPostUploadUtil.formUpload("https://upload.example/spark/rest/common/baseData/pictureUpload", textParams, fileMaps, onMonitorResult);
        Log.e("图片上传", path);
        return null;
    }

    /**
     * Takes effect only if called before doInBackground reads the field.
     */
    public void setOnMonitorResult(OnMonitorResult onMonitorResult) {
        this.onMonitorResult = onMonitorResult;
    }

    public interface OnMonitorResult {
        void onResult(String result);
    }
}
