/*
 * Holds the container in which the GL screen shows its tip bubbles.
 */
package com.valdenix.hslib.tools.common.view;

import android.content.Context;
import android.view.ViewGroup;

public class BubbleTipManager {
    private final Context context;
    private final ViewGroup container;

    public BubbleTipManager(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
