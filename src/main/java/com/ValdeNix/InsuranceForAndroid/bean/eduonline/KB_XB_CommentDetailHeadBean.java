/*
 * Serializable pair of a comment id and a course id, both set once through the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.io.Serializable;

public class KB_XB_CommentDetailHeadBean implements Serializable{
    public String commentId;
    public String courseId;

    public KB_XB_CommentDetailHeadBean(String commentId, String courseId) {
        this.commentId = commentId;
        this.courseId = courseId;
    }
}
