/*
 * Holds a status and a data object of four strings: slow, normal, fast and skipLocation.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

public class RecordInfoData {

    public String status;
    public DataBean data;

    public static class DataBean {

        public String slow;
        public String normal;
        public String fast;
        public String skipLocation;
    }
}
