/*
 * Small string cache kept as files in the app's cache directory, one file a key. A value stored
 * with a lifetime in seconds carries its expiry time at the head of the file and reads as null
 * (and is deleted) once that time has passed.
 */
package com.galneto.isales.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 本地缓存工具类
 */
public class ACacheUitls {

    private static final char SEPARATOR = ' ';
    private final File mCacheDir;

    private ACacheUitls(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    public static ACacheUitls get(Context context) {
        return new ACacheUitls(new File(context.getCacheDir(), "ACache"));
    }

    /** 保存字符串 */
    public void put(String key, String value) {
        write(key, "V" + value);
    }

    /** 保存字符串，saveTime 秒后过期 */
    public void put(String key, String value, int saveTime) {
        write(key, "T" + (System.currentTimeMillis() + saveTime * 1000L) + SEPARATOR + value);
    }

    /** 读取字符串，无数据或已过期返回null */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            content = new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        if (content.startsWith("T")) {
            int index = content.indexOf(SEPARATOR);
            long deadline = Long.parseLong(content.substring(1, index));
            if (System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            return content.substring(index + 1);
        }
        return content.substring(1);
    }

    /** 删除 */
    public void remove(String key) {
        newFile(key).delete();
    }

    /** 内容以"T<到期时间> "(有期限)或"V"(无期限)开头 */
    private void write(String key, String content) {
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File newFile(String key) {
        return new File(mCacheDir, key.hashCode() + "");
    }
}
