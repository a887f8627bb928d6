/*
 * ImageUploadDTHelper's final result: uploaded count, original total, server records and server
 * message.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.oss.DTSaveFileResult;

import java.util.List;

public interface UploadDTImageListener {
    void uploadFinish(int successCount, int totalCount, List<DTSaveFileResult.DatasBean> datas, String errMsg);
}
