/*
 * Checks that ActivityJumpUtil and WebOpenClass start the right screen, with the page address as
 * an extra, when called from the application context. Each started intent is read from the
 * application's shadow after idling the main looper.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.LifeWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The router and WebOpenClass open the web screens with the page address, from any context. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles first, so starts posted to the main thread are queued, then takes the oldest started
     * intent off the application shadow.
     */
    private Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void commonWebPagesOpenTheGeneralOrTheLifeScreen() {
        // Passing true selects the general screen; started from the application, not an activity,
        // the intent needs FLAG_ACTIVITY_NEW_TASK, which is asserted below.
        ActivityJumpUtil.openCommonWebActivity(app, "https://m.insurance.example/ucs/login", true);
        Intent bj = next();
        assertEquals(WebViewActivity_V2.class.getName(), bj.getComponent().getClassName());
        assertEquals("https://m.insurance.example/ucs/login", bj.getStringExtra("webViewUrl"));
        assertTrue((bj.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without the third argument the same address family opens in LifeWebActivity_V2.
        ActivityJumpUtil.openCommonWebActivity(app, "https://m.insurance.example/km/service");
        assertEquals(LifeWebActivity_V2.class.getName(), next().getComponent().getClassName());

        // the pay callbacks and the edu screens open pages through WebOpenClass
        WebOpenClass.getInstance().openWebViewUrl(app, "https://m.insurance.example/order/1");
        Intent web = next();
        assertEquals(WebViewActivity_V2.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.insurance.example/order/1", web.getStringExtra("webViewUrl"));
    }

    @Test
    public void splashHandsTheOutsideLinkToHome() {
        // openActivity passes its two strings on as the "webType" and "webUrl" extras of the
        // HomeActivity intent.
        ActivityJumpUtil.openActivity(app, HomeActivity.class, "WH_WEB", "https://m.insurance.example/x");
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("WH_WEB", home.getStringExtra("webType"));
        assertEquals("https://m.insurance.example/x", home.getStringExtra("webUrl"));
    }
}
