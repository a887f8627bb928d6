package com.ValdeNix.InsuranceForAndroid.net;

/**
 * 此接口为子接口获取提供方法
 */
public interface I_UtilsIndex {

    /**
     * 获取已实例化的 I_HttpExamples 对象
     *
     * @return { I_HttpExamples }
     */
    I_Http getI_HttpExamples();

    /**
     * 获取已实例化的 I_EncryptionExamples 对象
     *
     * @return { I_EncryptionExamples }
     */
    I_Encryption getI_EncryptionExamples();

    /**
     * 获取已实例化的 I_NetWorkExamples 对象
     *
     * @return { I_NetWorkExamples }
     */
    I_NetWork getI_NetWorkExamples();

}
