/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.document.model;

/** A paint (text edit) event on the PPT pushed by the live service. */
public class PLVPPTPaintStatus {
}
