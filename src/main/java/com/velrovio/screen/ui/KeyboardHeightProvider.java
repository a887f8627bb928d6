/*
 * Measures the height of the soft keyboard for a KeyboardHeightObserver. AISameScreenActivity only
 * declares a field of this type and never creates one, so nothing is measured yet.
 */
package com.velrovio.screen.ui;

public class KeyboardHeightProvider {
}
