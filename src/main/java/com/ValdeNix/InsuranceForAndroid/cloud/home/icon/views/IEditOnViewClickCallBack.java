/*
 * Callback that receives an AuthBean together with an auth type string.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views;

import com.valdenix.net.beans.home.AuthBean;

public interface IEditOnViewClickCallBack {
    void onViewClick(AuthBean bean, String authType);
}
