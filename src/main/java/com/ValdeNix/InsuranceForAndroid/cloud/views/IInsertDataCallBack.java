/*
 * Callback that passes a view together with a path and an ids string.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views;

import android.view.View;

public interface IInsertDataCallBack {
    void urlViewCallBack(View view, String path, String ids);
}
