/*
 * Callback for a tap on any button other than the selected one, passing that item's auth and attr.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.bottom;

import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;

public interface IOnBottomViewClickCallBack {
    void onViewClick(int position, AuthBean authBean, AttrBean attrBean);
}
