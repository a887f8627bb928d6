/*
 * Holds a parsed live-session guide response: status, message and a body that describes one live
 * broadcast, including its booking and purchase state, countdown, prices, sharing data and invite
 * icon flags. The boolean helpers treat a flag field as set only when it equals "1".
 * getLiveFuncStr combines the free flag, the countdown state and the booking or purchase flag into
 * the label for the action button. countDownEnd, paySuccess and setOrderFlag write the same fields
 * those helpers read, so calling them changes the next label without a new response.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;

public class KB_XB_PolyvLiveGuideBean {
    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {
        public String title;
        public String bootstrap_img_url;
        public String channelNum;
        public String orderId;
        public String orderSts;

        public String goodsId;
        public String orderFlag;
        public String beginDatetime;
        /**
         * Per the branches in getLiveFuncStr, -1 means replay, 0 means live now, and any other
         * value is an upcoming session. It must hold integer text, because Integer.parseInt throws
         * NumberFormatException on null or non-numeric input.
         */
        private String countDownTime;

        public boolean isfreeFlag() {
            return TextUtils.equals("1",freeFlag);
        }

        public String freeFlag;

        public String isForceLogin;

        public String replayFlag;

        public String isAccessable;
        public String convertToVideoCourseId;

        public boolean isOrderSts() {
            return TextUtils.equals("1",orderSts);
        }
        public boolean isOrderFlag() {
            return TextUtils.equals("1",orderFlag);
        }
        /**
         * The int from parseInt is widened to long, so text outside the int range throws instead
         * of parsing.
         */
        public long getCountDownTime() {
            return Integer.parseInt(countDownTime);
        }

        /**
         * For free sessions, replay or live gives "进入直播", and an upcoming session gives "已预约" or
         * "立即预约" depending on orderFlag. For paid sessions, every countdown state gives "进入直播"
         * when orderSts is "1" and "付费观看" otherwise, so the countdown never changes a paid label.
         * Example: freeFlag "1", countDownTime "300" and orderFlag "0" give "立即预约".
         */
        public String getLiveFuncStr() {
            String text  = "";
            if(isfreeFlag()){//免费
                if(getCountDownTime()==-1){
                  //直播回放
                    text = "进入直播";
                }else if(getCountDownTime()==0){
                    //直播中
                    text = "进入直播";

                }else {
                    if(isOrderFlag()){
                        //已预约
                        text = "已预约";
                    }else {
                        //未预约
                        text = "立即预约";
                    }
                }
            }else {//付费
                if (getCountDownTime() == -1) {
                    //回放
                    if(isOrderSts()){
                        //已购买
                        text = "进入直播";
                    }else {
                        //未购买
                        text = "付费观看";
                    }
                }else if(getCountDownTime()==0){
                    //直播
                    if (isOrderSts()) {
                        text = "进入直播";
                    } else {
                        text = "付费观看";
                    }
                }else {
                    //预告
                    if (isOrderSts()) {
                        text = "进入直播";
                    } else {
                        text = "付费观看";
                    }
                }
            }
            return text;
        }

        /**
         * Setting "0" puts the session in the live state, so a free session's label becomes
         * "进入直播".
         */
        public void countDownEnd(){
            countDownTime = "0";
        }

        /**
         * Marks the session as bought, so every paid-session label becomes "进入直播".
         */
        public void paySuccess(){
            orderSts = "1";
        }

        public void setOrderFlag(String flag){
            orderFlag = flag;
        }

        public boolean isPlayAfter() {
            return getCountDownTime() == -1;
        }

        private boolean isLiveing() {
            return getCountDownTime() == 0;
        }

        public String orderPosterUrl; //(String, optional): 海报图 ,

        public ShareInfoBean shareInfo;

        public AclExpandBean aclExpand;

        public static class AclExpandBean {
            public String invite; //(String, optional): 是否显示邀请好友红包图标/是否显示邀请好友红包图标 1-是; 2-否 ,
            public String employeeInvite; //(String, optional): 是否员工邀请榜单图标/是否员工邀请榜单图标 1-是; 2-否
        }

        public String current_price;          //价格
        public String price;
        public String inviteAgentCode;
        public String inviteName;

        public String getConvertToVideoCourseId() {
            return StringUtil.secureStr(convertToVideoCourseId);
        }

        /**
         * True for any non-empty id; getConvertToVideoCourseId hands the same field through
         * StringUtil.secureStr.
         */
        public boolean isToVideoCourseId(){
            return !TextUtils.isEmpty(convertToVideoCourseId);
        }
    }
}
