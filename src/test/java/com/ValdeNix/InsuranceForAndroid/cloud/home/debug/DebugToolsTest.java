package com.ValdeNix.InsuranceForAndroid.cloud.home.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.Screens;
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

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The home tab's debug entry: only a debuggable build has it, and it opens the debug tools with labelled buttons. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {
    private Backend backend;
    private ApplicationInfo info;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        info = RuntimeEnvironment.getApplication().getApplicationInfo();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        System.clearProperty(HostConfig.PROPERTY);
        backend.stop();
    }

    private static View homeTab(HomeActivity home) {
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME).getView();
    }

    @Test
    public void debuggableBuildOpensTheDebugToolsFromTheHomeTab() {
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<HomeActivity> release = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(Screens.clickable(homeTab(release.get()), "调试工具"));
        release.pause().stop().destroy();

        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<HomeActivity> debug = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = debug.get();
        shadowOf(home).clearNextStartedActivities();
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(homeTab(home), "调试工具").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<DebugToolsActivity> tools = Robolectric.buildActivity(DebugToolsActivity.class, next).setup();
        List<String> texts = Screens.texts(tools.get().binding.getRoot());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("测试", "预览首页", "输入链接地址", "测试H5页面", "我的团队", "更多应用",
                "美颜拍摄", "双录", "远程双录", "录音", "网页分屏", "执行安全改造验证", "播放录屏视频")));
        tools.pause().stop().destroy();
        debug.pause().stop().destroy();
    }
}
