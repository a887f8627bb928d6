/*
 * Owns the GL screen's settings bubble and its switches (BubbleConfig); the screen reads the
 * switches when it builds its bars.
 */
package com.valdenix.hslib.tools.common.view.bubble;

import android.app.Activity;

import com.valdenix.hslib.tools.common.model.BubbleConfig;

public class BubbleWindowManager {
    private final Activity activity;
    private final BubbleConfig config = new BubbleConfig();

    public BubbleWindowManager(Activity activity) {
        this.activity = activity;
    }

    public BubbleConfig getConfig() {
        return config;
    }
}
