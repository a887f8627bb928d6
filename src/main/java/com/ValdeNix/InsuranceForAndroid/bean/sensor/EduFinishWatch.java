/*
 * Holds course, lecturer, title, category, paid-flag and course_type strings plus play_out_time
 * for one finished course viewing.
 */
package com.ValdeNix.InsuranceForAndroid.bean.sensor;

public class EduFinishWatch {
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
    public String play_out_time;

    public String course_type;
}
