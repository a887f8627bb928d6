/*
 * One comment on a course: who wrote it (name, or phone when there is none; anonymity "1" hides
 * both), when, the text, and the thumbs-up and reply counts, kept as the server's strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CourseCommentsBean {
    public String commentId;
    public String avatar;
    public String name;
    public String phone;
    public String anonymity;
    public String thumbs;
    public String isThumbs;
    public String sendTime;
    public String content;
    public String replyCount;

    public String getName() {
        return name;
    }
}
