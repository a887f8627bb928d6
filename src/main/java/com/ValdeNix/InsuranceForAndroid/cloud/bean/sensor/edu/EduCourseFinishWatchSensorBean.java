/*
 * Carries the fields of a finished-course-viewing report; the constructor blanks all course,
 * teacher, price, charge and end-time fields and fixes terminal and module text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 完成观看课程
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduCourseFinishWatchSensorBean {

    public String courseType;//是 字符串（少于100字符） 课程类型：付费课 ； 免费课 ；  直播课； 推荐课；
    public String courseId;//是 字符串（少于100字符） 课程id
    public String courseFirstcate;//是 字符串（少于100字符） 课程一级分类
    public String courseSecondcate;//是 字符串（少于100字符） 课程二级分类
    public String courseTitle;//是 字符串（少于100字符） 课程名称
    public String teacherId;//是 字符串（少于100字符） 老师id
    public String teacherName;//是 字符串（少于100字符） 老师名称
    public String coursePrice;//是字符串（少于100字符） 价格
    public String isCharge;//否字符串（少于100字符） 付费 ； 免费
    /**
     * A plain string that starts empty; no time format is set or enforced here, so the caller
     * chooses how the end time is written.
     */
    public String watchEndTime;//否字符串（少于100字符） 观看结束时间
    public String access;//是 字符串（少于100字符） ios android h5
    public String sourceModule;//是 字符串（少于100字符） 学吧

    /**
     * Unlike the detail report, this has no referer fields, so the caller fills only course data
     * and the end time.
     */
    public EduCourseFinishWatchSensorBean() {
        this.courseType = "";
        this.courseId = "";
        this.courseFirstcate = "";
        this.courseSecondcate = "";
        this.courseTitle = "";
        this.teacherId = "";
        this.teacherName = "";
        this.coursePrice = "";
        this.isCharge = "";
        this.watchEndTime = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
