/*
 * Holds a paged list of followed teachers as TeacherInfoBean entries, with string paging data in
 * the body. The top level also carries status, message and validity, plus several label and
 * version strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class MyAttentionResult {

    public String crowd_lable;
    public BodyBean body;
    public String version;
    public String placardsVersion;
    public String brand_lable;
    public String force;
    public String insure_lable;
    public String panVersion;

    public String status;
    public String message;
    public String valid;



    public static class BodyBean {

        public String hasPreviousPage;
        public String lastPage;
        public String isLastPage;
        public String isFirstPage;
        public String pageNum;
        public String endRow;
        public String nextPage;
        public String size;
        public String prePage;
        public String pages;
        public String total;
        public String pageSize;
        public String startRow;
        public String firstPage;
        public String navigatePages;
        public List<TeacherInfoBean> list;
        public List<Integer> navigatepageNums;

    }
}
