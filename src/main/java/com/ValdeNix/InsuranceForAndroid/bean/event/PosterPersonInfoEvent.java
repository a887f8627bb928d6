/*
 * Field-free event object telling the previous page to reload after the poster personal details
 * are filled in.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 海报个人信息填写完成上一页刷新数据
 */
public class PosterPersonInfoEvent {
    public PosterPersonInfoEvent() {
    }
}
