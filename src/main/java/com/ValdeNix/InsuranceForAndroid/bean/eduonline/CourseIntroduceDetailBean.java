/*
 * The course part of a course detail: ids and media of the video (full and trial), its type,
 * flags of what the screen shows (questions during playback, short video, attachments,
 * favourite), the picture, the rich-text introduction and the play count and score.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CourseIntroduceDetailBean {
    public String videoCourseId;
    public String title;
    public String courseType;
    public String mediaType;
    public String mediaId;
    public String tempMediaId;
    public String auditionTime;
    public String currentTimes;
    public String bulletQuestionFlag;
    public String showShortVideoFlag;
    public String attchFileUrl;
    public String attach2FileUrl;
    public String favoriteFlag;
    public String imgUrl;
    public String details;
    public String mp4;
    public String firstImage;
    public String playTimes;
    public String score;
}
