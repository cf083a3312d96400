/*
 * Uploads one image file as a multipart form post on a background thread while a spinner dialog
 * blocks the screen, then reports the outcome to a callback. A caller creates an instance, with
 * each factory method returning a new one, and then calls uploadImage from the main thread. The
 * dialog is built there, shown in onPreExecute, and dismissed in onPostExecute before the response
 * JSON is parsed.
 */
package com.galneto.isales.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUpload {
    private String uploadUrl = "";
    private static final String TAG = "ImageUpload";
    private ProgressDialog dialog;
    private Context context;

    public ImageUpload(Context context, String uploadUrl) {
        this.context = context;
        // A null or empty url selects the built-in default endpoint.
        if (TextUtils.isEmpty(uploadUrl)) {
            this.uploadUrl = "https://upload.example/spark/rest/common/baseData/pictureUploadRePathAll";
        } else {
            this.uploadUrl = uploadUrl;
        }
    }

    public static ImageUpload init(Context context, String uploadUrl) {
        return new ImageUpload(context, uploadUrl);
    }

    public ImageUpload(Context context) {
        this(context, null);
    }

    public static ImageUpload getInstance(Context context) {
        return new ImageUpload(context);
    }

    public interface OnUploadListener {
        void onUpload(boolean result, String filePath, String url);
    }

    /**
     * Must be called on the main thread, because it creates a ProgressDialog and calls
     * AsyncTask.execute. The dialog field is shared with the task's callbacks, and each callback
     * checks it for null before use.
     */
    public void uploadImage(final String filePath, final OnUploadListener listener) {
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Map<String, String> fileMaps = new HashMap<>();
                Map<String, String> textParams = new HashMap<>();
                // Fall back to a fixed session key when the user has none
                if (!TextUtils.isEmpty(UserUtils.getInstance(context).getSessionKey())) {
                    textParams.put("sessionKey", UserUtils.getInstance(context).getSessionKey());
                } else {
                    textParams.put("sessionKey", "SESSION_KEY_PLACEHOLDER");
                }
                // The file path is sent under the form field "image"; the value formUpload returns
                // is the raw response body that onPostExecute parses.
                fileMaps.put("image", filePath);
                String url = HttpPostUploadUtil.formUpload(uploadUrl, textParams, fileMaps, null);
                return url;
            }

            @Override
            protected void onPostExecute(String data) {
                super.onPostExecute(data);
                // Dismissing before parsing keeps the dialog from staying up when the response
                // cannot be parsed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    Log.e(TAG, "返回数据:" + data);
                    JSONObject object = new JSONObject(data);
                    String code = object.optString("code");
                    int code_num = object.optInt("code", Integer.MIN_VALUE);
                    // A code of either the string "0" or the number 0 counts as success, and the
                    // "data" field is passed on as the uploaded image's url; any other code
                    // reports failure with an empty url.
                    if (code.equals("0") || code_num == 0) {
                        listener.onUpload(true, filePath, object.optString("data")+ "");
                    } else {
                        listener.onUpload(false, filePath, "");
                    }
                } catch (JSONException e) {
                    listener.onUpload(false, filePath, "");
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
