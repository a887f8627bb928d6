/*
 * Holds a lecturer's details: name, a description as text and/or image, follower and course
 * counts, company, focus state and share info.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

public class LecturerDetailBean {

    public BodyBean body;

    public static class BodyBean {

        public String teacherName;
        public String descriptionType;    //"0文字1图片2文字+图片",
        public String description;     //老师的描述 (String, optional): 简介 ,
        public String focus;
        public String course;
        public String pic;
        public String company;
        public String descriptionImgUrl;
        public ShareInfoBean shareInfo;
        public String isFocus;
        public String showCompany; //string	(string, optional): 企业信息是否显示 0展示 1不展示

        /**
         * Null or empty counts are written back into the fields as "0", so this getter changes the
         * bean. Example: focus "12" and course null give "12粉丝 | 0节课".
         */
        public String getFocusAndCourse(){
            if(TextUtils.isEmpty(focus)){
                focus = "0";
            }
            if(TextUtils.isEmpty(course)){
                course = "0";
            }
            return focus+"粉丝 | "+course+"节课";
        }
    }
}
