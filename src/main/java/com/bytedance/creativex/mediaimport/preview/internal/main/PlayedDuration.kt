/*
 * Measures how long playback has run, in milliseconds, by summing monotonic elapsed-realtime
 * segments between start and stop. getPlayedDuration adds the running segment to the total and
 * restarts it, so it can be polled during playback.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.os.SystemClock

internal class PlayedDuration {
    private var playbackState: Int = STATE_STOPPED
    private var startMillis: Long = 0
    private var accumulatedMillis: Int = 0

    fun start() {
        if (playbackState == STATE_STOPPED) {
            playbackState = STATE_PLAYING
            startMillis = SystemClock.elapsedRealtime()
        }
    }

    fun reset() {
        playbackState = STATE_STOPPED
        startMillis = 0
        accumulatedMillis = 0
    }

    /**
     * Zeroes the total without stopping playback; a running segment restarts from now.
     */
    fun clear() {
        accumulatedMillis = 0
        if (playbackState == STATE_PLAYING) {
            startMillis = SystemClock.elapsedRealtime()
        }
    }

    fun getPlayedDuration(): Int {
        if (playbackState == STATE_PLAYING) {
            val now = SystemClock.elapsedRealtime()
            // Example: started at 1000 ms and polled at 1500 ms, this returns 500 and moves the
            // segment start to 1500. A negative difference is not added.
            val duration = (now - startMillis).toInt()
            if (duration >= 0) {
                accumulatedMillis += duration
            }
            startMillis = now
        }
        return accumulatedMillis
    }

    fun stop() {
        if (playbackState == STATE_PLAYING) {
            playbackState = STATE_STOPPED
            val duration = (SystemClock.elapsedRealtime() - startMillis).toInt()
            if (duration >= 0) {
                accumulatedMillis += duration
            }
        }
    }
}
