/*
 * Checks that the home activity switches to its centre tab on a TabClickEvent posted to the
 * default EventBus and returns to the home tab on back press, for an agent logged in against a
 * Backend started per test. The centre tab comes up while the home tab is hidden rather than
 * removed. The user's name, phone and wallet balance appear once the balance request answers.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.TabClickEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.home.center.MainCenterFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.beans.home.AuthBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The home screen's tab bar events: the centre tab comes up with the logged-in user's data, back returns to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        // Logs in the default agent, whose session supplies the name and phone the centre tab
        // shows.
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
        // a logged-in home screen opens the MQ channel: the manifest's MQTT service answers the bind
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    /**
     * Tabs are fragments found by tag, so this returns null for a tab that was never added.
     */
    private Fragment tab(HomeActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void centreTabShowsTheLoggedInUserAndBackReturnsHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // idle() runs what setup() left queued on the main looper before the home tab's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home, HomeActivity.TAB_HOME).isVisible());

        // The event names the target tab's tag; the idle that follows runs whatever its handler
        // queued.
        EventBus.getDefault().post(new TabClickEvent(HomeActivity.TAB_CENTER, new AuthBean("3", "app_center", null), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home, HomeActivity.TAB_CENTER) instanceof MainCenterFragment);
        assertTrue(tab(home, HomeActivity.TAB_CENTER).isResumed());
        assertTrue(tab(home, HomeActivity.TAB_HOME).isHidden());
        // the user's own data: name and phone from the login, the wallet balance fetched with the session
        View centre = tab(home, HomeActivity.TAB_CENTER).getView();
        // The balance needs its own request, so the test waits for it before reading the other
        // texts.
        Screens.waitFor(() -> Screens.texts(centre).contains("1,280.00"));
        List<String> texts = Screens.texts(centre);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("林晓", "13800000001", "1,280.00")));

        // Back from the centre tab returns to the home tab instead of finishing the activity; both
        // fragments stay added, one of them hidden.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home, HomeActivity.TAB_HOME) instanceof MainIndexFragment);
        assertTrue(tab(home, HomeActivity.TAB_HOME).isVisible());
        assertTrue(tab(home, HomeActivity.TAB_CENTER).isHidden());
    }
}
