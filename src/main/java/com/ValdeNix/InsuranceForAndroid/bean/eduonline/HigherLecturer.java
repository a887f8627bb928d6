/*
 * Response envelope for a paged lecturer list: status, message and body, plus label, version and
 * force-upgrade fields at the top level. The body holds paging values as strings, except
 * navigatepageNums, and the page's TeacherInfoBean entries in list.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class HigherLecturer {
    /**
     * 请求状态码
     */
    public String status;
    /**
     * 具体返回信息
     */
    public String message;
    /**
     * 请求返回的数据内容
     */
    public BodyBean body;
    public String brand_lable;
    public String insure_lable;
    public String crowd_lable;
    public String version;
    public String panVersion;
    public String placardsVersion;
    public String valid;
    /**
     * 是否需要强制升级
     */
    public String force;

    /**
     * Paging fields arrive as strings, so any numeric check needs parsing first; in the sample,
     * total 2 with pageSize 10 gives one page covering rows 1 to 2.
     */
    public static class BodyBean {

        /**
         * total : 2
         * endRow : 2
         * pageNum : 1
         * pages : 1
         * hasPreviousPage : false
         * firstPage : 1
         * isFirstPage : true
         * isLastPage : true
         * prePage : 0
         * hasNextPage : false
         * nextPage : 0
         * navigatePages : 8
         * lastPage : 1
         * navigatepageNums : [1]
         * startRow : 1
         * pageSize : 10
         * size : 2
         */

        public String total;
        public String endRow;
        public String pageNum;
        public String pages;
        public String hasPreviousPage;
        public String firstPage;
        public String isFirstPage;
        public String isLastPage;
        public String prePage;
        public String hasNextPage;
        public String nextPage;
        public String navigatePages;
        public String lastPage;
        public String startRow;
        public String pageSize;
        public String size;
        public List<TeacherInfoBean> list;

        public List<Integer> navigatepageNums;


    }
}
