/*
 * Callback for a repeat tap on the selected button; tag receives backToTopText.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.bottom;

import com.valdenix.net.beans.home.AuthBean;

public interface IOnViewReClickCallBack {
    void reClick(boolean isBackToTop, int position, AuthBean authBean,String tag);
}
