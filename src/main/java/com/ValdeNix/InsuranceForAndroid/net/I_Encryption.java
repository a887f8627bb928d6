package com.ValdeNix.InsuranceForAndroid.net;

import java.security.Key;

/**
 * 加密方法调度接口
 */
public interface I_Encryption {
    /**
     * DES加密
     *
     * @param src 需加密的源数据
     * @param key 密钥
     * @param iv  向量
     * @return 返回加密结果
     * @throws Exception e
     */
    byte[] encodeByDes_CBC_PKCS5Padding(byte[] src, String key, String iv)
            throws Exception;

    /**
     * 生成Des密钥
     *
     * @param key key
     * @return key
     * @throws Exception e
     */
    Key generateDesKey(String key)
            throws Exception;

    /**
     * 根据key解密bytes，DES
     *
     * @param encrypted 加密数据
     * @param key       key
     * @param iv        向量
     * @return 解密结果
     * @throws Exception e
     */
    byte[] decodeByDes_CBC_PKCS5Padding(byte[] encrypted, String key, String iv)
            throws Exception;

}
