package com.valdenix.performance.fps;

/** Told by FpsWatcher when a second of drawing falls below the smooth frame rate. */
public interface OnInputLagListener {
    void onInputLag(int fps);
}
