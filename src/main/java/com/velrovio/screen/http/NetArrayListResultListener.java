/*
 * Bridges the helper's worker-thread callbacks to INetArrayListResultListener by posting each one
 * to the UI thread through AIThreadPoolUtils.
 */
package com.velrovio.screen.http;

import com.velrovio.screen.utils.AIThreadPoolUtils;

import java.util.List;

/**
 * 此类为请求结果回调类,回调在主线程执行
 */
public abstract class NetArrayListResultListener<T> implements INetArrayListResultListener<T> {

    /**
     * 请求成功回调,无数据时回调
     */
    public void dataIsNull() {
        AIThreadPoolUtils.runOnUiThread(this::onNoData);
    }

    /**
     * 请求失败回调
     */
    public void fail(String failMsg) {
        // Shorter form that always reports the failure as not cancelled.
        AIThreadPoolUtils.runOnUiThread(() -> onFail(failMsg,false));
    }

    /**
     * 请求成功回调
     */
    public void success(List<T> data) {
        AIThreadPoolUtils.runOnUiThread(() -> onSuccess(data));
    }

    /**
     * 请求失败回调
     *
     * @param failMsg 失败原因
     */
    public void fail(String failMsg,boolean isCancel) {
        AIThreadPoolUtils.runOnUiThread(() -> onFail(failMsg,isCancel));
    }

}
