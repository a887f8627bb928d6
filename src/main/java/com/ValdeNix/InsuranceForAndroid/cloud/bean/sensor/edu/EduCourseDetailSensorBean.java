/*
 * Carries the fields of a course-detail page report; the constructor blanks every course, teacher
 * and referer field and fixes module and terminal text, so no field is null until a caller sets
 * it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 课程详情
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduCourseDetailSensorBean {
    public String courseType ;//是 字符串（少于100字符） 课程类型：付费课 ； 免费课 ；  直播课； 推荐课；
    /**
     * Kept apart from courseType: this holds only the paid or free label, while courseType holds
     * the course kind.
     */
    public String isCharge;//否 字符串（少于100字符） 付费 ； 免费
    public String courseId ;//是 字符串（少于100字符） 课程id
    public String courseFirstcate ;//是 字符串（少于100字符） 课程一级分类
    public String courseSecondcate ;//是 字符串（少于100字符） 课程二级分类
    public String courseTitle ;//是 字符串（少于100字符） 课程名称
    public String coursePrice ;//是 字符串（少于100字符） 价格
    public String teacherId ;//是 字符串（少于100字符） 老师id
    public String teacherName ;//是 字符串（少于100字符） 老师名称
    public String sourceModule ;//是 字符串（少于100字符） 学吧
    public String access ;//是 字符串（少于100字符） ios android h5
    /**
     * The four referer fields describe how the page was reached and all start empty; only
     * refererSource has labels listed in its note.
     */
    public String refererAssemblyName ;//否 字符串（少于100字符） 表示从哪个模块跳转过来，模块
    public String refererTitle ;//否 字符串（少于100字符） 从模块的哪个tab跳过来
    public String refererModule ;//否 字符串（少于100字符） 操作 表示 打开本页的点击操作，如：点击了填写报名表按钮
    public String refererSource ;//否 字符串（少于100字符） 来源：APP自然加载，APP.无忧学吧.首页.无忧精选-----是View_App
    /**
     * No length check is made here, so the caller must keep each value within the 100-character
     * limit in the field notes.
     */
    public EduCourseDetailSensorBean(){
        this.courseType = "";
        this.isCharge = "";
        this.courseId = "";
        this.courseFirstcate = "";
        this.courseSecondcate = "";
        this.courseTitle = "";
        this.coursePrice = "";
        this.teacherId = "";
        this.teacherName = "";
        this.sourceModule = "学吧";
        this.access = "Android";
        this.refererAssemblyName = "";
        this.refererTitle = "";
        this.refererModule = "";
        this.refererSource = "";
    }
}
