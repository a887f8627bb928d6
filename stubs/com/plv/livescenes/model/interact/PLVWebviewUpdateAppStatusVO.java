/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.model.interact;

/** Interaction features (questionnaire, lottery, ...) currently open in the room. */
public class PLVWebviewUpdateAppStatusVO {
}
