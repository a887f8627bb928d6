/*
 * Event object carrying a sourceId so the live area can refresh after a growth-task upload.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 上传成长任务刷新直播区域
 */
public class RefreshGrowthLiveEvent {
    public String sourceId;
    public RefreshGrowthLiveEvent(String sourceId){
        this.sourceId = sourceId;
    }
}
