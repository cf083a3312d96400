/*
 * Computes an MD5 digest of a file's whole contents by memory-mapping it and renders it as an
 * uppercase hexadecimal string. An empty string stands for a missing file or a failed read or
 * digest.
 */
package com.app.update.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String getFileMD5(File file) {
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel channel = in.getChannel();
            // The whole file is mapped read-only from offset 0, so a single update call feeds
            // every byte to the digest.
            MappedByteBuffer content = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(content);
            return bytes2Hex(messagedigest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String bytes2Hex(byte[] bytes) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char str[] = new char[bytes.length << 1];
        for (int i = 0, index = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Shifting before masking with 0xf strips sign extension: byte 0xAB becomes int
            // 0xFFFFFFAB, then >>> 4 and & 0xf give 0xA and the low nibble gives 0xB, so "AB" is
            // produced.
            str[index++] = hexDigits[b >>> 4 & 0xf];
            str[index++] = hexDigits[b & 0xf];
        }
        return new String(str);
    }
}
