/*
 * Event object carrying the goodsId of the course just evaluated, so a list can refresh.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 评论课程后通知列表刷新
 */
public class EvaluateCourseSuccessEvent {
    public String goodsId;
    public EvaluateCourseSuccessEvent(String goodsId){
        this.goodsId = goodsId;
    }
}
