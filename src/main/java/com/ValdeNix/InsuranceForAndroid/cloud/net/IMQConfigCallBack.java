/*
 * Callback that hands a single MQInfoBean back to its caller.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.mq.MQInfoBean;

public interface IMQConfigCallBack {
    void mqData(MQInfoBean mqInfoBean);
}
