/*
 * Reply to a thumbs-up on a comment: the message for the user.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class DoLikeItResult {

    public BodyBean body;

    public static class BodyBean {
        public String message;
    }
}
