/*
 * A Scroller that scales the duration of every scroll it starts by durationFactor, so values below
 * 1 speed scrolls up and values above 1 slow them down; for example, a 250 ms scroll with factor 2
 * runs for 500 ms.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {

    public double durationFactor = 1.0;//值越小滑得越快

    public CustomDurationScroller(Context context) {
        super(context);
    }

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        durationFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to an int; a factor of 0 gives a 0 ms scroll that finishes at
        // once.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
