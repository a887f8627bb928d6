/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.po.PolyvViewerInfo;

import java.io.File;

/** Process-wide SDK settings: the account, HTTP DNS switch, download folder and the viewer identity. */
public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private boolean httpDnsEnabled;
    private File downloadDir;
    private String viewerId;
    private String userId;
    private String secretKey;
    private PolyvViewerInfo viewerInfo = new PolyvViewerInfo();

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /**
     * The VOD account the video service knows the app by: its user id and secret key. Without it
     * the service is not asked (look-ups and downloads fail).
     */
    public void settingsWithUserid(String userId, String secretKey) {
        this.userId = userId;
        this.secretKey = secretKey;
    }

    public String getUserId() {
        return userId;
    }

    String getSecretKey() {
        return secretKey;
    }

    public void enableHttpDns(boolean enable) {
        httpDnsEnabled = enable;
    }

    public boolean isHttpDnsEnabled() {
        return httpDnsEnabled;
    }

    /** Folder that downloads are written to. */
    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setViewerInfo(PolyvViewerInfo viewerInfo) {
        this.viewerInfo = viewerInfo == null ? new PolyvViewerInfo() : viewerInfo;
    }

    public PolyvViewerInfo getViewerInfo() {
        return viewerInfo;
    }
}
