/*
 * Holds a play-list response: a body list of entries, each describing one playable media item with
 * its course, lecturer, pricing flags and play statistics as plain public fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class PlayListResult {

    /**
     * Stays null until assigned; every BodyBean value, including counts and times such as
     * playTimes, totalTime and sort, is a String that callers must parse themselves.
     */
    public List<BodyBean> body;

    public static class BodyBean {

        public String campType;
        public String courseClassification;
        public String courseFirstCate;
        public String courseId;
        public String coursePrice;
        public String courseSecondCate;
        public String courseType;
        public String goodsId;
        public String isCharge;
        public String isEmployee;
        public String isPlayOut;
        public String lecturerId;
        public String lecturerName;
        public String mediaId;
        public String mediaType;
        public String orginSource;
        public String playId;
        public String playTimes;
        public String sort;
        public String title;
        public String totalTime;
        public String userId;
        public String pvId;
        public String refererSource;
        public String answerTimes;
    }
}
