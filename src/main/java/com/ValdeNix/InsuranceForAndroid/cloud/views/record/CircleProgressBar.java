/*
 * Upload progress ring of the recording upload tiles: the app's ring view (view.CircleProgressBar,
 * 0-100 with the percentage in the middle) under the name the upload layouts use.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.util.AttributeSet;

public class CircleProgressBar extends com.ValdeNix.InsuranceForAndroid.view.CircleProgressBar {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
