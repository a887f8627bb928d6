/*
 * Carries the fields of a course-collect report; every field is a plain string, and the
 * constructor blanks all course, teacher, price and source fields while fixing terminal and module
 * text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 课程收藏
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduCourseCollectSensorBean {

    public String courseType; //课程类型 付费课 ； 免费课 ；  直播课； 推荐课；
                              //字符串（最多100个字符了） 否 课程类型：字符串（最多100个字符了）；
    public String courseId;//课程id 字符串（最多100个字符了） 否
    public String courseFirstcate;//课程一级分类 字符串（最多100个字符了） 否
    public String courseSecondcate;//课程二级分类 字符串（最多100个字符了） 否
    public String courseTitle;//课程名称 字符串（最多100个字符了） 否
    public String teacherId;//老师id 字符串（最多100个字符了） 否
    public String teacherName;//老师名称 字符串（最多100个字符了） 否
    /**
     * The constructor leaves this empty; the note lists the source labels the caller is expected
     * to write.
     */
    public String refererSource;//来源 字符串（最多100个字符了） 否
                        // 来源：用户详情跳转page.转发-来自微信转发，转发-来自卡片转发，spring会跳转-全部课程，spring会跳转-老师主页， APP.更多.查看全部课程 ----表示收藏
    public String coursePrice;//课程价格 字符串（最多100个字符了） 否
    public String access;// 字符串（最多100个字符了） 否 ios android h5
    public String sourceModule ; //学吧 字符串（最多100个字符了） 否
    /**
     * Nothing here checks values against the 100-character limit in the field notes, so the caller
     * must keep to it before setting fields.
     */
    public EduCourseCollectSensorBean(){
        this.courseType = "";
        this.courseId = "";
        this.courseFirstcate = "";
        this.courseSecondcate = "";
        this.courseTitle = "";
        this.teacherId = "";
        this.teacherName = "";
        this.refererSource = "";
        this.coursePrice = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
