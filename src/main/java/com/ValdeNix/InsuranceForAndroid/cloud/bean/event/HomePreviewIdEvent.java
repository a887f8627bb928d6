/*
 * Stores the constructor's pIdStr argument, unchanged, in the public previewId field.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：通知h5，预览接口调用者已销毁
 **/
public class HomePreviewIdEvent {
    public HomePreviewIdEvent(String pIdStr) {
        this.previewId = pIdStr;
    }

    public String previewId;
}
