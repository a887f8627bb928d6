/*
 * Callback that reports a view click with its AuthBean and AttrBean data.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views;

import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;

public interface IOnViewClickCallBack {
    void onViewClick(AuthBean viewData, AttrBean attrBean);
}
