/*
 * Holds the switches that PerformanceManager reads: usePerformance gates all reporting, and the
 * other flags enable message-queue state, input lag, network and startup tracking.
 */
package com.valdenix.performance;

public class PerformanceConfig {
    public boolean usePerformance;
    public boolean mqStateTrack;
    public boolean userInputLagTrack;
    public boolean userNetTrack;
    public boolean userStartUpTrack;


    public PerformanceConfig(boolean usePerformance,boolean mqStateTrack,boolean userInputLagTrack,boolean userNetTrack,boolean userStartUpTrack){
        this.usePerformance = usePerformance;
        this.mqStateTrack = mqStateTrack;
        this.userInputLagTrack = userInputLagTrack;
        this.userNetTrack = userNetTrack;
        this.userStartUpTrack = userStartUpTrack;
    }
}
