/*
 * One prize draw record from a live room, delivered in LiveDrawRecordResult's list. Most fields
 * are strings, so awardStatus and lastLotteryNum are compared or parsed as text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class LiveDrawPrizeBean {

    /**
     * prizeDataUrl :
     * prizePicUrl : string
     * lotteryNumber : 0
     * address : string
     * prizeName : 荣耀10
     * createTime : 2018-05-25 13:46:51
     * name : string
     * prizeConfigId : 2
     * awardPrizeId : 288b537c5ef93173b133395c0dd3511a
     * lastLotteryNum : 2
     * prizeTips : string
     * awardStatus : 3
     * prizeType :
     * sendResult :
     * liveLotteryFlag : 是否有直播抽奖
     */

    public String prizeDataUrl;
    public String prizePicUrl;
    /**
     * An int, so it defaults to 0 when the key is missing, unlike the string lastLotteryNum below.
     */
    public int lotteryNumber; //直播间抽奖剩余次数
    public String address;
    public String prizeName;
    public String createTime;
    public String name;
    public String prizeConfigId;
    public String awardPrizeId;
    public String lastLotteryNum;//抽奖次数
    public String prizeTips;//中奖提示
    public String awardStatus;
    public String prizeType;
    public String sendResult;
    public String liveLotteryFlag;
    public String phone;

}
