/*
 * Declares the bridge calls every web proxy shares: user info lookup by type, the countdown end, a
 * reading-complete notice and the share dialog. Results go back to the page under the callBack
 * string passed in; readingCompleted takes none because it only notifies the native side.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge;

/**
 * Extended by IWebProxyBridgeActivityCompat, so activity bridges answer these calls too.
 */
public interface IWebProxyBridgeCompat {
    /**
     * 获取用户信息
     *
     * @param type     1:accountId(手机号) 2:token 3:userUid
     * @param callBack
     */
    void getUserInfo(String type, String callBack);

    /**
     * H5调用，客户端回传结束倒计时
     *
     * @param callBack
     */
    void endTimeCountDown(String callBack);

    /**
     * 用于H5页面通知原生阅读完成
     */
    void readingCompleted();

    /**
     * @param shareType                                 分享类型(images=图片)
     * @param title                                     标题
     * @param content                                   内容
     * @param linkUrlorimageDatasOrimageUrl             图片URL(如果分享类型是图片，传图片地址)  h5链接(如果分享类型是url，传网页链接)
     * @param shareChannels(MiniProgram/WxMoments/Wx)   小程序/朋友圈/微信好友
     *                                                  <p>
     *                                                  微信好友/朋友圈 不传shareChannel字段，默认展示的微信好友分享，若要求根据平台展示对应的分享 则传shareChannel值，小程序分享是 shareChannel=MiniProgram
     */
    void openShareDialog(String shareType, String title, String content, String linkUrlorimageDatasOrimageUrl, String shareChannels);
}
