/*
 * Callback AIMediaManager runs once a sound ends and its player is reset.
 */
package com.velrovio.screen.utils.audio;

public interface AIOnPlayCompleteListener {
    void onPlayCompletion();
}
