/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.srt;

/** One subtitle line with its place on screen. */
public class PolyvSRTItemVO {
    private final String subTitle;
    private final boolean bottomCenter;

    public PolyvSRTItemVO(String subTitle, boolean bottomCenter) {
        this.subTitle = subTitle;
        this.bottomCenter = bottomCenter;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isBottomCenterSubTitle() {
        return bottomCenter;
    }
}
