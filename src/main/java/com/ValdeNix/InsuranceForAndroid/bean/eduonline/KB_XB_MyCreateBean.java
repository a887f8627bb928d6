/*
 * Response listing the courses the user created. The body keeps per-course comment counts in a
 * separate map keyed by course id, and getDataList copies each count onto the matching
 * DataListBean before returning the list.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class KB_XB_MyCreateBean {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {
        /**
         * Recomputes on every call and changes the beans in place: with commentNum {"a":"3"}, a
         * bean with id "a" gets 3 and one with id "b" gets 0. When dataList or commentNum is null,
         * the beans are returned untouched.
         */
        public List<DataListBean> getDataList() {
            if (dataList != null && commentNum != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    DataListBean bean = dataList.get(i);
                    String num = commentNum.get(bean.id);
                    // Missing or empty counts become "0", so parsing always starts from a value.
                    if (TextUtils.isEmpty(num)) num = "0";
                    try {
                        bean.commentNum = Integer.valueOf(num);
                    } catch (Exception e) {
                        // Non-numeric counts also fall back to 0, so one bad entry does not stop
                        // the rest of the list.
                        bean.commentNum = 0;
                    }
                }
            }
            return dataList;
        }

        /**
         * Private so that callers go through getDataList and always see the merged comment counts.
         */
        private List<DataListBean> dataList;
        public String totalCount;
        public Map<String, String> commentNum;//评论数量

        public static class DataListBean {

            public int commentNum;
            public String unreadCommentNum;
            public String title;
            public String imgUrl;
            public String praise;
            public String totalTime;
            public String author;
            public String count;
            public String newPrice;
            public String courseId;
            public String id;
            public String targetType;
            public String targetUrl;
            public String isNew;
            public String courseType;
            public String commentId;
            public String price;

            public String getPraise() {
                // Defaults to 100 when praise is null or not an integer: "95" gives a 95% rating
                // text, and null gives 100%.
                int praises = 100;
                try {
                    praises = Integer.valueOf(praise);
                } catch (Exception e) {
                }
                return "好评度：" + praises + "%";
            }

            public String getTotalTime() {
                return StringUtil.secureStr(totalTime);
            }
        }
    }
}
