/*
 * Holds one lottery's settings as strings, such as listenTime, attendance, invite and
 * prizeShowNum, along with its list of prize configurations.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class LuckLotteryDetail {

    public String prizeShowNum;
    public String moreLive;
    public String answerQuestion;
    public String listenTime;
    public String id;
    public String invite;
    public String attendance;
    public List<PrizeConfig> prizeConfigList;

    /**
     * Has the same prize fields as LuckDrawResult.BodyBean except lotteryId, and isShowStroke also
     * starts as false.
     */
    public static class PrizeConfig {
        public boolean isShowStroke;
        public String prizeName;
        public String id;
        public String prizePicUrl;
        public String prizeTips;
        public String prizeNum;
        public String prizeTypeCode;
        public String remark;
        public String prizeTypeName;


    }
}
