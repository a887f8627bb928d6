package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能描述：主页红点展示控制event，当inflate之后，在构建一次红点，刷新红点展示
 */
public class IndexInflateFinishEvent {
}
