/*
 * Holds a status and two int counters, partNumber and partCount, which stay 0 when the response
 * leaves them out.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

public class UploadProgressResult {

    public DataBean data;
    public String status;

    public static class DataBean {

        public int partNumber;
        public int partCount;
    }
}
