/*
 * Field-free event object asking a course list to scroll back to its top.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 点击课程类目第二个tab 置顶滚动到最顶部
 */
public class ScrollTopEvent {
    public ScrollTopEvent(){}
}
