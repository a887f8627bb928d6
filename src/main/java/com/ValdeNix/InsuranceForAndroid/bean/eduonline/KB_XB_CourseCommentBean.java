/*
 * Paged course comment list; each entry keeps its counts and flags as strings and works out its
 * display name from anonymity, realName and phone.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import java.util.List;

public class KB_XB_CourseCommentBean {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {

        public String total;
        public List<ListBean> list;

        public static class ListBean {
            public String commentId;
            public String sendTime;
            public String phone;
            public String point;
            public String anonymity;
            public String progress;
            public String isThumbs;
            public String userId;
            public String avatar;
            public String content;
            public String replyCount;
            public String realName;
            public String thumbs;
            public String courseId;

            /**
             * anonymity "1" takes priority over any name; when realName is empty, the phone field
             * is shown instead.
             */
            public String getName() {
                String userName;
                if (TextUtils.equals("1", anonymity)) {
                    userName = "匿名";
                } else {
                    userName = TextUtils.isEmpty(realName) ? phone : realName;
                }
                return userName;
            }
        }
    }
}
