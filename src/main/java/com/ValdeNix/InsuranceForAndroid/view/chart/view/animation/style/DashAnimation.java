/*
 * Moves a line's dash pattern on each tick of the base animation by lowering its dash phase by 4,
 * so the dashes appear to crawl along the line.
 */
package com.ValdeNix.InsuranceForAndroid.view.chart.view.animation.style;

import com.ValdeNix.InsuranceForAndroid.view.chart.model.ChartSet;
import com.ValdeNix.InsuranceForAndroid.view.chart.model.LineSet;

public class DashAnimation extends BaseStyleAnimation {
    @Override
    public void nextUpdate(ChartSet set) {
        // Throws ClassCastException if play was given a set that is not a LineSet.
        LineSet lineSet = (LineSet) set;
        lineSet.setDashedPhase(lineSet.getDashedPhase() - 4);
    }
}
