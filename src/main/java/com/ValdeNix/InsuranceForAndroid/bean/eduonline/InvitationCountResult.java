/*
 * Response body carrying a single live invitation count, kept as a string.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class InvitationCountResult {

    /**
     * body : {"countLiveInvite":"227"}
     */

    public BodyBean body;

    public static class BodyBean {
        /**
         * countLiveInvite : 227
         */

        public String countLiveInvite;
    }
}
