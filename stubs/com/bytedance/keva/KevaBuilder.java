/*
 * Stand-in for the closed Keva SDK's initialiser (com.bytedance.keva.KevaBuilder): holds the
 * application context the Keva repositories are stored under.
 */
package com.bytedance.keva;

import android.content.Context;

public final class KevaBuilder {
    private static final KevaBuilder INSTANCE = new KevaBuilder();

    private volatile Context context;

    private KevaBuilder() {
    }

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }

    public KevaBuilder setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    Context getContext() {
        return context;
    }
}
