/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.player.floating;

import android.content.Intent;

/**
 * Floating-window player bookkeeping: the intent and tag of the room that owns the window. The
 * stand-in never opens a floating window, so work queued for its closing runs at once.
 */
public class PLVFloatingPlayerManager {
    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();
    private Intent savedIntent;
    private String tag;

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    public void saveIntent(Intent intent) {
        savedIntent = intent;
    }

    public Intent getSavedIntent() {
        return savedIntent;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void runOnFloatingWindowClosed(Runnable runnable) {
        runnable.run();
    }

    public void clear() {
        savedIntent = null;
        tag = null;
    }
}
