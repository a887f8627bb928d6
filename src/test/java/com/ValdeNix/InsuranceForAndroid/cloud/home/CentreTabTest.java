package com.ValdeNix.InsuranceForAndroid.cloud.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.bar.MyEduBarActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.center.MainCenterFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.order.OrderListIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.AboutUsActivity;
import com.ValdeNix.InsuranceForAndroid.personalcenter.MyTeamActivity;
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

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The centre tab (我的), reached from the home tab's bar: the agent's order card and services, each entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class CentreTabTest {
    private Backend backend;
    private ActivityController<HomeActivity> controller;

    @Before
    public void login() throws Exception {
        stopMqTimers(); // an earlier test's failed connect may have scheduled another
        backend = Backend.start();
        // the login may open the MQ channel: the manifest's MQTT service answers the bind
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
        stopMqTimers();
    }

    /** A logged-in home's delayed MQ connect must not fire in a later test, whose app has no MQ binder. */
    private static void stopMqTimers() {
        MqttServiceHelper mq = MqttServiceHelper.getInstance();
        if (mq.reconnectTimer != null) {
            mq.reconnectTimer.dispose();
        }
        mq.cancelDisconnectTimer();
    }

    /** A user's tap: seconds after the last one, so the quick-click guard lets it through. */
    private static void tap(View view) {
        FastClickBlockUtil.lastClickTime = 0;
        view.performClick();
    }

    /** The last view showing text (the services come after the team card), or its nearest clickable parent. */
    private static View tapTarget(View view, String text) {
        View found = find(view, text);
        assertNotNull(text + " not on screen: " + Screens.texts(view), found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = find(((ViewGroup) view).getChildAt(i), text);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private Intent next() throws Exception {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen started", next[0]);
        return next[0];
    }

    private void opens(View entry, Class<?> screen) throws Exception {
        tap(entry);
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /** The home's 我的 tab, tapped in its bar. */
    private MainCenterFragment centre() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        MainIndexFragment index = (MainIndexFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME);
        Screens.waitFor(() -> Screens.texts(index.getView()).contains("我的"));
        tap(tapTarget(index.binding.flIndexTab, "我的"));
        shadowOf(Looper.getMainLooper()).idle();
        return (MainCenterFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_CENTER);
    }

    @Test
    public void centreShowsOrdersAndServicesAndEachEntryOpensItsScreen() throws Exception {
        MainCenterFragment centre = centre();
        View page = centre.getView();
        Screens.waitFor(() -> Screens.texts(page).contains("关于我们") && Screens.texts(page).contains("12000.00"));
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("林晓", "1,280.00", "06\n2024", "12000.00", "我的团队", "我的学习", "关于我们")));

        opens(centre.orderView.findViewById(R.id.tvMore), OrderListIndexActivity.class);
        opens(tapTarget(page, "我的团队"), MyTeamActivity.class);
        opens(tapTarget(page, "我的学习"), MyEduBarActivity.class);
        opens(tapTarget(page, "关于我们"), AboutUsActivity.class);
        tap(centre.titleView.findViewById(R.id.rlTitleRightSecond));
        assertTrue(next().getStringExtra("webViewUrl").contains("ucs/setting"));
    }

    /** A fling from the top straight past the fade distance gives the opaque bar; one back to the top, the clear one. */
    @Test
    public void titleBarFollowsAFlingThatSkipsTheFade() throws Exception {
        MainCenterFragment centre = centre();
        Screens.waitFor(() -> centre.titleView != null);
        // the offsets the page's scroll listener passes on a fling, with no offset inside the fade between them
        centre.titleView.setBackgroundAlpha(5000, centre.binding.transStatusView);
        assertEquals(255, centre.titleView.getBackground().getAlpha());
        centre.titleView.setBackgroundAlpha(0, centre.binding.transStatusView);
        assertEquals(0, centre.titleView.getBackground().getAlpha());
    }

    /** The wallet's eye: closed, no amount is shown; opening it asks the safe password, and a wrong one is refused. */
    @Test
    public void walletEyeHidesTheAmountsAndOnlyTheRightPasswordShowsThem() throws Exception {
        MainCenterFragment centre = centre();
        View page = centre.getView();
        Screens.waitFor(() -> Screens.texts(page).contains("1,280.00"));
        tap(Screens.clickable(page, "钱包"));
        Screens.waitFor(() -> Screens.texts(page).contains("****"));
        assertFalse(Screens.texts(page).toString(), Screens.texts(page).contains("1,280.00") || Screens.texts(page).contains("320"));

        tap(Screens.clickable(page, "钱包"));
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = centre.verifyDialog.getWindow().getDecorView();
        TextView error = dialog.findViewById(R.id.tvErrorToast);
        ((TextView) dialog.findViewById(R.id.etPassWord)).setText("654321");
        dialog.findViewById(R.id.buttonOK).performClick();
        Screens.waitFor(() -> error.getVisibility() == View.VISIBLE);
        Screens.assertShown(dialog, "安全密码错误");
        assertFalse(Screens.texts(page).contains("1,280.00"));
        ((TextView) dialog.findViewById(R.id.etPassWord)).setText("123456");
        dialog.findViewById(R.id.buttonOK).performClick();
        Screens.waitFor(() -> !centre.verifyDialog.isShowing());
        // the dialog gone, the page has the window's focus again and shows the amounts
        page.getRootView().dispatchWindowFocusChanged(true);
        Screens.waitFor(() -> Screens.texts(page).contains("1,280.00"));
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("1,280.00"));
    }

    @Test
    public void anotherAgentSeesTheirOwnWalletAndOrders() throws Exception {
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend, "13800000002", "Passw0rd");
        MainCenterFragment centre = centre();
        View page = centre.getView();
        // the first agent's team is not theirs: its card goes once the team figures are in
        Screens.waitFor(() -> Screens.texts(page).contains("36.50") && Screens.texts(page).contains("150.00")
                && centre.teamViewPager != null && centre.teamViewPager.getVisibility() == View.GONE);
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周凡", "36.50", "150.00")));
        assertFalse(texts.toString(), texts.contains("1,280.00") || texts.contains("12000.00") || texts.contains("12000"));
        assertEquals(View.GONE, centre.teamViewPager.getVisibility());
    }
}
