/*
 * Holds an upload outcome: success and total as strings, a message, and image URLs as plain
 * strings.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.web;

import java.util.List;

public class UploadOSSResult {
    public String success;
    public String total;
    public String uploadMsg;
    public List<String> imgUrls;
}
