/*
 * Callbacks for preparing a reply to a comment or reporting one, keyed by comment id.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.interfaces;

public interface ICommentDetailActivity {

    void prepareReplyItem(String commentId, String commentType);

    void reportReplyItem(String commentId);
}
