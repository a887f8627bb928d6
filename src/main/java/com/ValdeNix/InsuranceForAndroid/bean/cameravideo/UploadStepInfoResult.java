/*
 * Holds a status and the single id string returned under data.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

public class UploadStepInfoResult {

    public DataBean data;
    public String status;

    public static class DataBean {

        public String id;
    }
}
