/*
 * The app's live activities in creation order, and a count of the started ones: when the last
 * started activity stops, the app is in the background.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static class ActivityStackHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created activity that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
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
