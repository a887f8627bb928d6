/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.video.listener;

/** Gesture callback: (start/move, end) for taps and vertical swipes, (horizontal, distance, end) for seeks. */
public interface IPolyvOnGestureLeftUpListener {
    default void callback(boolean start, boolean end) {
    }

    default void callback(boolean start, int distance, boolean end) {
        callback(start, end);
    }
}
