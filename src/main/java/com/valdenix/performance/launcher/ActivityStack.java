/*
 * The app's live activities (pushed on create, popped on destroy) and how many of them are
 * started; with none started the app is in the background.
 */
package com.valdenix.performance.launcher;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void markStart() {
        startedCount++;
    }

    public synchronized void markStop() {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public synchronized boolean isInBackGround() {
        return startedCount == 0;
    }
}
