/*
 * The comment part of a course detail: the first comments, their total and whether the user has
 * commented already.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseDetailCommentBean {
    public List<CourseCommentsBean> itemList;
    public String totalCount;
    public String commentedFlag;
}
