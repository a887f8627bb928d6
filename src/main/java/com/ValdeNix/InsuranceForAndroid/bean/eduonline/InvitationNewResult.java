/*
 * Invitation page response: the body combines the sharer's details (title, description, share URL,
 * name, picture) with the list of invited users, their enter times and their online state, all as
 * strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class InvitationNewResult {

    public BodyBean body;

    public static class BodyBean {

        public ShareUserInfoBean shareUserInfo;
        public LiveInviteListBean liveInviteList;

        /**
         * Sharer details and share link, held once per body and separate from the invitee list.
         */
        public static class ShareUserInfoBean {

            public String desc;
            public String shareUrl;
            public String shareUserName;
            public String shareUserPic;
            public String title;
        }

        public static class LiveInviteListBean {
            public List<ListBean> list;

            /**
             * One invited user, identified by userId, mobileId and unionId, with first and last
             * enter times.
             */
            public static class ListBean {

                public String enterTime;
                public String mobileId;
                public String lastEnterTime;
                public String name;
                public String pic;
                public String unionId;
                public String online;
                public String userId;
            }
        }
    }
}
