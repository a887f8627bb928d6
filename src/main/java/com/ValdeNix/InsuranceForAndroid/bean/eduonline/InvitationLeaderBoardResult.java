/*
 * Invitation leaderboard response: the body pairs the current user's own standing with the ranked
 * list, and every value is a string.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class InvitationLeaderBoardResult {

    public BodyBean body;

    public static class BodyBean {

        /**
         * The user's own entry, kept apart from rankData; rank and onRank arrive as strings.
         */
        public MyDataBean myData;
        public List<RankDataBean> rankData;

        public static class MyDataBean {
            public String inviteNum;
            public String name;
            public String userId;
            public String rank;
            public String onRank;
        }

        /**
         * Ranked row with the same fields as MyDataBean plus a picture URL.
         */
        public static class RankDataBean {
            public String inviteNum;
            public String pic;
            public String name;
            public String userId;
            public String rank;
            public String onRank;
        }
    }
}
