/*
 * Sends a multipart/form-data POST with text fields and files, and returns the response body as
 * text. formUpload builds the parts, passes the URL through resolveUrl and runs the call
 * synchronously on the shared client, then gives that same result to the optional monitor before
 * returning it. When a system property is set, it takes over the request's scheme, host and port,
 * while the path and query stay the same.
 */
package com.galneto.isales.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单上传（multipart/form-data），需在子线程调用
 */
public class HttpPostUploadUtil {

    /** 设置后所有上传都发往该地址（替换协议、主机和端口，保留路径） */
    private static final String SERVER_PROPERTY = "isales.server";

    /**
     * One client is shared by every upload, so connections are reused; reads and writes may take
     * up to 60 s each.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * @param urlStr  上传地址
     * @param textMap 文本参数
     * @param fileMap 文件参数：字段名 -> 文件路径
     * @param monitor 上传结果回调，可为 null
     * @return 服务器返回的内容，失败时为空字符串
     */
    public static String formUpload(String urlStr, Map<String, String> textMap, Map<String, String> fileMap,
                                    ImageUploadTask.OnMonitorResult monitor) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (textMap != null) {
            for (Map.Entry<String, String> entry : textMap.entrySet()) {
                // A null value is sent as an empty string, because addFormDataPart cannot take
                // null.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (fileMap != null) {
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                // Entries with a null path are skipped; a path to a missing file fails when the
                // body is written, which ends in the IOException branch below.
                if (entry.getValue() == null) continue;
                File file = new File(entry.getValue());
                // The content type is guessed from the file name, for example image/jpeg for
                // photo.jpg; unknown extensions fall back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
        }
        String result = "";
        Request request = new Request.Builder().url(resolveUrl(urlStr)).post(builder.build()).build();
        // execute blocks the calling thread, and try-with-resources closes the response. Error
        // statuses still return their body, and any I/O failure leaves the result as the empty
        // string, which the monitor and the caller then receive.
        try (Response response = CLIENT.newCall(request).execute()) {
            result = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            Log.e("HttpPostUploadUtil", "上传失败：" + e.getMessage());
        }
        if (monitor != null) {
            monitor.onResult(result);
        }
        return result;
    }

    private static String resolveUrl(String urlStr) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl url = HttpUrl.parse(urlStr);
        // A missing, empty or unparseable property, or an unparseable urlStr, leaves urlStr
        // unchanged; otherwise, for example, a property naming another server on port 8443 keeps
        // the upload path and query but takes that server's scheme, host and port.
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (url == null || base == null) return urlStr;
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
