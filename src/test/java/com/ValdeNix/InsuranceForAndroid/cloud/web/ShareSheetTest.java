/*
 * Opens the home screen's web tab on a backend page and calls the sharing method of the page's
 * JavaScript interface directly, as the page's script would. It then finds the share sheet that
 * call opens and checks its labelled targets. It taps one target, whose path ends at a toast. Each
 * test logs in and binds the MQ service beforehand, and logs out and stops the backend afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.TabClickEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.share.views.share.ShareCustomDialog;

import org.greenrobot.eventbus.EventBus;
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

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import backend.Backend;

/** The web tab's kbShareAction: the share sheet lists its labelled targets, a target goes through the short link to the share SDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
        // Binds the MQ service to the test broker after login, as the logged-in home screen
        // expects it to be.
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void shareSheetTargetReachesTheShareSdk() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        // Posting a tab event on the default EventBus is how the home screen switches tabs; the
        // AuthBean carries the page address for the web tab to load.
        EventBus.getDefault().post(new TabClickEvent(HomeActivity.TAB_WEB, new AuthBean("1", backend.baseUrl() + "kbc-ews/myMessage", null), null));
        ShadowLooper.idleMainLooper();
        // The web fragment is registered under the tab's name as its tag.
        WebViewFragment web = (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_WEB);
        // kbAndroid is the name under which the page's JavaScript interface was added to the web
        // view, so the shadow returns that same object.
        InterfaceJsFragment page = (InterfaceJsFragment) shadowOf(web.mFragmentWebView).getJavascriptInterface("kbAndroid");
        String link = backend.baseUrl() + "h5/product?id=PR1";
        // Passes a title, a summary, the product link, an empty value and an image file hosted on
        // the backend.
        page.kbShareAction("安心重疾险", "保障全面", link, "", backend.baseUrl() + "files/product1");
        ShadowLooper.idleMainLooper();

        // The sheet is a dialog fragment in the web fragment's child manager; the loop keeps the
        // last one it finds, and if none is shown sheet stays null and the next line fails.
        ShareCustomDialog sheet = null;
        for (Fragment f : web.getChildFragmentManager().getFragments()) {
            if (f instanceof ShareCustomDialog) sheet = (ShareCustomDialog) f;
        }
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        List<String> texts = Screens.texts(sheetView);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("微信好友", "朋友圈", "QQ好友", "钉钉任务", "QQ空间", "复制链接", "生成海报", "取消")));

        // The double-tap guard's time is shared across the process, so it is reset to keep the
        // sheet's tap from being dropped as too soon after an earlier one.
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(sheetView, "微信好友").performClick();
        // The share path ends at this toast because the target app is not installed on the device.
        Screens.waitFor(() -> "未安装该应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        homeScreen.pause().stop().destroy();
    }
}
