/*
 * Callback delivering an OSS credential DatasBean together with an error message.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.oss.OSSScripResult;

/**
 * 凭证配置信息的请求结果
 */
public interface CommonOssConfigCallBack {
    void ossConfig(OSSScripResult.DatasBean bean, String errMsg);
}
