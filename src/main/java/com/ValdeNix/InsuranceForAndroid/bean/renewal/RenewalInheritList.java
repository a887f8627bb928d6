/*
 * Wraps a response with status, message and a body holding an untyped inheritList.
 */
package com.ValdeNix.InsuranceForAndroid.bean.renewal;

import java.util.List;

public class RenewalInheritList {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {
        public List inheritList;
    }
}
