/*
 * Implementers receive a single onBackForward call that carries no data.
 */
package com.velrovio.screen.ui.listener;

public interface FragmentBackListener {
    void onBackForward();
}
