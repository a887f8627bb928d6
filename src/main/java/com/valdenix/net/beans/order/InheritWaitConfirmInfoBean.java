/*
 * Holds the parsed response for pending inheritance confirmations: a tip block (title, link,
 * button and whether to alert) plus a list of orders awaiting confirmation. Each order describes
 * the receiving agent, the departed agent, the policies involved and a countdown.
 * OrderOrphanResult embeds this type as one of its fields.
 */
package com.valdenix.net.beans.order;

import java.util.List;

/**
 * 数据返回bean类
 *
 */

public class InheritWaitConfirmInfoBean {

    public String tipsTitle;
    public String tipsLink;
    public String tipsButton;
    /**
     * A string flag, not a boolean, so callers compare its text value.
     */
    public String isAlertTips;

    /**
     * May be null when the response carries no pending orders.
     */
    public List <WaitConfirmOrderBean> waitConfirmOrder;

    public static class WaitConfirmOrderBean {
        public String inheritId;
        public String userId;
        public String tradingCenterCode;
        public String agentCode;
        public String agentName;
        public String dimissionAgentAvatarUrl;
        public String dimissionAgentName;
        public String dimissionAgentCode;
        public String dimissionAgentSex;
        public List <String> policyNumContentList;
        /**
         * Boxed Integer, so a missing value stays null instead of 0; check before unboxing.
         */
        public Integer policyNum;
        public String policyNumContent;
        public String countDownDayContent;
        /**
         * Boxed like policyNum; null when absent, and countDownDayContent carries the text to
         * show.
         */
        public Integer countDownDay;
        public String createTime;
        public String inheritType;//DISMISSION 生效后继承  JUST 实时继承（跟单时继承）
        public String url;
        //分配进来的继承单是DISTRIBUTE
        public String distributeFrom;

    }
}
