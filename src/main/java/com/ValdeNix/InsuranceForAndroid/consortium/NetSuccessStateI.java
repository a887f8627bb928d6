/*
 * Result callbacks that both response handlers deliver through ThreadPoolUtils.runOnUiThread.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

public interface NetSuccessStateI<T> {

    /**
     * 解析成功的回调
     */
    void Success(T s);

    /**
     * 成功但是没有数据
     */
    void noData();

    /**
     * 接口返回不是成功状态的回调
     */
    void Failure(String message);

}
