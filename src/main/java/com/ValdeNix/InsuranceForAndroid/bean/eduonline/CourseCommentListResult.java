/*
 * Reply of the course comment list: the total count and one page of comments.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseCommentListResult {

    public BodyBean body;

    public static class BodyBean {
        public String total;
        public List<CourseCommentsBean> list;
    }
}
