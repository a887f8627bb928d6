/*
 * Holds a status, a message and a body with key and planSwitch strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.center;

public class ShowExperienceResult {

    public BodyBean body;
    public String message;
    public String status;

    public static class BodyBean {

        public String key;
        public String planSwitch;
    }
}
