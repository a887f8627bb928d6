/* Stand-in for the Umeng share SDK's music content (SDK not served by any registry). */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private final String musicUrl;
    private String targetUrl;

    public UMusic(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
