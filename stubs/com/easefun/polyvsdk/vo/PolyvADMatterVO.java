/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.vo;

/** One advertisement of a video; the stand-in player never loads any. */
public class PolyvADMatterVO {
    private final String addrUrl;

    public PolyvADMatterVO(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    /** The page the advertisement links to. */
    public String getAddrUrl() {
        return addrUrl;
    }
}
