/*
 * Checks the order and number of start-up and background/foreground reports that
 * AppLifecycleCallback gives the recording listener as a Robolectric activity is driven through
 * its lifecycle. One activity's first focus should give a cold start and a page report. Each stop
 * should give one background report, and each return with focus should give foreground, page and
 * hot, in that order. Every report lands in the shared events list, which each phase clears first,
 * so the whole list can be compared. The before-hook zeroes ActivityStack's started count, and the
 * after-hook unregisters the callback from the process-wide application.
 */
package com.valdenix.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import com.valdenix.performance.launcher.ActivityStack;
import com.valdenix.performance.launcher.LauncherListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Start-up timings and background/foreground reports from the activity lifecycle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartUpTimingTest {
    /**
     * Tags in arrival order; each check compares the whole list, so an extra, missing or reordered
     * report fails it.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Only cold start times are kept, and the test checks just the first of them.
     */
    private final List<Long> coldTimes = new ArrayList<>();
    private AppLifecycleCallback callback;

    /**
     * Each callback appends one tag; only coldStartUp also keeps its timestamp.
     */
    private final LauncherListener listener = new LauncherListener() {
        @Override
        public void coldStartUp(long timeStamp) {
            coldTimes.add(timeStamp);
            events.add("cold");
        }

        @Override
        public void hotStartUp(long timeStamp) {
            events.add("hot");
        }

        @Override
        public void activityStartUp(long timeStamp) {
            events.add("page");
        }

        @Override
        public void onBackground() {
            events.add("background");
        }

        @Override
        public void onForeground() {
            events.add("foreground");
        }
    };

    @Before
    public void freshProcess() throws Exception {
        // a new process: no activity that an earlier test in this JVM left started counts as started
        Field started = ActivityStack.class.getDeclaredField("startedCount");
        // The field is private, so it must be made accessible before setInt; if it were renamed,
        // getDeclaredField would throw and every test would fail in setup.
        started.setAccessible(true);
        started.setInt(ActivityStack.getInstance(), 0);
    }

    @After
    public void tearDown() {
        // Callbacks are registered on the shared application, so one left registered would keep
        // appending to an earlier test's lists.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(callback);
    }

    @Test
    public void coldStartThenEachReturnFromBackgroundIsReportedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The process start handed to the callback is on the uptime clock; the test asserts only
        // that the reported cold time is not negative.
        long appStart = SystemClock.uptimeMillis();
        // register returns the callback itself, so one expression both wires in the listener and
        // keeps the reference for unregistering.
        callback = new AppLifecycleCallback(appStart).register(listener);
        app.registerActivityLifecycleCallbacks(callback);

        // setup() creates, starts and resumes; the reports are checked only after window focus is
        // also given.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.windowFocusChanged(true);
        assertEquals(List.of("cold", "page"), events);
        assertTrue(coldTimes.get(0) >= 0);

        // Two rounds show that a hot start is reported on every return, not just the first.
        for (int round = 0; round < 2; round++) {
            events.clear();
            // Stopping the only started activity must give exactly one background report, with no
            // page or start report.
            first.pause().stop();
            assertEquals(List.of("background"), events);
            events.clear();
            first.restart().resume();
            first.windowFocusChanged(true);
            // The round number in the message tells which pass failed.
            assertEquals("round " + round, List.of("foreground", "page", "hot"), events);
        }

        events.clear();
        // A second activity starting while the first is already in the foreground must not count
        // as a return from the background.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertTrue("no foreground report while already in the foreground", !events.contains("foreground"));
        // Both activities are destroyed, the later one first.
        second.pause().stop().destroy();
        first.pause().stop().destroy();
    }
}
