/*
 * The home and learning banners use the open-source ViewPager2 banner library
 * (io.github.youth5201314:banner); this class gives it the name the views and layouts use.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class RectangleIndicator extends com.youth.banner.indicator.RectangleIndicator {

    public RectangleIndicator(Context context) {
        super(context);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
