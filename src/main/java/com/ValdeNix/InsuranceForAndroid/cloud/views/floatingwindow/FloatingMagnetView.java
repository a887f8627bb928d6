/*
 * The floating window view that MagnetViewListener reports taps and removals for.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {

    public FloatingMagnetView(Context context) {
        super(context);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
