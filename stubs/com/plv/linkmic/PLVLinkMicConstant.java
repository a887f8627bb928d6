/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.linkmic;

public class PLVLinkMicConstant {
    /** Network quality reported while linked to the mic. */
    public enum NetworkQuality {
        GOOD, POOR, BAD, DISCONNECT
    }
}
