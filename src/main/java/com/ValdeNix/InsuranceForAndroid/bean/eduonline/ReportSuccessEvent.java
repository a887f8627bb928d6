/*
 * Event object carrying the id of the comment whose report succeeded.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class ReportSuccessEvent {

    public String commentId;

    public ReportSuccessEvent(String commentId) {
        this.commentId = commentId;
    }
}
