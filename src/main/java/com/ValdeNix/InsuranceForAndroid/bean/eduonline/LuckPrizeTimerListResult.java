/*
 * Holds the server's current time and the scheduled lottery times with their ids, all as strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class LuckPrizeTimerListResult {

    public BodyBean body;

    public static class BodyBean {

        public String currentTime;
        public List<LotteryTimeListBean> lotteryTimeList;

        public static class LotteryTimeListBean {

            public String lotteryTime;
            public String id;

        }
    }
}
