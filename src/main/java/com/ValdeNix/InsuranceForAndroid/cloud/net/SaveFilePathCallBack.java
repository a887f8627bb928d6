/*
 * Callback reporting a success flag and a message after saving a file path.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

/***
 *保存文件路径结果回调
 */
public interface SaveFilePathCallBack {
    void savePathStatue(boolean status, String msg);
}
