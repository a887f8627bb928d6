/*
 * Told when the colour mode (0 light, 1 dark) of the surrounding screen changes.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

public interface IAVColorChangeListener {
    void onColorModeChange(int mode);
}
