/*
 * Carries one refresh flag, set once in the constructor with no setter, so it cannot change
 * afterward.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class XB_CollectList_Refresh implements Serializable {

    private boolean isRefresh;

    public XB_CollectList_Refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
