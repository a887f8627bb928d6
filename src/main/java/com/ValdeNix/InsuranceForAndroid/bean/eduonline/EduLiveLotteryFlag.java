/*
 * Parsed response whose body carries the live lottery flag as a string.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class EduLiveLotteryFlag {

    /**
     * body : {"liveLotteryFlag":"0"}
     */

    public BodyBean body;

    public static class BodyBean {
        /**
         * liveLotteryFlag : 0
         */

        public String liveLotteryFlag;
    }
}
