/*
 * Reply to a course order: the order id, the pay channel to use and isFinish "1" when nothing
 * is left to pay.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CommitOrderResult {

    public BodyBean body;

    public static class BodyBean {
        public String orderId;
        public String payChannelType;
        public String isFinish;
    }
}
