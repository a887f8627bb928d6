/*
 * Checks the home tab's debug entry in a release build and a debuggable build, and the recording
 * screen reached from that entry, against a Backend whose URL is set as the host property. The
 * debuggable flag is toggled directly on the application's ApplicationInfo. Each controller built
 * through openDebugTools() or the recording test goes into opened, and tearDown destroys them,
 * clears the flag and the property, logs out and stops the backend. openDebugTools() sets the
 * flag, builds a home activity, clicks the "调试工具" entry and builds the tools from the intent that
 * click started.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.MotionEvent;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.audio.RecordAudioActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.utils.HostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** The home tab's debug entry: only a debuggable build has it, and it opens the debug tools with labelled buttons; their 录音 records and uploads a clip. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {
    private Backend backend;
    /**
     * The ApplicationInfo the app itself reads, so changing its flags changes what a screen built
     * afterwards sees.
     */
    private ApplicationInfo info;
    /**
     * Controllers built through openDebugTools() and the recording test, destroyed in build order
     * in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        info = RuntimeEnvironment.getApplication().getApplicationInfo();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        // The flag lives on the shared application object, so it is cleared here for the tests
        // that follow.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        System.clearProperty(HostConfig.PROPERTY);
        backend.stop();
    }

    private static View homeTab(HomeActivity home) {
        // Runs the main looper's pending work so the home fragment has its view before that view
        // is returned.
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME).getView();
    }

    /** The debug tools as the home tab's debug entry opens them (a debuggable build). */
    private ActivityController<DebugToolsActivity> openDebugTools() {
        // The flag is set before the home activity is built, so its home tab is built in a
        // debuggable app.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<HomeActivity> debug = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(debug);
        HomeActivity home = debug.get();
        // Drops the intents the home started while starting up, so getNextStartedActivity below
        // gives the debug entry's intent.
        shadowOf(home).clearNextStartedActivities();
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(homeTab(home), "调试工具").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), next.getComponent().getClassName());
        // The tools are built from the very intent the home tab started, so any extras it carries
        // reach them.
        ActivityController<DebugToolsActivity> tools = Robolectric.buildActivity(DebugToolsActivity.class, next).setup();
        opened.add(tools);
        return tools;
    }

    @Test
    public void debuggableBuildOpensTheDebugToolsFromTheHomeTab() {
        // Clears the flag explicitly, so this first half sees a release build whatever ran before
        // it.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<HomeActivity> release = Robolectric.buildActivity(HomeActivity.class).setup();
        // Screens.clickable gives null when no clickable view carries the text, so here the entry
        // must be absent.
        assertNull(Screens.clickable(homeTab(release.get()), "调试工具"));
        // The release home is destroyed at once and never goes into opened.
        release.pause().stop().destroy();

        ActivityController<DebugToolsActivity> tools = openDebugTools();
        List<String> texts = Screens.texts(tools.get().binding.getRoot());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("测试", "预览首页", "输入链接地址", "测试H5页面", "我的团队", "更多应用",
                "美颜拍摄", "双录", "远程双录", "录音", "网页分屏", "执行安全改造验证", "播放录屏视频")));
    }

    /** 录音: a press of 2.5 s records that long (the microphone is read in real time); 保存 uploads the clip and closes. */
    @Test
    public void recordAudioUploadsTheClipItRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AgentLogin.login(app, backend);
        // Both permissions are granted up front, so recording starts without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DebugToolsActivity tools = openDebugTools().get();
        Screens.clickable(tools.binding.getRoot(), "录音").performClick();
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals(RecordAudioActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RecordAudioActivity> controller = Robolectric.buildActivity(RecordAudioActivity.class, next).setup();
        opened.add(controller);
        RecordAudioActivity screen = controller.get();
        ShadowLooper.idleMainLooper();

        // press and hold for 2.5 s, then release
        View press = screen.binding.tvPressRecordAudio;
        assertTrue(press.isShown() && press.getWidth() > 0);
        // The events carry times 0 and 2500 ms, but the clip's length comes from real time. The
        // thread sleeps 2.5 s while the microphone is read, then the looper is advanced by the
        // same 2.5 s for the screen's timers.
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        press.dispatchTouchEvent(MotionEvent.obtain(0, 2500, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.binding.tvPressPlayAudio.isShown());
        // 2.5 s of recording shows as 2": the label uses whole seconds, with the fraction dropped.
        assertEquals("2\"" + screen.getString(R.string.play_audio), screen.binding.tvPressPlayAudio.getText().toString());
        File clip = new File(screen.audioFilePath);
        // a 16-bit mono WAV at 44.1 kHz: 2.5 s are about 220 KB
        assertTrue(clip.length() + " bytes", clip.length() > 200_000 && clip.length() < 300_000);

        // The guard's last click may be from the record button or an earlier test, so it is reset
        // before the save.
        FastClickBlockUtil.lastClickTime = 0;
        screen.binding.tvSave.performClick();
        // The screen finishes only after the upload answers, so the test polls isFinishing.
        Screens.waitFor(screen::isFinishing);
        assertTrue("save did not finish", screen.isFinishing());
        // Takes the newest record in the backend's "files" collection, the one the save has just
        // added.
        JsonObject stored = backend.store().collection("files").get(backend.store().collection("files").size() - 1).getAsJsonObject();
        // The clip is uploaded under the name "temp.mp3", and its stored size must match the
        // file's length byte for byte.
        assertEquals("temp.mp3", stored.get("fileName").getAsString());
        assertEquals(clip.length(), stored.get("size").getAsLong());
        // the app's result: the uploaded clip's address and its length
        assertEquals(stored.get("url").getAsString(), screen.uploadedPath);
        // Whole seconds again: 2.5 s of recording count as 2.
        assertEquals(2, screen.recordedSeconds);
    }
}
