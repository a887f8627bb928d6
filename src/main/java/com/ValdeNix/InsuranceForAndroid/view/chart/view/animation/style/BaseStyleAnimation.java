/*
 * Runs a repeating style animation on a chart. play stores the view and the set, then schedules
 * the first tick. Each tick calls the subclass's nextUpdate to change the set, then posts a
 * runnable 100 ms later. That runnable redraws the view and schedules the next tick for as long as
 * canIPleaseAskYouToDraw returns true.
 */
package com.ValdeNix.InsuranceForAndroid.view.chart.view.animation.style;

import com.ValdeNix.InsuranceForAndroid.view.chart.model.ChartSet;
import com.ValdeNix.InsuranceForAndroid.view.chart.view.ChartView;

public abstract class BaseStyleAnimation {
    public static final long DELAY_MILLIS = 100;


    public ChartView chartView;
    public ChartSet  chartSet;


    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // When this returns false, nothing posts the runnable again, so the chain of ticks
            // ends.
            if (chartView.canIPleaseAskYouToDraw()) {
                chartView.postInvalidate();
                scheduleUpdate(chartSet);
            }

        }
    };

    public final void scheduleUpdate(ChartSet set) {
        nextUpdate(set);
        chartView.postDelayed(updateRunnable, DELAY_MILLIS);
    }

    public abstract void nextUpdate(ChartSet set);

    public void play(ChartView chartView, ChartSet chartSet) {
        this.chartView = chartView;
        this.chartSet = chartSet;
        scheduleUpdate(chartSet);
    }

}
