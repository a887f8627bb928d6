/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.socket.event.login;

/** Socket login event: PLVKickEvent. */
public class PLVKickEvent {
}
