/*
 * Paged reply list for one comment. Each reply names a sender and a recipient, and the two getters
 * pick each side's display name from that side's own anonymity flag, name and phone.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import java.util.List;

public class KB_XB_CommentReplyListBean {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {

        public String total;
        public List<ListBean> list;

        public static class ListBean {
            public String commentId;
            public String sendTime;
            public String fromPhone;
            public String type;
            public String toAnonymity;
            public String toPhone;
            public String content;
            public String fromAnonymity;
            public String toUserId;
            public String fromUserId;
            public String fromName;
            public String toName;

            //发表评论或回复评论者姓名
            public String getFromName() {
                // fromAnonymity "1" gives the anonymous label; otherwise fromName, or fromPhone
                // when fromName is null or empty, and fromPhone may itself be null.
                String userName;
                if (TextUtils.equals("1", fromAnonymity)) {
                    userName = "匿名";
                } else {
                    userName = TextUtils.isEmpty(fromName) ? fromPhone : fromName;
                }
                return userName;
            }

            //被回复评论者姓名
            public String getToName() {
                // Same rule for the recipient side, so a reply can show an anonymous sender and a
                // named recipient, or the reverse.
                String userName;
                if (TextUtils.equals("1", toAnonymity)) {
                    userName = "匿名";
                } else {
                    userName = TextUtils.isEmpty(toName) ? toPhone : toName;
                }
                return userName;
            }
        }
    }
}
