/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.document.model;

/** Page state of the PPT document pushed by the live service. */
public class PLVPPTStatus {
}
