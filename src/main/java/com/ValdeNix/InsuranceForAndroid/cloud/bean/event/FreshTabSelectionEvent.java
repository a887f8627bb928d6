/*
 * Wraps a single tab name, set by the constructor and publicly reassignable afterward.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：发现首页页签切换
 **/
public class FreshTabSelectionEvent {

    public FreshTabSelectionEvent(String tabName) {
        this.tabName = tabName;
    }

    public String tabName;
}
