/*
 * The dot row under a home-page banner, placed by layouts (view_index_mini_banner,
 * view_recycler_banner). The code only inflates it; it draws no dots of its own.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerIndicator extends View {
    public BannerIndicator(Context context) {
        super(context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
