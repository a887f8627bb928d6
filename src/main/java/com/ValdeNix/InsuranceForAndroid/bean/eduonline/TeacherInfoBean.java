/*
 * Holds a lecturer's profile and follow state: ids, pictures, course and description, company, fan
 * and course counts, all as strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class TeacherInfoBean {

    /**
     * teacherId : 17
     * pic : 20180307050039710.gif
     * course : 测试
     * description : 测试
     */

    public String teacherId;

    public String pic;

    public String course;

    public String description;

    public String teacherPic;

    public String teacherName;

    /**
     * Starts as "1" on construction, before any value is assigned.
     */
    public String isFocus="1";//1表示添加关注 0表示不用添加

    public String focus;

    public String hasNewCourse;

    public String company;
    //粉丝数量
    public String fansNum;
    //课程数量
    public String courseNum;
    //用户字段
    public String status;
    public String sts_code;
}
