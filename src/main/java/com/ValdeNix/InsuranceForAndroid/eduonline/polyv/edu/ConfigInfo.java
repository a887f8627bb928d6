/*
 * Holds a live course's string settings and a chat fragment listener as public fields, with no
 * logic of its own.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

public class ConfigInfo {

    public String invite;
    public String channelId,goodsId,signFlag, listenTime,
            attendance, twWebViewUrl, activeImgUrl,liveLotterySwitch,liveLotteryFlag,
            isGraphicLive,isMoreLive,isLiveAnswer;

    public ILiveChatFragmentListener liveChatFragmentListener;

}
