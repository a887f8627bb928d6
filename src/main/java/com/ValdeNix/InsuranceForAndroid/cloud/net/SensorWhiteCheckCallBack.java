package com.ValdeNix.InsuranceForAndroid.cloud.net;

/**
 * Description:车险传感器白名单查询结果回调
 */
public interface SensorWhiteCheckCallBack {
    /**
     * @param isInWhite 是否处于白名单
     */
    void isInWhite(boolean isInWhite);
}
