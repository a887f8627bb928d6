/*
 * Plays a video file once into a Surface (MediaPlayer), telling its listener the video's shape,
 * its frame rate and when it has ended.
 */
package com.valdenix.hslib.tools.common.imgsrc.video;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

/**
 * Holds at most one MediaPlayer; play replaces any earlier one.
 */
public class SimplePlayer {

    public interface IPlayStateListener {
        /** videoType: 0 landscape (or square), 1 portrait, after rotation. */
        void videoAspect(int videoType, int width, int height);

        void frameRate(int fps);

        void onVideoEnd();
    }

    private final IPlayStateListener listener;
    private MediaPlayer player;
    /**
     * Width and height are the decoded size as MediaPlayer reports it, before rotation; rotation
     * comes from the container's video track.
     */
    private int width, height, rotation;

    public SimplePlayer(IPlayStateListener listener) {
        this.listener = listener;
    }

    /** Prepares path into surface and starts playing; throws if the file can't be played. */
    public void play(String path, Surface surface) throws IOException {
        release();
        // Read before the player is built, so frameRate is reported before videoAspect and the
        // rotation is known when the aspect is worked out.
        readFormat(path);
        player = new MediaPlayer();
        player.setDataSource(path);
        player.setSurface(surface);
        // Looping is not turned on, so this fires once, when playback reaches the end.
        player.setOnCompletionListener(mp -> {
            if (listener != null) listener.onVideoEnd();
        });
        player.prepare();
        width = player.getVideoWidth();
        height = player.getVideoHeight();
        if (listener != null) {
            // A rotation of 90 or 270 swaps the sides: 1920x1080 at 90 degrees counts as portrait,
            // 1080x1920 at 0 degrees also does, and a square counts as landscape.
            boolean portrait = (rotation % 180 == 90) ? width > height : height > width;
            listener.videoAspect(portrait ? 1 : 0, width, height);
        }
        player.start();
    }

    private void readFormat(String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // Only the first track whose MIME type starts with video/ is read; without one,
            // frameRate is not called and rotation keeps its last value.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !mime.startsWith("video/")) continue;
                rotation = format.containsKey(MediaFormat.KEY_ROTATION) ? format.getInteger(MediaFormat.KEY_ROTATION) : 0;
                // 30 fps is reported when the track gives no frame rate.
                int fps = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
                if (listener != null) listener.frameRate(fps);
                break;
            }
        } finally {
            // The extractor is released even when setDataSource throws.
            extractor.release();
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
