package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

/**
 * 自定义聊天栏的一些view事件回调
 */
public interface ILiveChatFragmentListener {
    /**
     * 签到按钮点击
     */
    void signViewClick();
    /**
     * 抽奖按钮点击
     */
    void luckDrawViewClick();
    /**
     * 自定义活动按钮点击
     */
    void customActiveClick();
}
