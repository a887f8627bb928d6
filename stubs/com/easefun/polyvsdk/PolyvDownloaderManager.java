/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

/** Keeps one PolyvDownloader per vid and bitrate. */
public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();

    private static String key(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = key(vid, bitrate);
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /** Stops and forgets the downloader of this vid and bitrate and returns it (a new one if none was kept). */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = DOWNLOADERS.remove(key(vid, bitrate));
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
        }
        downloader.stop();
        downloader.setPolyvDownloadProressListener(null);
        return downloader;
    }
}
