/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both directions use the same fixed IV from getParameter, so text that
 * encryptWithAES produces with a given key decrypts with decryptWithAES and that same key.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptUtils {

    /**
     * 将base 64 code AES解密
     *
     * @param encryptStr 待解密的base 64 code
     * @param decryptKey 解密密钥
     * @return 解密后的string
     * @throws GeneralSecurityException
     * @throws IOException
     */

    public static String decryptWithAES(String encryptStr,String decryptKey) throws GeneralSecurityException, IOException {
        // A null key yields null instead of throwing.
        if (decryptKey == null) {
            return null;
        }
        // The key's ASCII bytes become the raw AES key, so the key must be 16, 24 or 32 characters
        // long or cipher.init throws InvalidKeyException.
        byte[] raw = decryptKey.getBytes(StandardCharsets.US_ASCII);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        // IvParameterSpec must hold exactly one 16-byte AES block; the getParameter string is 16
        // characters, which gives 16 bytes.
        IvParameterSpec iv = new IvParameterSpec(getParameter().getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // The Base64 text is decoded first, then doFinal removes the PKCS5 padding; a wrong key or
        // damaged data makes it throw BadPaddingException.
        byte[] result = cipher.doFinal(new BASE64Decoder().decodeBuffer(encryptStr));
        return new String(result, StandardCharsets.UTF_8);
    }
    public static String encryptWithAES(String sSrc, String sKey) throws Exception {
        if (sKey == null) {
            return null;
        }
        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        IvParameterSpec iv = new IvParameterSpec(getParameter().getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));

        return new BASE64Encoder().encode(encrypted);
    }
    public static String getParameter(){
        return "8c1bbe5043535f14";
    }
}
