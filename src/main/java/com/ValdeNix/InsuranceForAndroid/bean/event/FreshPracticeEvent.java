/*
 * Field-free event object signalling that a task upload succeeded and the practice views should
 * refresh.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 上传任务成功刷新习得场景(练习中)
 */
public class FreshPracticeEvent {
    public FreshPracticeEvent(){}
}
