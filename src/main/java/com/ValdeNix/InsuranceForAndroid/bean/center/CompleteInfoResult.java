/*
 * Holds a status, a message and a body with isShow and targetUrl strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.center;

public class CompleteInfoResult {

    public BodyBean body;
    public String message;
    public String status;

    public static class BodyBean {

        public String isShow;
        public String targetUrl;
    }
}
