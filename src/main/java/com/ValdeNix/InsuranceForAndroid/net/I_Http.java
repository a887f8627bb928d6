package com.ValdeNix.InsuranceForAndroid.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 此类型接口用于提供网络请求
 */
public interface I_Http {

    /**
     * 上传文件
     *
     * @param params 上传参数
     * @return 服务返回值
     * @throws Exception e
     */
    String postWayUploadFile(String url, String params)
            throws Exception;

    /**
     * 提交图片
     *
     * @throws Exception e
     */
    String postWaySubmitImage(String url, String params)
            throws Exception;

    /**
     * Post请求方式
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @throws Exception e
     */
    String postRequest(String urlAddr, String params)
            throws Exception;

    /**
     * Post请求方式
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @throws Exception e
     */
    String postRequest(String urlAddr, RequestBody params)
            throws Exception;

    /**
     * Delete请求方式
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @throws Exception e
     */
    String deleteRequest(String urlAddr, String params)
            throws Exception;

    /**
     * Put请求方式
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @throws Exception e
     */
    String putRequest(String urlAddr, String params)
            throws Exception;

    /**
     * PostRequest方式获取 ResponseBody
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @return ResponseBody
     * @throws Exception e
     */
    ResponseBody postRequestResponseBody(String urlAddr, String params)
            throws Exception;

    /**
     * PostRequest方式获取 ResponseBody
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @return ResponseBody
     * @throws Exception e
     */
    ResponseBody postRequestResponseBody(String urlAddr, RequestBody params)
            throws Exception;

    /**
     * DeleteRequest方式获取 ResponseBody
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @return ResponseBody
     * @throws Exception e
     */
    ResponseBody deleteRequestResponseBody(String urlAddr, String params)
            throws Exception;

    /**
     * PutRequest方式获取 ResponseBody
     *
     * @param urlAddr 连接地址
     * @param params  请求参数
     * @return ResponseBody
     * @throws Exception e
     */
    ResponseBody putRequestResponseBody(String urlAddr, String params)
            throws Exception;
}
