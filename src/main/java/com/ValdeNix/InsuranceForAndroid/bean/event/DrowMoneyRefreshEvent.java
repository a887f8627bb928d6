/*
 * Field-free event object whose type alone asks listeners to refresh the commission and income
 * lists.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 退出该提现页的刷新(保单佣金刷新 收益明细刷新)
 */
public class DrowMoneyRefreshEvent {
    public DrowMoneyRefreshEvent(){
    }
}
