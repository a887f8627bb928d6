/*
 * Callback delivering a single path string from an OSS configuration request.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

public interface OssPathConfigCallBack {
    void ossConfig(String path);
}
