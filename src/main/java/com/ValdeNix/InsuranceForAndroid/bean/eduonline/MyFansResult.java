/*
 * Holds a list of fans, each with user and lecturer ids, name, icon, phone, identity and follow
 * status, along with the page navigation numbers.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class MyFansResult {

    public BodyBean body;


    public static class BodyBean {

        public String navigatePages;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

        public static class ListBean {

            public String lecturerId;
            public String sinei;            //个人简介

            public String userId;
            public String userIcon;
            public String identity;
            public String isLecture;
            public String focusStatus;  //1已关注 2未关注(String, optional): 是否关注 1：关注  2：未关注 ,
            public String userName;
            public String phone;
            public String hasValid;
        }
    }
}
