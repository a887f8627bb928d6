/*
 * Carries the fields of a course-share report; the constructor blanks the course, teacher and
 * price fields and fixes terminal and module text, leaving no field null.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 课程分享
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduCourseShareSensorBean {
    public String courseType;//是 字符串（少于100字符） 课程类型：付费课 ； 免费课 ；  直播课； 推荐课；
    public String courseId;//是 字符串（少于100字符） 课程id
    public String courseFirstcate;//是 字符串（少于100字符） 课程一级分类
    public String courseSecondcate;//是 字符串（少于100字符） 课程二级分类
    public String courseTitle;//是 字符串（少于100字符） 课程名称
    public String teacherId;//是 字符串（少于100字符） 老师id
    public String teacherName;//是 字符串（少于100字符） 老师名称
    /**
     * Marked optional in its note, so leaving the empty default is allowed.
     */
    public String coursePrice;//否 字符串（少于100字符） 价格
    public String access;//是 字符串（少于100字符） ios android h5
    public String sourceModule;//是 字符串（少于100字符） 学吧

    /**
     * There is no source or referer field, so only course and teacher data are filled by the
     * caller.
     */
    public EduCourseShareSensorBean() {
        this.courseType = "";
        this.courseId = "";
        this.courseFirstcate = "";
        this.courseSecondcate = "";
        this.courseTitle = "";
        this.teacherId = "";
        this.teacherName = "";
        this.coursePrice = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
