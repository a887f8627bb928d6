/*
 * User learning profile reply: BaseResult plus a body with contact details, level and learning
 * statistics such as total, daily, weekly and monthly study time and course and exam counts.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

public class EduUserInfo extends BaseResult{


    /**
     * body : {"phone":"string","areacentername":"string","totalViewCourseNum":"string","todayTotalTime":"string","weekViewTime":"string","realName":"string","gloryStatus":"string","headImage":"string","currentMonthTotalTime":"string","level":"string","totalDays":"string","recentTotalCourse":"string","totalExams":"string","id":"string","totalTime":"string","learnDataTips":"string"}
     */

    public BodyBean body;

    /**
     * Every statistic is a string, so totals such as totalTime or totalDays need parsing before
     * any arithmetic; no field has a default, so missing keys stay null.
     */
    public static class BodyBean {
        /**
         * phone : string
         * areacentername : string
         * totalViewCourseNum : string
         * todayTotalTime : string
         * weekViewTime : string
         * realName : string
         * gloryStatus : string
         * headImage : string
         * currentMonthTotalTime : string
         * level : string
         * totalDays : string
         * recentTotalCourse : string
         * totalExams : string
         * id : string
         * totalTime : string
         * learnDataTips : string
         */

        public String phone;
        public String areacentername;
        public String totalViewCourseNum;
        public String todayTotalTime;
        public String weekViewTime;
        public String realName;
        public String gloryStatus;
        public String headImage;
        public String currentMonthTotalTime;
        public String level;
        public String totalDays;
        public String recentTotalCourse;
        public String totalExams;
        public String id;
        public String totalTime;
        public String learnDataTips;

    }
}
