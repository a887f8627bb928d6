/*
 * Holds a lecturer's total teaching income and a list of trade records, each tied to a user, an
 * order and a goods item.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class LecturerIncomeResult {

    public BodyBean body;

    public static class BodyBean {

        public String totalTeachIncome;

        public TradeInfoListBean tradeInfoList;

        public static class TradeInfoListBean {
            public List<ListBean> list;

            public static class ListBean {

                public String hasValid;
                public String userName;
                public String title;
                public String realMoney;
                public String goodsId;
                public String incomeType;
                public String phone;
                public String createTime;
                public String userIcon;
                public String userId;
                public String orderId;

                /**
                 * Prefixes "+" and appends "元", so "9.9" gives "+9.9元". String.concat throws
                 * NullPointerException when realMoney is null.
                 */
                public String getRealMoney() {
                    return "+".concat(realMoney).concat("元");
                }

            }
        }
    }
}
