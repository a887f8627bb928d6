/*
 * Callback that extends IOnViewClickCallBack with a click method receiving the tapped
 * GalaxyBannerBean.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.GalaxyBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;

public interface IOnBannerClickCallBack extends IOnViewClickCallBack {
    void onViewClick(GalaxyBannerBean bannerBean);
}
