/*
 * Stores and reads single values in one SharedPreferences file through the enum singleton
 * INSTANCE. init must run first: it opens the file and creates the one editor that every write
 * shares, held in static fields. Both the write and read methods take the value's runtime class
 * name and map it to a TYPE constant, then call the matching typed put or get.
 */
package com.galneto.isales.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public enum PreferenceUtils {
    INSTANCE;

    /**
     * Static, so every caller shares them; both stay null until init runs, and
     * setSharedPreferenceData then fails on the null editor.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    enum TYPE {
        String("String"),
        Integer("Integer"),
        Boolean("Boolean"),
        Float("Float"),
        Long("Long");

        private String value;

        TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public void init(Context context, String fileName, int mode) {
        sharedPreferences = context.getSharedPreferences(fileName, mode);
        editor = sharedPreferences.edit();
    }

    public void setSharedPreferenceData(String key, Object value) {
        // A null value writes nothing and leaves any value already stored under the key.
        if (value == null) {
            return;
        }
        String type = value.getClass().getSimpleName();
        // valueOf matches the simple class name exactly, so only String, Integer, Boolean, Float
        // and Long are accepted; a Double or any other class throws IllegalArgumentException
        // before anything is written.
        TYPE valueType = TYPE.valueOf(type);
        switch (valueType) {
            case String:
                editor.putString(key, (String)value);
                break;
            case Integer:
                editor.putInt(key, (Integer) value);
                break;
            case Boolean:
                editor.putBoolean(key, (Boolean)value);
                break;
            case Float:
                editor.putFloat(key, (Float)value);
                break;
            case Long:
                editor.putLong(key, (Long)value);
                break;
        }
        // 同步提交，数据存入到xml文件
        editor.commit();
    }

    /**
     * defaultValue must be non-null and of one of the five TYPE classes, since its class picks the
     * getter; for example 0L reads with getLong. The result is null when init has not run.
     */
    public Object getSharedPreferenceData(String key, Object defaultValue) {
        String type = defaultValue.getClass().getSimpleName();
        TYPE valueType = TYPE.valueOf(type);
        Object object = null;
        if (sharedPreferences != null) {
            switch (valueType) {
                case String:
                    object = sharedPreferences.getString(key, (String) defaultValue);
                    break;
                case Integer:
                    // The casts unbox the default, so the stored key must hold the same type; for
                    // example an int read with a Long default throws ClassCastException inside
                    // SharedPreferences.
                    object = sharedPreferences.getInt(key, (int) defaultValue);
                    break;
                case Boolean:
                    object = sharedPreferences.getBoolean(key, (boolean) defaultValue);
                    break;
                case Float:
                    object = sharedPreferences.getFloat(key, (float) defaultValue);
                    break;
                case Long:
                    object = sharedPreferences.getLong(key, (long) defaultValue);
                    break;
            }
        }
        return object;
    }

}
