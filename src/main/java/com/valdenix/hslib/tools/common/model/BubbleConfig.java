/*
 * Switches of the GL screen's settings bubble; performance = show the fps/time/resolution panel.
 */
package com.valdenix.hslib.tools.common.model;

public class BubbleConfig {
    private boolean performance;

    public boolean isPerformance() {
        return performance;
    }

    public void setPerformance(boolean performance) {
        this.performance = performance;
    }
}
