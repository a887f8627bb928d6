/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.socket.event.interact;

/** Asks to show the detail of a job (product/position card) pushed in the room. */
public class PLVShowJobDetailEvent {
    public String sourceId;
}
