/*
 * Paired callbacks that tell the tooltip's view when an entry is pointed at or pressed, and when
 * it is left.
 */
package com.ValdeNix.InsuranceForAndroid.view.chart.listener;

import android.view.View;

public interface OnTooltipEventListener {

    /**
     * Action on entry pointed or pressed.
     *
     * @param view the tooltip attached view.
     */
    void onEnter(View view);

    /**
     * Action on leave entry.
     *
     * @param view the tooltip attached view.
     */
    void onExit(View view);
}
