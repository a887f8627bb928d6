/*
 * Holds a single refresh flag that is fixed at construction and read back through isRefresh.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class XB_BuyList_CacheInfoChange_Refresh implements Serializable {

    private boolean isRefresh;

    public XB_BuyList_CacheInfoChange_Refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
