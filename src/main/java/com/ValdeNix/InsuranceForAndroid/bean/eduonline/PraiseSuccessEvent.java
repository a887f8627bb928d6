/*
 * Event object carrying the id of the comment whose praise succeeded.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class PraiseSuccessEvent {
    public String commentId;

    public PraiseSuccessEvent(String commentId) {
        this.commentId = commentId;
    }
}
