/*
 * Holds an upload outcome: a status code, a message, and the list of saved-file entries returned
 * for the uploaded files.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.web;

import com.valdenix.net.beans.oss.DTSaveFileResult;

import java.util.List;

public class DTUploadFileOSSResult {
    public String statusCode;
    public String uploadMsg;
    public List<DTSaveFileResult.DatasBean> fileUrls;
}
