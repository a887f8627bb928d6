/*
 * Moves each result onto the UI thread, so when the helper calls dataIsNull, fail or success,
 * onNoData, onFail or onSuccess runs there.
 */
package com.velrovio.screen.http;

import com.velrovio.screen.utils.AIThreadPoolUtils;

/**
 * 此类为请求结果回调类,回调在主线程执行
 */
public abstract class NetResultListener<T> implements INetResultListener<T> {

    /**
     * 请求成功回调,无数据时回调
     */
    public void dataIsNull() {
        AIThreadPoolUtils.runOnUiThread(this::onNoData);
    }

    /**
     * 请求失败回调
     */
    public void fail(String failMsg,boolean isCancel) {
        AIThreadPoolUtils.runOnUiThread(() -> onFail(failMsg,isCancel));
    }

    /**
     * 请求成功回调
     */
    public void success(T data) {
        AIThreadPoolUtils.runOnUiThread(() -> onSuccess(data));
    }
}
