/*
 * Wraps a single notice string, stored as given and left unparsed here.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：接收到h5调用native进行系统推送处理事件，只有当界面为我的消息初始化时进行处理，否则当界面打开时进行查引处理
 **/
public class WebNoticeEvent {
    public String noticeStr;

    public WebNoticeEvent(String noticeStr) {
        this.noticeStr = noticeStr;
    }



}
