/*
 * Event object with one flag: true means the income list scrolled by itself, so the other screen
 * keeps its scroll position.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 收益明细页拖动滚动条,当前为true-当前是收益明细自己拖动引起的列表滚动事件,medal界面不用调整Scroll到最顶部
 */
public class IncomeScrollEvent {
    public boolean isSelfScroll;

    public IncomeScrollEvent(boolean isSelfScroll) {
        this.isSelfScroll = isSelfScroll;
    }
}
