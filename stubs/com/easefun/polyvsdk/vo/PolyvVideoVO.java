/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.vo;

/** Description of one video: definitions, file sizes per definition and whether it is audio only. */
public class PolyvVideoVO {
    private final int dfNum;
    private final long[] fileSizes;
    private final boolean mp3Source;

    public PolyvVideoVO(int dfNum, long[] fileSizes, boolean mp3Source) {
        this.dfNum = dfNum;
        this.fileSizes = fileSizes == null ? new long[0] : fileSizes;
        this.mp3Source = mp3Source;
    }

    /** Number of definitions (bitrates) the video is encoded in. */
    public int getDfNum() {
        return dfNum;
    }

    /** File size in bytes of the given bitrate (1-based), 0 when that bitrate does not exist. */
    public long getFileSizeMatchVideoType(int bitrate) {
        int index = bitrate - 1;
        return index >= 0 && index < fileSizes.length ? fileSizes[index] : 0;
    }

    public boolean isMp3Source() {
        return mp3Source;
    }
}
