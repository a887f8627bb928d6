/*
 * Frames-per-second counter of the GL screens: addFrameStamp per drawn frame, getFrameRate gives
 * the frames of the last whole second.
 */
package com.valdenix.hslib.tools.common.utils;

public class FrameRator {
    private volatile boolean running;
    private long windowStart;
    private int framesInWindow;
    private volatile int frameRate;

    public synchronized void start() {
        running = true;
        windowStart = System.currentTimeMillis();
        framesInWindow = 0;
    }

    public synchronized void stop() {
        running = false;
        frameRate = 0;
    }

    public synchronized void addFrameStamp() {
        if (!running) return;
        framesInWindow++;
        long now = System.currentTimeMillis();
        if (now - windowStart >= 1000) {
            frameRate = (int) (framesInWindow * 1000L / (now - windowStart));
            windowStart = now;
            framesInWindow = 0;
        }
    }

    public int getFrameRate() {
        return frameRate;
    }
}
