package com.velrovio.screen.http;

/**
 * 此类为请求结果回调类
 */
public interface INetResultListener <T> {

    /**
     * 请求成功回调
     *
     * @param data 请求成功返回的数据
     */
    void onSuccess(T data);

    /**
     * 请求成功回调,无数据时回调
     */
    void onNoData();

    /**
     * 请求失败回调
     *
     * @param failMsg 失败原因
     * @param isCancel 请求是否被取消
     */
    void onFail(String failMsg,boolean isCancel);
}
