/*
 * Drives the app's start in Robolectric against a backend started for each test. setUp sends
 * RxJava's computation timers to a test clock, drops the app's cached preference and user
 * singletons so each test starts as a fresh install, and then points the app at the new backend.
 * launch() starts the activity the manifest names as launcher and advances the clock until the
 * agreement dialog shows. From there, one test accepts it, one refuses it, and one skips it by
 * saving the agreement mark and sending deep links instead.
 */
package com.ValdeNix.InsuranceForAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.splash.SplashActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.KBAgreeDialog;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UserInfoDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The app's start, as a tap on its icon gives it: splash, privacy agreement, guide pages, home with the backend's components. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The splash screen's timers (Rx timer, click throttle) run on this clock. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Started in setUp and stopped in tearDown; its base URL reaches the app only through the
     * HostConfig.PROPERTY system property.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Every request for the computation scheduler now gets the test clock, so the splash's
        // timers fire only when clock.advanceTimeBy is called. It is set before any activity is
        // built, so the splash's timer is created on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // a fresh install: no session or kept setting (the agreement mark) left in the app's singletons by the other test
        Field preferences = PreferenceUtil.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        Field kept = PreferenceNotClearUtil.class.getDeclaredField("instance");
        kept.setAccessible(true);
        kept.set(null, null);
        UserInfoDataManager.instance = null;
        // Called after the user data manager is nulled, so the Retrofit manager is told of the
        // logged-out state.
        RetrofitAPIManager.getInstance().loginStatusChange(RuntimeEnvironment.getApplication());
        backend = Backend.start();
        // Set only after start(), because the base URL is not known before the backend runs.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so later tests in the same process get RxJava's real
        // schedulers again.
        RxJavaPlugins.reset();
        System.clearProperty(HostConfig.PROPERTY);
        backend.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity and lets the splash image time run out: the agreement shows. */
    private ActivityController<SplashActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launcher);
        // Checks that the manifest's launcher resolves to SplashActivity, so the test starts what
        // a tap on the icon starts.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // 600 ms on the test clock is what the test relies on to pass the splash image's time;
        // idle() then runs the main-thread work the timer posted.
        clock.advanceTimeBy(600, TimeUnit.MILLISECONDS);
        idle();
        return splash;
    }

    private Dialog agreement() {
        // The latest dialog must be the agreement and must be showing, or every later step would
        // tap views of the wrong window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof KBAgreeDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void acceptedAgreementLeadsThroughTheGuideToTheHomeTab() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        agreement().findViewById(R.id.buttonOK).performClick();
        idle();

        // first start: the guide pages; a tap on the last one goes on
        ViewPager2 guide = splash.get().findViewById(R.id.vpGuidePager);
        // Index 3 is taken as the last guide page; passing false skips the scroll animation, so
        // the idle below lays the page out at once.
        guide.setCurrentItem(3, false);
        idle();
        // ViewPager2's first child is its inner RecyclerView, and a view holder for position 3
        // only exists once the page has been laid out.
        RecyclerView pages = (RecyclerView) guide.getChildAt(0);
        pages.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();

        // getNextStartedActivity fails the test with a null pointer if the tap started nothing.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Robolectric does not start activities by itself, so home is built from the recorded
        // intent to receive the same extras.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        idle();
        Fragment tab = home.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME);
        assertTrue(tab instanceof MainIndexFragment);
        assertTrue(tab.isResumed());
        assertTrue(tab.isVisible());
        // the home components the backend configures: the bottom tab bar and the product feed's tabs
        Screens.waitFor(() -> Screens.texts(tab.getView()).contains("全部"));
        List<String> texts = Screens.texts(tab.getView());
        // The failure message also carries the latest toast's text, which shows any error the app
        // displayed instead of the tabs.
        assertTrue(texts + " " + ShadowToast.getTextOfLatestToast(), texts.containsAll(Arrays.asList("学习", "客户", "我的", "全部", "重疾")));
    }

    /** Another app's link while the app runs: a web address opens in the web screen, a file address does not. */
    @Test
    public void aLinkFromAnotherAppOpensOnlyAWebAddress() {
        Context context = RuntimeEnvironment.getApplication();
        // The saved mark is the apk name followed by the version code, so the splash treats the
        // agreement as accepted and handles the link instead of showing the dialog.
        PreferenceNotClearUtil.getInstance(context).saveString("showAgreeDialog", ApkInfoToolUtil.getApkName(context) + ApkInfoToolUtil.getVersionCode(context));
        assertTrue(linkOpens("https://m.insurance.example/news").startsWith("https://m.insurance.example/news?token="));
        // A file address yields an empty webViewUrl extra, not a missing one, so the expected
        // value is "" rather than null.
        assertEquals("", linkOpens("file:///sdcard/Download/news.html"));
    }

    private String linkOpens(String webUrl) {
        // The web address is put into the query unencoded, and FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // marks the app as already running.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valdenix://open?webType=WH_WEB&webUrl=" + webUrl))
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create() is run, since the link is handled while the activity is created.
        Robolectric.buildActivity(SplashActivity.class, link).create();
        idle();
        // Reads the started intent from the application's shadow rather than the splash
        // activity's; if no activity was started this throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("webViewUrl");
    }

    @Test
    public void refusedAgreementClosesTheApp() {
        ActivityController<SplashActivity> splash = launch();
        agreement().findViewById(R.id.buttonNO).performClick();
        idle();
        // Refusing leaves no next activity; the only check is that the splash finishes.
        assertTrue(splash.get().isFinishing());
    }
}
