/*
 * Event object pairing an order id with an integer video recording state; nothing here assigns a
 * meaning to the integer values.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 当前录制视频状态
 */
public class RecordStateEvent {
    public String orderId;
    public int videoState;

    public RecordStateEvent(String orderId,int videoState){
        this.orderId = orderId;
        this.videoState = videoState;
    }
}
