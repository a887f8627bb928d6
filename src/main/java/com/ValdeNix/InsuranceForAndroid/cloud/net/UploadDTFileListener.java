/*
 * FileUploadDTHelper's final result: server records, code "0" or "1", message.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.oss.DTSaveFileResult;

import java.util.List;

public interface UploadDTFileListener {
     void uploadFinish(List<DTSaveFileResult.DatasBean> datas, String code, String errMsg);
}
