/*
 * EventBus event posted by the response converter when the backend answers 401; carries the raw reply.
 */
package com.valdenix.net.beans.event;

public class ServiceLoginOutEvent {
    public String json;
    public ServiceLoginOutEvent(String json) {
        this.json = json;
    }
}
