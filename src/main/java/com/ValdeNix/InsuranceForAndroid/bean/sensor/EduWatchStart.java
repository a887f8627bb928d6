/*
 * Holds course, lecturer, title, category, paid-flag and course_type strings plus play_in_time for
 * one started course viewing.
 */
package com.ValdeNix.InsuranceForAndroid.bean.sensor;

public class EduWatchStart {
    public String courseID;
    // 谁讲的
    public String lecturerID;
    public String lecturerName;
    // 课程标题
    public String courseTitle;
    // 课程类别
    public String course_classification;
    // 是否收费
    public String is_buy;
    public String play_in_time;

    public String course_type;
}
