/*
 * Callback interface that reports a new keyboard height together with an orientation value.
 */
package com.velrovio.screen.ui;

public interface KeyboardHeightObserver {

    /**
     * Called when the keyboard height has changed.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
