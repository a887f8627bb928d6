/*
 * Event object carrying a commentId so the comment list can refresh and locate that comment's
 * position.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: AllCommentActivity中的评论内容,刷新当前评论列表,指定位置(根据当前ID)
 */
public class ReplyCommentEvent {
    public String commentId;

    public ReplyCommentEvent(String commentId) {
        this.commentId = commentId;
    }
}
