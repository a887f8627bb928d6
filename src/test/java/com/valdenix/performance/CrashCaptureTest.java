/*
 * Replaces the default uncaught-exception handler with a recording stub, then installs
 * CrashHandler over it and calls uncaughtException directly. It checks that the listener receives
 * one CrashBean with the exception, its cause and the set app, user and address details, and that
 * the stub still gets the throwable. The handler saved at construction is restored after the test.
 */
package com.valdenix.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valdenix.performance.bean.CrashBean;
import com.valdenix.performance.crash.CrashHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Crash capture: an uncaught exception is described in the crash report, then passed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCaptureTest {
    /**
     * Captured when JUnit constructs the test instance, before the test installs its stub.
     */
    private Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void uncaughtExceptionIsReportedAndHandedOn() {
        List<Throwable> passedOn = new ArrayList<>();
        // The stub records the throwable instead of ending the process, and init must run after it
        // so CrashHandler finds it as the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        // This local list hides the field of the same name; tearDown still restores the handler
        // held in the field.
        List<CrashBean> saved = new ArrayList<>();
        CrashHandler handler = CrashHandler.getInstance();
        handler.init();
        handler.setOnCrashSaveListener(saved::add);
        handler.setApkInfo("9.9.0", "T0001");
        handler.setUserInfo("10001", "张三");
        handler.setIpAddress("mq.local");
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());

        // The cause's message "/ by zero" lets the test check that the report includes the cause
        // chain.
        IllegalStateException crash = new IllegalStateException("boom", new ArithmeticException("/ by zero"));
        handler.uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, saved.size());
        CrashBean bean = saved.get(0);
        assertEquals("java.lang.IllegalStateException", bean.errorName);
        assertTrue(bean.errorContent.contains("boom"));
        assertTrue("the cause is included", bean.errorContent.contains("/ by zero"));
        assertNotNull(bean.errorTime);
        assertEquals("9.9.0", bean.appVersion);
        assertEquals("10001", bean.userId);
        assertEquals("mq.local", bean.ipAddress);
        // List.of compares the whole list, so the stub must have received exactly this one
        // throwable.
        assertEquals("the previous handler still gets the crash", List.of(crash), passedOn);
    }
}
