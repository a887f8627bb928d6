/*
 * Holds a paged comment-list response. BodyBean carries the paging counters total, size, pages and
 * current plus one page of RecordsBean entries. Each entry holds a comment's text, id, grade,
 * thumb count, author details and creation time as strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class OriginalCommentsResult {

    public BodyBean body;
    public int status;
    public String message;

    public static class BodyBean {

        public boolean searchCount;
        public int total;
        public int size;
        public int pages;
        public int current;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String common;
            public String commonId;
            public String grade;
            public String thumbNum;
            public String phone;
            public String userName;
            public String thumbed;
            public String createTime;
            public String avatar;
        }
    }
}
