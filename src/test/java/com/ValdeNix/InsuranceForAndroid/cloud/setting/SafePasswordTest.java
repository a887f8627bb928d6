/*
 * Runs Robolectric tests of how the home screen's 订单 icon is gated by the security password the
 * agent's configuration requires. Each test starts the fake backend and logs an agent in, then
 * openOrdersFrom taps the icon twice and returns the screen the second tap starts. For the seeded
 * agent that screen is SafePasswordActivity, which is tried with a wrong and then a right
 * password. For a second agent the same taps open the order list directly. MemorySaveManager's
 * singleton holds the shared state: the loaded userConfig and the isPassPassword flag.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.order.OrderListIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** A home icon guarded by the security password (seed: 订单, encryptionType orderIndex on in the user's configuration). */
@RunWith(RobolectricTestRunner.class)
public class SafePasswordTest {
    private Backend backend;

    @Before
    public void login() throws Exception {
        // The singleton can keep its values between tests, so both are cleared. openOrdersFrom
        // then waits for the config this test's login loads, and isPassPassword only becomes true
        // if this test's correct password sets it.
        MemorySaveManager.getInstance().userConfig = null;
        MemorySaveManager.getInstance().isPassPassword = false;
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    private static void click(View view) {
        // Zeroing the quick-click guard keeps back-to-back taps from being dropped as a double
        // click; idling the main looper then runs whatever the click posted.
        FastClickBlockUtil.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the home's 订单 icon twice: the first tap loads the agent's security configuration, the second is gated by it. */
    private static Intent openOrdersFrom(HomeActivity home) throws Exception {
        View homeTab = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME).getView();
        // The home tab may fill in its icons only after it loads, so waitFor polls until clickable
        // finds 订单.
        Screens.waitFor(() -> Screens.clickable(homeTab, "订单") != null);
        View orders = Screens.clickable(homeTab, "订单");
        click(orders);
        // The first tap only fetches the configuration; the gate is judged on the second tap, once
        // userConfig is set.
        Screens.waitFor(() -> MemorySaveManager.getInstance().userConfig != null);
        // Clearing the started activities makes the returned intent the one from the second tap,
        // not one from setup or the first tap.
        shadowOf(home).clearNextStartedActivities();
        click(orders);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void guardedIconOpensOnlyAfterTheRightPassword() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        Intent gate = openOrdersFrom(home);
        assertEquals(SafePasswordActivity.class.getName(), gate.getComponent().getClassName());

        ActivityController<SafePasswordActivity> gateScreen = Robolectric.buildActivity(SafePasswordActivity.class, gate).setup();
        SafePasswordActivity screen = gateScreen.get();
        // the password field and 确定 are on the screen to type into and tap, not under the page-state layer
        Screens.assertShown(screen.binding.etPassword);
        Screens.assertShown(screen.binding.btnOpen);
        // A rejected password shows the toast and starts nothing, so the gate stays on screen.
        screen.binding.etPassword.setText("000000");
        click(screen.binding.btnOpen);
        Screens.waitFor(() -> "安全密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("安全密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.binding.etPassword.setText("123456");
        click(screen.binding.btnOpen);
        // The accepted password closes the gate, starts the order list and records the pass in
        // isPassPassword.
        Screens.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderListIndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MemorySaveManager.getInstance().isPassPassword);
        gateScreen.pause().stop().destroy();
        homeScreen.pause().stop().destroy();
    }

    @Test
    public void anAgentWhoseConfigurationGuardsNothingOpensTheIconStraightAway() throws Exception {
        // This replaces the @Before login, so the configuration the first tap loads belongs to
        // this agent.
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend, "13800000002", "Passw0rd");
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        // this agent's configuration guards no entry
        Intent next = openOrdersFrom(home);
        assertEquals(OrderListIndexActivity.class.getName(), next.getComponent().getClassName());
        homeScreen.pause().stop().destroy();
    }
}
