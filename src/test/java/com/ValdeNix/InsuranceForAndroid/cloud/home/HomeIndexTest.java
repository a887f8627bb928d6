/*
 * Drives the home activity under Robolectric against a Backend started for each test, either
 * logging an agent in by phone number or, for a guest, only pointing the host property at the
 * backend. The tests check what the home tab shows and where its taps lead. Most tests build the
 * activity through home(), which waits for the feed's "全部" text. Taps go through tap(), which
 * resets the quick-click guard, and next() reads the started screen whose "webViewUrl" extra is
 * checked. The MQ helper's timers are cancelled both before each test and after it, so a delayed
 * connect scheduled by one test cannot run in another.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TemplateBean;
import com.ValdeNix.InsuranceForAndroid.cloud.home.debug.DebugToolsActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.IconsBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AddValdeNixAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.ValdeNix.InsuranceForAndroid.view.scroll.BannerTempViewPager;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;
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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** The home tab's jobs on the backend stand-in's data: schedule strip, product feed, gated icons, 消息 tab, tenant info. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexTest {
    /**
     * Started fresh before each test and stopped after it; tests read its base URL and its running
     * request count.
     */
    private Backend backend;
    /**
     * Set only by home(), so it stays null in tests that never open the home screen, and tearDown
     * then skips it.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void startBackend() throws Exception {
        // Runs before the backend starts as well as in tearDown, so timers left by a test in
        // another class are cleared too.
        stopMqTimers();
        backend = Backend.start();
        // the device's MQ service answers a bind whether or not an agent is logged in
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The lifecycle is wound down as an activity leaves the screen: pause, then stop, then
        // destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The MQ timers are cleared only after the activity is destroyed and the agent logged out,
        // so nothing those steps leave scheduled carries into the next test.
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
        stopMqTimers();
    }

    /** A logged-in home's delayed MQ connect must not fire in a later test, whose app has no MQ binder. */
    private static void stopMqTimers() {
        // The helper comes from getInstance(), so its timers outlive the activity that scheduled
        // them.
        MqttServiceHelper mq = MqttServiceHelper.getInstance();
        // The null check covers a helper that holds no reconnect timer; dispose() stops a pending
        // one.
        if (mq.reconnectTimer != null) {
            mq.reconnectTimer.dispose();
        }
        // The disconnect timer is cancelled through the helper's own method, with no null check
        // here.
        mq.cancelDisconnectTimer();
    }

    /**
     * Every agent uses the same password; the tests use phone ...0001 as the agent who passes the
     * gates and ...0002 as the unverified one.
     */
    private void login(String phone) throws Exception {
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend, phone, "Passw0rd");
    }

    /** Opens the home screen and waits for the backend's components (the feed's tabs come last). */
    private MainIndexFragment home() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // home tab fragment is then found by its tag.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MainIndexFragment tab = (MainIndexFragment) controller.get().getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME);
        Screens.waitFor(() -> Screens.texts(tab.getView()).contains("全部"));
        return tab;
    }

    /** A user's tap: seconds after the last one, so the quick-click guard lets it through. */
    private static void tap(View view) {
        // The guard keeps its last click time in a static field shared by every screen and test;
        // zeroing it keeps this tap from being dropped as a double click.
        FastClickBlockUtil.lastClickTime = 0;
        view.performClick();
    }

    /** The visible view showing text, or its nearest clickable parent. */
    private static View tapTarget(View root, String text) {
        // find() searches depth-first in child order and skips hidden subtrees, so the first
        // visible match wins.
        View view = find(root, text);
        assertNotNull(text + " not on screen: " + Screens.texts(root), view);
        // Climbs while the view isn't clickable; at the root the parent is no longer a View, so
        // the loop stops and that unclickable view is returned as it is.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // A view that isn't VISIBLE hides its whole subtree, so the search returns before looking
        // at any children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts; contentEquals compares against whatever
        // CharSequence the TextView holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the app starts (web pages open through a main-thread post). */
    private Intent next() throws Exception {
        // A one-element array lets the lambda store the intent it polled, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next() consumes
        // one started screen, in start order.
        Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen started", next[0]);
        return next[0];
    }

    private static String url(Intent intent) {
        // Null when the intent carries no "webViewUrl" extra.
        return intent.getStringExtra("webViewUrl");
    }

    private static Dialog latestDialog(Class<?> type) {
        // the dialog wires its buttons once its window is attached, on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // getLatestDialog gives the most recently created dialog, so the check must come before
        // another dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with the dialog's description when the latest dialog is of another class or is no
        // longer showing.
        assertTrue(String.valueOf(dialog), type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    @Test
    public void scheduleStripOpensTheTaskCentreTheTodosAndTheSchedule() throws Exception {
        login("13800000001");
        MainIndexFragment tab = home();
        View schedule = tab.scheduleView;
        // the sign-in, the week, the schedule and the todos come by answers of their own
        List<String> shown = List.of("立即签到>", "06.01-06.07", "拜访王先生", "有 2 条待办等你处理");
        Screens.waitFor(() -> Screens.texts(schedule).containsAll(shown));
        List<String> texts = Screens.texts(schedule);
        assertTrue(texts.toString(), texts.containsAll(shown));

        // Each tap is followed by next(), which consumes the started page, so each URL check sees
        // only its own tap's intent.
        tap(schedule.findViewById(R.id.linSignNow));
        assertTrue(url(next()).contains("task/index?DTWebType=BJ"));
        tap(schedule.findViewById(R.id.llTodo));
        // This substring would match the sign-in URL as well, so the check relies on next() having
        // already consumed that intent.
        assertTrue(url(next()).contains("task/index"));
        // a tap on a day of the strip opens the schedule
        View day = schedule.findViewById(R.id.rvDates);
        // The date strip is driven by a raw down/up pair rather than performClick; both events
        // share the down time, with the up 50 ms later at the same point 10 px into the list.
        long now = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(url(next()).contains("ucs-tm/index"));
    }

    @Test
    public void feedShowsItsFirstPageWithoutAScrollAndCollectedOnce() throws Exception {
        login("13800000001");
        MainIndexFragment tab = home();
        // Three products in the adapter show that the first page loaded without any scroll event.
        Screens.waitFor(() -> tab.feedAdapter.getData().size() == 3);
        assertEquals(3, tab.feedAdapter.getData().size());
        // frequency counts every visible occurrence, so this fails when "收藏" appears no times or
        // more than once.
        assertEquals(1, Collections.frequency(Screens.texts(tab.getView()), "收藏"));
        // the cards below the components, as the user scrolls to them
        tab.binding.rvIndexFragment.scrollToPosition(tab.feedAdapter.getHeaderLayoutCount());
        // Idling the main looper for 100 ms lets the list run the layout pass that binds the newly
        // visible rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.waitFor(() -> Screens.texts(tab.getView()).contains("百万医疗"));
        List<String> texts = Screens.texts(tab.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("安心重疾险", "百万医疗")));
    }

    @Test
    public void loggedOutGatedIconAsksForLoginAndOkOpensTheLoginPage() throws Exception {
        // No login here: the host property alone points the app's requests at the backend, so the
        // home loads for a guest.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        MainIndexFragment tab = home();
        // the schedule is the agent's own: logged out the backend gives none and the strip stays hidden
        Screens.waitFor(() -> tab.scheduleView.getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.scheduleView.getVisibility());

        // tapTarget climbs from the "订单" label to its clickable parent; for a guest the gate opens
        // the login dialog instead of a page.
        tap(tapTarget(tab.getView(), "订单"));
        Dialog dialog = latestDialog(LoginAlertDialog.class);
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("您还未登录，请先登录", "取消", "去登录")));
        // The dialog's OK button starts the login page, which is read back through next().
        tap(dialog.findViewById(R.id.buttonOK));
        assertTrue(url(next()).contains("ucs/login?isBackAction=1"));
    }

    @Test
    public void loggedOutHomeSettlesWithItsMessageBadgeHidden() throws Exception {
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        MainIndexFragment tab = home();
        // the 消息 tab's badge asks for the unread count: a guest has none, and the home stays as it is
        View badge = tab.binding.flIndexTab.findViewById(R.id.tvBottomForeSub);
        Screens.waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        // its first loads (the page, its images) end within 10 s; a reload loop goes on asking
        int loaded = backend.requests();
        long start = System.currentTimeMillis(), quietSince = start;
        while (System.currentTimeMillis() - quietSince < 1000 && System.currentTimeMillis() - start < 10_000) {
            // Idling the main looper runs posted callbacks, so they can send their requests while
            // this thread sleeps in 20 ms steps.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            if (backend.requests() != loaded) {
                loaded = backend.requests();
                quietSince = System.currentTimeMillis();
            }
        }
        // After settling, three more seconds pass while waitFor keeps polling; a home that keeps
        // reloading would keep adding requests.
        long until = System.currentTimeMillis() + 3000;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
        // Fewer than five requests in those 3 s pass the test; five or more fail it.
        assertTrue("the home asked " + (backend.requests() - loaded) + " more times", backend.requests() - loaded < 5);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void previewedPageLaysOutEachDesignedComponent() throws Exception {
        login("13800000001");
        MainIndexFragment tab = home();
        // the debug tools' 预览首页 with the stand-in's preview page, which holds one component of each kind
        ActivityController<DebugToolsActivity> tools = Robolectric.buildActivity(DebugToolsActivity.class).setup();
        // The preview id is typed into the debug tools' field, and confirming it changes what the
        // already open home tab shows.
        tools.get().binding.etPreviewId.setText("P1-preview");
        tap(tools.get().binding.btnPreviewConfirm);
        tools.pause().stop().destroy();
        Screens.waitFor(() -> Screens.texts(tab.getView()).containsAll(Arrays.asList("首页预览", "六图标题")));
        // The components are header views of the feed adapter, not rows of its list.
        ViewGroup header = tab.feedAdapter.getHeaderLayout();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < header.getChildCount(); i++) {
            View component = header.getChildAt(i);
            // Only the four component base classes are checked; any other header view is skipped.
            if (!(component instanceof GridBaseView || component instanceof BannerBaseView
                    || component instanceof NewsBaseView || component instanceof IconsBaseView)) {
                continue;
            }
            String name = component.getClass().getSimpleName();
            // getWidth and getHeight are non-zero only after a layout pass has placed the view.
            assertTrue(name + " not laid out", component.getVisibility() == View.VISIBLE
                    && component.getWidth() > 0 && component.getHeight() > 0);
            shown.add(name);
            // Only grids get the part-by-part check; the other kinds are checked for visibility
            // and size alone.
            if (component instanceof GridBaseView) {
                // each image and the title have a size, lie inside the component and cover none of the others
                List<Rect> parts = new ArrayList<>();
                collectParts(component, component, parts);
                Rect bounds = new Rect(0, 0, component.getWidth(), component.getHeight());
                // Each pair is compared once because b starts after a, so n parts take n(n-1)/2
                // checks, for example 6 for 4 parts.
                for (int a = 0; a < parts.size(); a++) {
                    // isEmpty is true for zero width or height; contains requires the part to lie
                    // fully inside the component, and an edge on the boundary still counts as
                    // inside.
                    assertTrue(name + " part " + parts.get(a), !parts.get(a).isEmpty() && bounds.contains(parts.get(a)));
                    for (int b = a + 1; b < parts.size(); b++) {
                        // Rect.intersects is strict, so parts that only share an edge, such as
                        // 0–100 and 100–200, do not count as overlapping.
                        assertFalse(name + " parts overlap " + parts.get(a) + " " + parts.get(b), Rect.intersects(parts.get(a), parts.get(b)));
                    }
                }
            }
        }
        // The count takes every header view of the four kinds, and each of them passed the checks
        // above; on a mismatch the message lists their class names.
        assertEquals(shown.toString(), 43, shown.size());
    }

    /** The visible images, texts and scrolling lists under view, as rectangles in component's coordinates. */
    private static void collectParts(View component, View view, List<Rect> parts) {
        // An invisible view and everything under it are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // && binds tighter than ||, so the non-empty check applies only to TextView; a matching
        // view is not searched further, so a list's own rows are never compared with each other.
        if (view instanceof ImageView || view instanceof RecyclerView || view instanceof TextView && ((TextView) view).length() > 0) {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) component).offsetDescendantRectToMyCoords(view, rect);
            parts.add(rect);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectParts(component, ((ViewGroup) view).getChildAt(i), parts);
            }
        }
    }

    @Test
    public void messageTabOpensTheMessagePage() throws Exception {
        login("13800000001");
        MainIndexFragment tab = home();
        // The message tab starts no screen: it switches this activity to its web tab, whose URL is
        // then read from the activity.
        tap(tab.binding.flIndexTab.findViewById(R.id.rlFore));
        // idle() runs the work the tap queued on the main looper before currentTab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.TAB_WEB, controller.get().currentTab);
        assertTrue(controller.get().webTabUrl, controller.get().webTabUrl.contains("kbc-ews/myMessage"));
    }

    @Test
    public void gatesStopAnUnverifiedAgentWithTheirDialogs() throws Exception {
        // The unverified agent: each gated icon shows its own dialog instead of its page.
        login("13800000002");
        MainIndexFragment tab = home();
        // 3: real-name check; its button starts the verification
        tap(tapTarget(tab.getView(), "客服"));
        tap(latestDialog(NotAuthDialog.class).findViewById(R.id.tvStartAuth));
        assertTrue(url(next()).contains("ucs/userAuth"));
        // 4: profession check, which an unverified agent fails at the real-name step
        tap(tapTarget(tab.getView(), "圈子"));
        // The same dialog class as the real-name check, but this dialog's button leads to the
        // settings page.
        tap(latestDialog(NotAuthDialog.class).findViewById(R.id.tvGoSetting));
        assertTrue(url(next()).contains("ucs/setting"));
        // 5: employees only: the dialog says why, and its button leads to joining
        tap(tapTarget(tab.getView(), "增员"));
        View joinDialog = latestDialog(AddValdeNixAlertDialog.class).getWindow().getDecorView();
        for (String text : Arrays.asList("提示", "该功能仅对机构员工开放，您还不是机构员工。点击「确定」去加入机构，加入后即可使用。", "取消", "确定")) {
            // Checks each text on the dialog's decor view: the title, the message and both
            // buttons.
            Screens.assertShown(joinDialog, text);
        }
        tap(joinDialog.findViewById(R.id.buttonOK));
        assertTrue(url(next()).contains("ucs/progress"));
        // After the join page, nothing more was started, so each dialog button opened exactly one
        // page.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    @Test
    public void startGivesThePagesTheTenantInfoAndTheShareIcon() throws Exception {
        // A guest: only the host property is set.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        // Clearing the static instance makes the next getInstance build a new one, so a tenant
        // logo kept from an earlier test can't satisfy the wait.
        UserInfoDataManager.instance = null;
        home();
        Screens.waitFor(() -> !UserInfoDataManager.getInstance(RuntimeEnvironment.getApplication()).getTenantLogo().isEmpty());
        // The logo is stored as the backend's base URL followed by "files/logo".
        assertEquals(backend.baseUrl() + "files/logo", UserInfoDataManager.getInstance(RuntimeEnvironment.getApplication()).getTenantLogo());
        // a page asks the bridge for it
        WebViewActivity_V2 page = Robolectric.buildActivity(WebViewActivity_V2.class,
                new Intent().putExtra("webViewUrl", backend.baseUrl() + "h5/index")).setup().get();
        ((KbInterfaceSdk) shadowOf(page.mWebView).getJavascriptInterface("kbAndroid")).getTenantInfo();
        // Idling runs whatever the bridge call posted to the main looper before the evaluated
        // script is read.
        ShadowLooper.idleMainLooper();
        String js = shadowOf(page.mWebView).getLastEvaluatedJavascript();
        // The script calls the page's setTenantInfo with the tenant name from the backend among
        // its arguments.
        assertTrue(js, js.startsWith("javascript:setTenantInfo(") && js.contains("示例保险经纪有限公司"));
        page.finish();
    }

    @Test
    public void aTemplateBannerTakenOffTheScreenLeavesTheCallersTemplates() {
        // A bare Activity hosts the banner, with no backend and no login.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerTempViewPager banner = new BannerTempViewPager(activity);
        activity.setContentView(banner);
        List<TemplateBean> templates = new ArrayList<>(Arrays.asList(new TemplateBean("早安"), new TemplateBean("晚安")));
        // The test keeps its own mutable list, so any change the banner makes to it would show up
        // here.
        banner.setImgsData(templates);
        ((ViewGroup) banner.getParent()).removeView(banner);
        // Both entries are still there after removal, so detaching the banner neither cleared nor
        // shrank the list it was given.
        assertEquals(2, templates.size());
    }
}
