/*
 * Counts drawn frames on the main thread's Choreographer while started and, once per second,
 * reports to the input-lag listener when fewer than LAG_FPS frames were drawn.
 */
package com.valdenix.performance.fps;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public class FpsWatcher implements Choreographer.FrameCallback {
    /** Below this many frames in a second the drawing is reported as lagging. */
    public static final int LAG_FPS = 30;
    private static final FpsWatcher INSTANCE = new FpsWatcher();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnInputLagListener inputLagListener;
    private boolean running;
    private long windowStartNanos;
    private int frames;

    public static FpsWatcher getInstance() {
        return INSTANCE;
    }

    public void setInputLagListener(OnInputLagListener inputLagListener) {
        this.inputLagListener = inputLagListener;
    }

    /**
     * This is posted to the main thread so that the flags and Choreographer.getInstance(), which
     * returns the calling thread's choreographer, both belong to the main looper. The running
     * check keeps a second start from registering a second callback.
     */
    public void start() {
        mainHandler.post(() -> {
            if (running) {
                return;
            }
            running = true;
            windowStartNanos = 0;
            frames = 0;
            Choreographer.getInstance().postFrameCallback(this);
        });
    }

    public void stop() {
        mainHandler.post(() -> {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Once stop() has cleared running, the loop ends here without re-posting.
        if (!running) {
            return;
        }
        // Zero marks an empty window: the first frame only sets its start and is not counted, so
        // frames counts the intervals after it.
        if (windowStartNanos == 0) {
            windowStartNanos = frameTimeNanos;
        } else {
            frames++;
            long elapsed = frameTimeNanos - windowStartNanos;
            if (elapsed >= 1_000_000_000L) {
                // The count is scaled to one second from the real window length, e.g. 24 frames
                // over 1.2 s gives round(24 / 1.2) = 20, which is below LAG_FPS and is reported.
                int fps = (int) Math.round(frames * 1_000_000_000.0 / elapsed);
                if (fps < LAG_FPS && inputLagListener != null) {
                    inputLagListener.onInputLag(fps);
                }
                windowStartNanos = frameTimeNanos;
                frames = 0;
            }
        }
        // Frame callbacks fire once, so the watcher re-registers itself on every frame while
        // running.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
