/*
 * EventBus event asking the home tab to reload; isForce skips the once-a-minute limit.
 */
package com.valdenix.net.beans.event;

public class RefreshIndexEvent {
    public boolean isForce;
}
