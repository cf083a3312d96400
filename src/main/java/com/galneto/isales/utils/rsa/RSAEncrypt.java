/*
 * Encrypts bytes with an RSA public key given as text, which Base64.decode turns into X.509
 * SubjectPublicKeyInfo bytes, using RSA/ECB/PKCS1Padding. Input longer than one RSA block is split
 * into consecutive chunks. Each chunk is encrypted by its own doFinal call, and the cipher blocks
 * are joined in input order.
 */
package com.galneto.isales.utils.rsa;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * <p>
 * RSA公钥加密工具
 * </p>
 */
public class RSAEncrypt {

    public static final String KEY_ALGORITHM = "RSA";// 加密算法RSA

    /**
     * [公钥加密]
     *
     * @param data       需要加密的数据
     * @param public_key [公钥]
     * @return [加密后的字节数组]
     * @throws Exception
     */
    public static byte[] encryptByPublicKey(byte[] data, String public_key) throws Exception {
        // 对公钥解密，公钥要用 base64 格式的
        byte[] publicKeyBytes = Base64.decode(public_key);

        // 取公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

        // 对数据加密,Cipher负责完成加密或解密工作,基于RSA
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        //对数据分段加密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    //RSA加密每次最多加密数据
    private static final int MAX_ENCRYPT_BLOCK = 117;

}
