/*
 * Spacing for the replies under a comment: edge px at both sides, space px below each reply.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

public class EduItemCommentDetailReplyDecoration extends EduItemCourseCommentDecoration {

    public EduItemCommentDetailReplyDecoration(int edge, int space) {
        super(space, edge);
    }
}
