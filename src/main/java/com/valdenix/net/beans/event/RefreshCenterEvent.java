/*
 * EventBus event asking the centre tab to reload; isForce skips the once-a-minute limit.
 */
package com.valdenix.net.beans.event;

public class RefreshCenterEvent {
    public boolean isForce;
}
