/*
 * Opens the family screen for an agent logged in against a Backend started per test and waits
 * until the first pool row's title is filled in. It then checks that the row counts "1个家庭" and
 * taps it. The screen this starts must carry the customer list URL with type=1 somewhere in its
 * extras.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.family;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The family page (客户 tab): the family pool counts come from the customers, a tap on a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPageTest {
    private Backend backend;
    /**
     * The application Robolectric sets up for each test, used for the MQ bind, the login and
     * reading started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    @After
    public void stop() {
        AgentLogin.logout(app);
        backend.stop();
    }

    @Test
    public void aTapOnAFamilyRowOpensItsPage() throws Exception {
        ActivityController<FamilyActivity> family = Robolectric.buildActivity(FamilyActivity.class).setup();
        // findViewById may give null before the layout is inflated, hence the null check before
        // the title's length is read.
        Screens.waitFor(() -> family.get().findViewById(R.id.tvItem1Title) != null
                && ((TextView) family.get().findViewById(R.id.tvItem1Title)).getText().length() > 0);
        // one of the two seeded customers is hosted and traded
        assertTrue(Screens.texts(family.get().findViewById(R.id.item1)).contains("1个家庭"));
        // Reset right before the click it protects.
        FastClickBlockUtil.lastClickTime = 0; // the quick-click guard's last click may be an earlier test's
        family.get().findViewById(R.id.item1).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still finds it.
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        // The extras are matched through the Bundle's string form, so the URL only needs to appear
        // somewhere among them.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("pm/myCustomer?type=1"));
        family.pause().stop().destroy();
    }
}
