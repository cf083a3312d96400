/*
 * Wraps an HttpParams for chained puts, storing each value as its String.valueOf text; put stores
 * null as an empty string, while putNotNull leaves the key out.
 */
package com.galneto.isales.utils.view;

import com.lzy.okhttputils.model.HttpParams;

/**
 * 请求参数工具：把任意类型的值以字符串放入 HttpParams
 */
public class ParamsUtils {

    private HttpParams mParams;

    private ParamsUtils(HttpParams params) {
        mParams = params;
    }

    public static ParamsUtils init(HttpParams params) {
        return new ParamsUtils(params);
    }

    /** 放入参数，null 作为空字符串 */
    public ParamsUtils put(String key, Object value) {
        // E.g. put("n", 3) stores "3" and put("n", null) stores "".
        mParams.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** 值不为 null 时才放入 */
    public ParamsUtils putNotNull(String key, Object value) {
        if (value != null) {
            mParams.put(key, String.valueOf(value));
        }
        return this;
    }
}
