/*
 * Reply to a live-quiz answer: flag 1 when the answer earned a lottery chance, the number of
 * chances left, and the message for the user.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CommitAnswer {

    public BodyBean body;

    public static class BodyBean {
        public int flag;
        public String msg;
        public int lastLotteryNum;
    }
}
