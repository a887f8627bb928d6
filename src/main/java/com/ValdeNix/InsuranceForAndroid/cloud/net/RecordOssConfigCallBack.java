/*
 * Delivers STS credentials plus a message; the upload helpers treat a null bean as failure.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.oss.RecordOSSScripResult;

public interface RecordOssConfigCallBack {
    void ossConfig(RecordOSSScripResult.DatasBean bean, String message);
}
