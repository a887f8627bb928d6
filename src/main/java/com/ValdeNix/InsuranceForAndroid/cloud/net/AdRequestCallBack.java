/*
 * Callback interface that receives the AdResult of an ad request.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import com.valdenix.net.beans.ad.AdResult;

public interface AdRequestCallBack {
    void adCallBack(AdResult adResult);
}
