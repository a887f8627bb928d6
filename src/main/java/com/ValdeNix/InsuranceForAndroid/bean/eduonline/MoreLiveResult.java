/*
 * Holds one page of live sessions with string paging data: page number and size, row range,
 * totals, the previous and next page numbers, and first/last page flags. Each list item gives a
 * session's room number, goods id, booking flag, live status, icon and start time.
 * navigatepageNums is the only numeric list.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class MoreLiveResult {

    public BodyBean body;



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
        public String navigatePages;
        public String firstPage;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;


        public static class ListBean {

            public String channelNum;    //直播房间号
            public String goodsId;
            public String orderFlag;
            public String title;
            public String liveSts;
            public String liveId;
            public String icon;
            public String beginDateTime;
        }
    }
}
