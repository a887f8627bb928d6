/*
 * Holds the user's study summary: teacher and user ids, level, degree, balance, membership, follow
 * and fan counts, ticket data and new-course flags. Unlike the other fields, which are strings,
 * phone is a long and myCreated and unreadCommentNum are ints.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class MyStudyBean {

    public BodyBean body;


    public static class BodyBean {

        public String level;
        public String teacherId;
        public String name;
        public String myFocus;
        public String degree;
        public String employee;
        public String balance;
        public String isFirst;
        public String pic;
        public String userId;
        public String hasNewCourse;    //该用户关注的讲师 下  是否有未购买的课程
        public String isMember;        //是否是课程会员
        public long phone;
        public String subHasNewCour;
        public String hasValid;


        public int myCreated;
        public int unreadCommentNum;
        public String myFans;
        public String myTicket;

    }
}
