/*
 * Logs an agent in against a Backend, opens the debug tools and taps the beauty-camera button,
 * then checks that the app shows its "资源获取失败" toast and starts no camera screen.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The debug screen's way into the beauty camera: the effect configuration comes sealed for the
 * app's hidden key, which the native key stand-in doesn't give, so it ends at the app's toast.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugBeautyTest {

    @Test
    public void effectConfigurationWithoutTheKeyEndsAtTheToast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        // Stays null unless setup succeeds, so the finally block only tears down an activity that
        // was actually built.
        ActivityController<DebugToolsActivity> controller = null;
        try {
            AgentLogin.login(context, backend);
            controller = Robolectric.buildActivity(DebugToolsActivity.class).setup();
            DebugToolsActivity debug = controller.get();
            debug.findViewById(R.id.btn_open_beauty).performClick();
            // The toast appears only after the configuration request answers, so the test polls
            // for it rather than idling once.
            Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("资源获取失败", ShadowToast.getTextOfLatestToast());
            assertNull("the camera does not open", shadowOf(debug).getNextStartedActivity());
        } finally {
            if (controller != null) controller.pause().stop().destroy();
            AgentLogin.logout(context);
            backend.stop();
        }
    }
}
