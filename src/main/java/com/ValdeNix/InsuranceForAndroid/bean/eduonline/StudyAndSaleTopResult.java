/*
 * Holds the top banner data: total income as a string and a list of the latest incomes, each a
 * masked name with an amount, as in the sample payload.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

/**
 * 学做赚轮播顶部信息
 */

public class StudyAndSaleTopResult {

    /**
     * body : {"allIncome":"6760.0","latestIncome":[{"name":"微***","realIncome":"100.0"},{"name":"微***","realIncome":"100.0"},{"name":"微***","realIncome":"100.0"},{"name":"微***","realIncome":"90.0"}]}
     */

    public BodyBean body;

    public static class BodyBean {
        /**
         * allIncome : 6760.0
         * latestIncome : [{"name":"微***","realIncome":"100.0"},{"name":"微***","realIncome":"100.0"},{"name":"微***","realIncome":"100.0"},{"name":"微***","realIncome":"90.0"}]
         */

        public String allIncome;
        /**
         * Amounts stay strings such as "100.0"; nothing here parses or formats them.
         */
        public List<LatestIncomeBean> latestIncome;

        public static class LatestIncomeBean {
            /**
             * name : 微***
             * realIncome : 100.0
             */

            public String name;
            public String realIncome;
        }
    }
}
