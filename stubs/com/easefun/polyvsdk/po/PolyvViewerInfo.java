/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.po;

/** Viewer name and extra fields sent with the SDK's viewing logs. */
public class PolyvViewerInfo {
    private String viewerName;
    private String viewerExtraInfo1;
    private String viewerExtraInfo2;

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public String getViewerExtraInfo1() {
        return viewerExtraInfo1;
    }

    public void setViewerExtraInfo1(String viewerExtraInfo1) {
        this.viewerExtraInfo1 = viewerExtraInfo1;
    }

    public String getViewerExtraInfo2() {
        return viewerExtraInfo2;
    }

    public void setViewerExtraInfo2(String viewerExtraInfo2) {
        this.viewerExtraInfo2 = viewerExtraInfo2;
    }
}
