/*
 * Tag that links a course to its level ids, plus the third level's name; all values are strings.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class CourseTagListBean {

    public String id;
    public String courseId;
    public String courseLevelOneId;
    public String courseLevelTowId;
    public String courseLevelThreeId;
    public String courseLevelThreeName;


}
