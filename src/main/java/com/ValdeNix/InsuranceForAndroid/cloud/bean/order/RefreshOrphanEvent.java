package com.ValdeNix.InsuranceForAndroid.cloud.bean.order;

/**
 * 功能说明：刷新孤儿单等列表
 */
public class RefreshOrphanEvent {
}
