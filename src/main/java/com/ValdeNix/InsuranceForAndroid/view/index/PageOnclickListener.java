/*
 * Callback for page-switch clicks that passes the view and a direction string.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.view.View;

public interface PageOnclickListener {
    //切换点击
    void onClick(View v, String direction);
}
