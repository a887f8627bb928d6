/*
 * Reply of the bought-camps list (growth CAMP_MY_BUY): one page of camp records, each with its
 * price model ("1" one-off, "2" yearly), status code, counts and dates, all as the server sends
 * them (strings).
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CampBuyResult {

    public BodyBean body;

    public static class BodyBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String id;
            public String name;
            public String coverContent;
            public String price;
            public String chargeType;
            public String operateType;
            public String status;
            public String expire;
            public String expireNum;
            public String endDate;
            public String createTime;
            public String managerName;
            public String newsNum;
            public String originalNum;
            public String discussNum;
        }
    }
}
