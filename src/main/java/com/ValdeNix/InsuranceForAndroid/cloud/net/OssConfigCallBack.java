/*
 * Delivers OSS credentials; ImageUpLoadHelper treats a null bean as failure.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.oss.OSSScripResult;

/**
 * 凭证配置信息的请求结果
 */
public interface OssConfigCallBack {
    void ossConfig(OSSScripResult.DatasBean bean);
}
