/*
 * Recommended resources under a course: each opens a course (jumpType "1", resourceId) or a web
 * page (resourceUrl); resourceType tells the badge.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseDetailRecommendBean {
    public List<DataListBean> dataList;

    public static class DataListBean {
        public String jumpType;
        public String resourceId;
        public String resourceUrl;
        public String imgUrl;
        public String title;
        public String resourceType;
    }
}
