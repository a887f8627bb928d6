/*
 * Video settings of a double-recording file: the encoded frame size (the virtual display is created at
 * the same size), and H.264 rate settings.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

import android.media.MediaFormat;

public class VideoEncodeConfig {
    public final int width;
    public final int height;
    public final String mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
    public final int bitrate;
    public final int framerate = 15;
    public final int iframeInterval = 2;

    public VideoEncodeConfig(int width, int height) {
        this.width = width;
        this.height = height;
        // About 2 bits per pixel per second at 15 fps: 1280x720 gives 1.8 Mbit/s.
        this.bitrate = width * height * 2;
    }
}
