/*
 * Reply of /goods/findPageList: a page of courses and, for a lecturer search, the lecturers.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseListResult {

    public BodyBean body;

    public static class BodyBean {
        public List<CourseListBean> dataList;
        public List<TeacherInfoBean> lecturerList;
    }
}
