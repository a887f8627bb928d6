/*
 * Carries the fields of a start-course-viewing report; the constructor blanks all course, teacher,
 * price, charge and source fields and fixes terminal and module text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 开始观看课程
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduCourseStartWatchSensorBean {

    public String courseType;//是 字符串（少于100字符） 课程类型：付费课 ； 免费课 ；  直播课； 推荐课；
    /**
     * A separate field from courseType even though its note lists the same labels; each must be
     * set by the caller on its own.
     */
    public String courseForms;//是 字符串（少于100字符） 课程形式 ：付费课 ； 免费课 ；  直播课； 推荐课；
    public String courseId ;//是 字符串（少于100字符） 课程id
    public String courseFirstcate ;//是 字符串（少于100字符） 课程一级分类
    public String courseSecondcate ;//是 字符串（少于100字符） 课程二级分类
    public String courseTitle ;//是 字符串（少于100字符） 课程名称
    public String teacherId ;//是 字符串（少于100字符） 老师id
    public String teacherName ;//是 字符串（少于100字符） 老师名称
    public String coursePrice ;//否 字符串（少于100字符） 价格

    // 来源：APP APP自然加载 ，APP.无忧学吧.精选内容.精选内容推荐课程-----是View_App
    // 用户详情跳转page.转发-来自微信转发，转发-来自卡片转发，spring会跳转-全部课程，spring会跳转-老师主页，
    // APP.更多.查看全部课程，APP.无忧学吧.首页.无忧精选，APP.无忧学吧.精选内容.精选内容推荐课程-----是View_App
    public String refererSource ;

    public String isCharge ;//否 字符串（少于100字符） 付费 ； 免费
    public String access ;//是 字符串（少于100字符） ios android h5
    public String sourceModule ;//是 字符串（少于100字符）  学吧

    /**
     * The order of assignments has no effect because every value is a constant; none depends on
     * another field.
     */
    public EduCourseStartWatchSensorBean(){
        this.courseType = "";
        this.courseForms = "";
        this.courseId = "";
        this.courseFirstcate = "";
        this.courseSecondcate = "";
        this.courseTitle = "";
        this.teacherId = "";
        this.teacherName = "";
        this.refererSource = "";
        this.coursePrice = "";
        this.isCharge = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
