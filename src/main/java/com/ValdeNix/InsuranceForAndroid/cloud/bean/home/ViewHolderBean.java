/*
 * Pairs an Android View with a view-type string and a data URL, all set by the constructor but
 * publicly reassignable.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.home;

import android.view.View;

public class ViewHolderBean {
    public View view;
    public String viewType;
    public String dataUrl;

    public ViewHolderBean(View view, String viewType, String dataUrl) {
        this.view = view;
        this.viewType = viewType;
        this.dataUrl = dataUrl;
    }
}
