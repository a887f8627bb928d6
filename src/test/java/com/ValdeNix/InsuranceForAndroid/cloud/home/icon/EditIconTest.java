/*
 * Drives the home tab's 更多 entry under Robolectric against a freshly started backend with an agent
 * logged in. The test waits for the entry and checks that a tap starts EditIconActivity. It then
 * builds that activity from the captured intent, checks the channel and app labels it shows, and
 * checks that tapping 海报 starts PosterIndexActivity. Setup and teardown run around each test, so
 * each one begins with its own backend and session.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterIndexActivity;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;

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

import backend.Backend;

/** 更多 on the home tab: all apps by channel, as the backend lists them; an app opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class EditIconTest {
    private Backend backend;

    @Before
    public void login() throws Exception {
        // The backend is started first because AgentLogin.login is given it and logs in against
        // it.
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void moreListsTheAppsByChannelAndOpensOne() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        View homeTab = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME).getView();
        Screens.waitFor(() -> Screens.clickable(homeTab, "更多") != null);
        // Clearing earlier started activities makes getNextStartedActivity below return the intent
        // from the tap, not one the home screen started while loading.
        shadowOf(home).clearNextStartedActivities();
        // Resets the static lastClickTime before the tap, so an earlier click does not count
        // against this one.
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(homeTab, "更多").performClick();
        // Runs pending main-looper work so the click's activity start has happened before the
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(EditIconActivity.class.getName(), more.getComponent().getClassName());

        // The captured intent is passed on, so EditIconActivity starts with whatever extras the
        // home tab put in it.
        ActivityController<EditIconActivity> controller = Robolectric.buildActivity(EditIconActivity.class, more).setup();
        EditIconActivity apps = controller.get();
        View root = apps.binding.getRoot();
        // The app list arrives asynchronously; waiting for the channel name means the backend's
        // answer is bound before the full label check.
        Screens.waitFor(() -> Screens.texts(root).contains("常用工具"));
        // The failure message is the whole text list, so a missing label shows what was on screen
        // instead.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(Arrays.asList("更多应用", "常用工具", "海报", "贺卡", "订单", "续保", "学习")));
        // the channel strip above the list names each channel
        assertEquals(Arrays.asList("常用工具"), Screens.texts(apps.binding.tabNoPager));
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(root, "海报").performClick();
        Intent next = shadowOf(apps).getNextStartedActivity();
        assertEquals(PosterIndexActivity.class.getName(), next.getComponent().getClassName());
        // The child screen is torn down first, then home, so no activity outlives the test.
        controller.pause().stop().destroy();
        homeScreen.pause().stop().destroy();
    }
}
