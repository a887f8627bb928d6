/*
 * Collected course list response. Each entry turns its raw string fields into display text,
 * substitutes defaults for missing values, and reports from the numeric codes whether it is a
 * video or an album.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import java.util.List;

public class KB_XB_MyStudyCollectBean {

    public String status;
    public String message;
    public List<CollectBodyBean> body;

    public static class CollectBodyBean {

        public String goodsId;
        public String courseId;
        public String imgUrl;
        public String lecturerName;
        public String scorePercent;
        public String totalTime;
        public String playTimes;
        public String title;
        public String mediaType;//媒体类型（2：视频）
        public String courseType;//课程类型（2：专辑）

        public boolean isVideo() {
            return TextUtils.equals("2", mediaType);
        }

        public boolean isAlbum() {
            return TextUtils.equals("2", courseType);
        }

        public String getCount() {
            // Treats null, empty and the literal text "null" alike and writes "0" back into
            // playTimes; "15" gives "15次学习".
            if (TextUtils.isEmpty(playTimes) || TextUtils.equals("null", playTimes)) playTimes = "0";
            return playTimes + "次学习";
        }

        public String getLecturerName() {
            // An empty name still returns the label prefix, so this text is never null.
            if (TextUtils.isEmpty(lecturerName)) {
                return "讲师：";
            }
            return "讲师：" + lecturerName;
        }

        public String getScorePercent() {
            // Empty, zero or "null" ratings are replaced by "100%" and stored back into
            // scorePercent, so later reads also see the default.
            if (TextUtils.isEmpty(scorePercent) || TextUtils.equals("0%", scorePercent) ||
                    TextUtils.equals("0.00%", scorePercent) || TextUtils.equals("null", scorePercent)) {
                scorePercent = "100%";
            }
            return "好评度：" + scorePercent;
        }

        public String getTotalTime() {
            if (TextUtils.isEmpty(totalTime)) {
                return "";
            }
            return totalTime;
        }
    }
}
