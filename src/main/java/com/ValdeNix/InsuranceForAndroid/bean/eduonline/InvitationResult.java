/*
 * Paged invitation list response: hasNextPage, a string, tells whether more pages follow, and each
 * entry carries its own ShareUserInfo rather than one shared for the page.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class InvitationResult {

    public BodyBean body;

    public static class BodyBean {

        public String hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public String mobileId;
            public String lastEnterTime;
            public String name;
            public String userId;
            public String pic;
            public String unionId;
            public String online;

            public ShareUserInfo shareUserInfo;

            /**
             * Share details nested in each entry; InvitationNewResult holds the same fields only
             * once per body.
             */
            public static class ShareUserInfo {
                public String shareUserPic;
                public String shareUrl;
                public String desc;
                public String shareUserName;
                public String title;
            }
        }
    }
}
