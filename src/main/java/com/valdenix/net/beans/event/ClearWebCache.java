/*
 * EventBus event asking web screens to clear their cache; carries the reason text.
 */
package com.valdenix.net.beans.event;

public class ClearWebCache {
    public String message;
    public ClearWebCache(String message) {
        this.message = message;
    }
}
