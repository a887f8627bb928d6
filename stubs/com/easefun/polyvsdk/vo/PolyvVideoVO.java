/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.vo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Description of one video: definitions, file sizes and file addresses per definition and whether it is audio only. */
public class PolyvVideoVO {
    private final int dfNum;
    private final long[] fileSizes;
    private final boolean mp3Source;
    private final List<String> mp4 = new ArrayList<>();

    public PolyvVideoVO(int dfNum, long[] fileSizes, boolean mp3Source) {
        this.dfNum = dfNum;
        this.fileSizes = fileSizes == null ? new long[0] : fileSizes;
        this.mp3Source = mp3Source;
    }

    public PolyvVideoVO(int dfNum, long[] fileSizes, boolean mp3Source, String[] mp4) {
        this(dfNum, fileSizes, mp3Source);
        this.mp4.addAll(Arrays.asList(mp4));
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

    /** The file address of each definition, in bitrate order (1-based bitrate n is index n - 1). */
    public List<String> getMp4() {
        return mp4;
    }

    public boolean isMp3Source() {
        return mp3Source;
    }
}
