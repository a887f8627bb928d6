/*
 * Holds an image upload outcome: success and total as strings, a message, and saved-file entries
 * for the images.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.web;

import com.valdenix.net.beans.oss.DTSaveFileResult;

import java.util.List;

public class DTUploadImageOSSResult {
    public String success;
    public String total;
    public String uploadMsg;
    public List<DTSaveFileResult.DatasBean> imgUrls;
}
