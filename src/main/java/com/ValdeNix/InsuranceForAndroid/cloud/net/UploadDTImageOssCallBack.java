/*
 * Server reply to saving OSS paths; FileUploadDTHelper treats null records as failure.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.oss.DTSaveFileResult;

import java.util.List;

public interface UploadDTImageOssCallBack {
     void resultCallBack(List<DTSaveFileResult.DatasBean> datas, String errMsg);
}
