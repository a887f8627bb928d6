/*
 * Start-up and visibility timings reported by AppLifecycleCallback, in milliseconds.
 */
package com.valdenix.performance.launcher;

public interface LauncherListener {
    /** Process start to the first activity resumed. */
    void coldStartUp(long timeStamp);

    /** Resume of an activity to its window getting focus. */
    void hotStartUp(long timeStamp);

    /** Creation of the latest activity to its resume. */
    void activityStartUp(long timeStamp);

    /** The last visible activity stopped. */
    void onBackground();

    /** An activity started while the app was in the background. */
    void onForeground();
}
