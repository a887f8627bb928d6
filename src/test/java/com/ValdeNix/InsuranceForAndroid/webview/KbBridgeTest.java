/*
 * Drives the app's web screens under Robolectric by calling the JavaScript bridge objects they
 * register, just as a page would. Each test opens a screen, takes a bridge by name from the shadow
 * WebView, calls one method and idles the main looper so work posted to the UI thread runs. It
 * then checks the result: the activity that was started, the latest toast, or the javascript:
 * string evaluated or loaded back into the WebView. Tests that touch process-wide state (the
 * quick-click guard, preferences, the reception manager, the red-envelope flag) reset it or tear
 * it down in finally blocks.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.calendar.CalendarUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.db.CalendarDBUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.envelope.VoiceRedEnvelopeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.db.AppCalendarsSQLHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.GrowAbilityActivity;
import com.android.providers.calendar.CalendarProvider;
import com.ValdeNix.InsuranceForAndroid.webview.alone.AloneWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.bridge.ExternalWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.cc.CCWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.cc.viewholder.CCInterfaceSdk;
import com.ValdeNix.InsuranceForAndroid.webview.customer.ServiceWebActivity;
import com.ValdeNix.InsuranceForAndroid.webview.digitalman.DigitalWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.digitalman.viewholder.DmInterfaceSdk;
import com.ValdeNix.InsuranceForAndroid.webview.sw.SWWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.LifeWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.ValdeNix.InsuranceForAndroid.wxapi.WXEntryActivity;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AIReceptionRoomActivity;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * A page can't run JavaScript under Robolectric, so each test calls the bridge object the screen
 * registered, as the page would, and looks at what the app did and what it sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class KbBridgeTest {

    /**
     * The intent is explicit, naming the app package and the screen class, and its "webViewUrl"
     * extra is the page address every screen here is given; opened() later checks that started
     * intents carry the same extra.
     */
    private static Intent page(Class<?> screen) {
        return new Intent().setClassName("com.ValdeNix.InsuranceForAndroid", screen.getName())
                .putExtra("webViewUrl", "https://m.insurance.example/h5/index");
    }

    /** Opens the general web screen and forgets the permission request it makes on start. */
    private static WebViewActivity_V2 openGeneralPage() {
        // setup() runs the activity through create, start and resume, so its WebView and bridges
        // are registered before the test looks them up.
        WebViewActivity_V2 activity = Robolectric.buildActivity(WebViewActivity_V2.class,
                page(WebViewActivity_V2.class)).setup().get();
        // Without this, a test's first getNextStartedActivity would return the screen's start-up
        // request instead of what the bridge opened.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** A general page with the device's calendar and the permission to read and write it. */
    private static WebViewActivity_V2 openCalendarPage() {
        // Registers the calendar provider under the system authority, so CalendarContract URIs
        // used by the bridge resolve inside the test process.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        WebViewActivity_V2 activity = openGeneralPage();
        // The permissions are granted on the application shadow, so the calendar bridge calls made
        // afterwards find both read and write held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        return activity;
    }

    @Test
    public void generalPageRegistersTheBridgeUnderItsNames() {
        ShadowWebView webView = shadowOf(openGeneralPage().mWebView);
        // The "kbpay" object serves as the reference for the aliases checked below.
        Object kb = webView.getJavascriptInterface("kbpay");
        assertTrue(kb instanceof KbInterfaceSdk);
        // Each alias must return that same object; the name is the assertion message, so a failure
        // tells which alias is missing.
        for (String name : new String[]{"kbLogin", "kbAndroid", "KBYAndroid", "kbShare", "kbFinish", "kbLoaded"}) {
            assertEquals(name, kb, webView.getJavascriptInterface(name));
        }
        // "livepay" holds a separate object of its own type, not the shared bridge.
        assertTrue(webView.getJavascriptInterface("livepay") instanceof LivePay);
    }

    @Test
    public void payWithBadArgumentOnlyTellsTheUser() {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbpay");
        // The argument is not valid JSON, so the pay call stops at the argument check.
        kb.topay("not json");
        ShadowLooper.idleMainLooper();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        // Null here means the bad argument started no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void payWhileLoggedOutOpensTheLoginPage() {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbpay");
        // The order JSON is well formed, but no user is logged in, so the call opens the login
        // address in the general screen class.
        kb.topay("{\"ordernum\":\"O100\",\"paySource\":\"KB\"}");
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(WebViewActivity_V2.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("webViewUrl").contains("ucs/login"));
    }

    @Test
    public void userInfoOfALoggedOutUserIsMinusOne() {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        kb.getUserInfo();
        ShadowLooper.idleMainLooper();
        // The bridge answers by evaluating invokeUserInfo on the same WebView, and "-1" is the
        // answer when nobody is logged in.
        assertEquals("javascript:invokeUserInfo('-1')", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void openPdfWithoutAddressIsRefused() {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        // The first argument, the PDF address, is empty, which yields the toast and no started
        // screen.
        kb.pmShowPDF("", "title", "", "file", "0");
        ShadowLooper.idleMainLooper();
        assertEquals("PDF地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedChatAppLoginReachesTheWaitingPage() {
        WebViewActivity_V2 activity = openGeneralPage();
        // The entry activity is only created, not resumed, which is enough to call onResp on it
        // directly.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        entry.onResp(resp);
        ShadowLooper.idleMainLooper();
        // The login result is not shown in the entry activity. It reaches the general page opened
        // earlier, where wxLoginActionResult gets '-1' for the failed send.
        assertEquals("javascript:wxLoginActionResult('-1')", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
    }

    /** Builds the screen the last bridge call started for the page address, from its intent. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen, String url) {
        // Idling first lets a start that the bridge posted to the main thread reach the shadow's
        // started-activity queue.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // startsWith rather than equals, because some screens get parameters appended, such as
        // "?order_no=S1" for the SW screen below.
        assertTrue(intent.getStringExtra("webViewUrl").startsWith(url));
        // Building the started screen from its own intent and running setup registers whatever
        // bridges that screen installs.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void bridgeOpensEachWebScreenWithItsOwnBridge() throws Exception {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        String url = "https://m.insurance.example/h5/next";

        // With "1" as the second argument, the outside web view opens as LifeWebActivity_V2.
        kb.openOutWebView(url, "1");
        assertTrue(shadowOf(opened(activity, LifeWebActivity_V2.class, url).mWebView)
                .getJavascriptInterface("kbpay") instanceof KbInterfaceSdk);
        kb.openCCWebView(url);
        assertTrue(shadowOf(opened(activity, CCWebViewActivity.class, url).mWebView)
                .getJavascriptInterface("AndroidCall") instanceof CCInterfaceSdk);
        kb.openDigitalManWebView(url);
        assertTrue(shadowOf(opened(activity, DigitalWebViewActivity.class, url).mWebView)
                .getJavascriptInterface("digitalMan") instanceof DmInterfaceSdk);

        // the stand-alone, custom-agent and customer-service pages run no JS object
        kb.openBusinessWebView(url);
        assertNull(shadowOf(opened(activity, AloneWebViewActivity.class, url).mWebView).getJavascriptInterface("kbpay"));
        // The order number "S1" becomes the query parameter order_no, and the JSON's userAgent is
        // appended to the WebView's default agent after a space.
        kb.openSWWebView("S1", "{\"url\":\"" + url + "\",\"userAgent\":\"PartnerAgent/1\"}");
        WebView sw = opened(activity, SWWebViewActivity.class, url + "?order_no=S1").mWebView;
        assertTrue(sw.getSettings().getUserAgentString().endsWith(" PartnerAgent/1"));
        assertNull(shadowOf(sw).getJavascriptInterface("kbpay"));
        kb.openServiceWebView(url);
        assertNull(shadowOf(opened(activity, ServiceWebActivity.class, url).mWebView).getJavascriptInterface("kbpay"));

        // the outside page answers the bridge library's handlers: navigation info puts up the share button
        kb.openXinTaiWebView(url);
        ExternalWebViewActivity external = opened(activity, ExternalWebViewActivity.class, url);
        ImageView share = external.maintitlebar.imageView_webShare;
        assertNull(share.getDrawable());
        // The page-side bridge is fetched as Object, and its send method is found and called by
        // reflection; setAccessible lets the call through even if the class is not public.
        Object page = shadowOf(external.mWebView).getJavascriptInterface("__nativeBridge");
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // A "navigationInfo" message with a title is what turns the share button on; before it the
        // button has no drawable.
        send.invoke(page, "navigationInfo", "{\"title\":\"plan\"}", "");
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.share_bt, shadowOf(share.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ccPageGetsThePhotoTheCameraWroteWhenItsResultCarriesNoData() {
        CCWebViewActivity activity = Robolectric.buildActivity(CCWebViewActivity.class, page(CCWebViewActivity.class)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Marks the app's external files directory as mounted, so the screen has somewhere to
        // create the file the camera should write.
        ShadowEnvironment.setExternalStorageState(activity.getExternalFilesDir(null), Environment.MEDIA_MOUNTED); // where the photo goes
        shadowOf(activity).clearNextStartedActivities();
        // A one-slot array, so the lambda can store the URIs it is called with.
        Uri[][] answer = new Uri[1][];
        // The file chooser params are null; the screen still offers a chooser whose first initial
        // intent is the camera intent.
        activity.mWebChromeClient.onShowFileChooser(activity.mWebView, uris -> answer[0] = uris, null);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The camera intent's EXTRA_OUTPUT is the address the screen chose for the photo, which is
        // what the page should get back.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // the camera app wrote the photo to the address it was given and answers with an empty intent
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new Uri[]{photo}, answer[0]);
    }

    @Test
    public void ccShareButtonOfASharablePageAsksThatPageAfterAPageWithAShareId() {
        CCWebViewActivity activity = Robolectric.buildActivity(CCWebViewActivity.class, page(CCWebViewActivity.class)).setup().get();
        // Two page starts in turn: first a page with a shareId, then a page flagged isShare=yes;
        // the click should go to the second page.
        activity.webViewClient.onPageStarted(activity.mWebView, "https://m.insurance.example/h5/article?shareId=42", null);
        activity.webViewClient.onPageStarted(activity.mWebView, "https://m.insurance.example/h5/product?isShare=yes", null);
        // lastClickTime is static and shared across tests; zeroing it keeps the click from being
        // dropped as too soon after an earlier one.
        FastClickBlockUtil.lastClickTime = 0;
        activity.maintitlebar.imageView_webShare.performClick();
        ShadowLooper.idleMainLooper();
        // The share request is loaded as a URL, so it shows up in getLastLoadedUrl rather than in
        // the evaluated JavaScript.
        assertEquals("javascript:androidCallJS()", shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void kxbReceptionOpensTheReceptionRoom() {
        WebViewActivity_V2 activity = openGeneralPage();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        try {
            // The JSON's pageSourceId goes into the reception intent, and kxbToken is stored in
            // the user preferences singleton.
            kb.openKxbReception("{\"pageSourceId\":\"src-9\",\"kxbToken\":\"token-1\"}", "");
            ShadowLooper.idleMainLooper();
            Intent room = shadowOf(activity).getNextStartedActivity();
            assertEquals(AIReceptionRoomActivity.class.getName(), room.getComponent().getClassName());
            assertEquals("src-9", room.getStringExtra("pageSourceId"));
            assertEquals("token-1", PreferenceManager.getInstance().getUserPreferences().getKxbToken());
        } finally {
            // unInit runs in finally, so the manager's state can't leak into later tests even when
            // an assertion fails.
            AITICManager.getInstance().unInit();
        }
    }

    @Test
    public void pageDeletesTheCalendarEventItAdded() {
        WebViewActivity_V2 activity = openCalendarPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");

        kb.addDataToLocalCalendar("客户回访", "王先生", "2026-12-20 09:00:00", "");
        ShadowLooper.idleMainLooper();
        String added = shadowOf(activity.mWebView).getLastEvaluatedJavascript();
        // The result names the event's uid after the '1' success flag.
        assertTrue(added, added.startsWith("javascript:addDataToLocalCalendarResult('1','"));
        // Splitting on single quotes gives "javascript:addDataToLocalCalendarResult(", "1", ","
        // and then the uid at index 3.
        String uid = added.split("'")[3];

        kb.deleteLocalCalendar(uid, "");
        ShadowLooper.idleMainLooper();
        // The delete answers with the uid, '1' for success and an empty message.
        assertEquals("javascript:deleteLocalCalendarResult('" + uid + "','1','')",
                shadowOf(activity.mWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void calendarAddWithAStartItCannotReadAnswersAFailedAdd() {
        WebViewActivity_V2 activity = openCalendarPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");

        // A start with seconds, "yyyy-MM-dd HH:mm:ss", is saved, and the answer echoes tagId t1
        // with '1'.
        kb.saveLocalCalendar("{\"tagId\":\"t1\",\"startTime\":\"2026-12-21 10:00:00\",\"endTime\":\"2026-12-21 11:00:00\"}", "培训", "产品课", "0", "");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:saveLocalCalendarResult('t1','1','')", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
        // The same call with a start lacking seconds fails with '0' and the failure text, while
        // the end time is still valid.
        kb.saveLocalCalendar("{\"tagId\":\"t2\",\"startTime\":\"2026-12-21 10:00\",\"endTime\":\"2026-12-21 11:00:00\"}", "培训", "产品课", "0", "");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:saveLocalCalendarResult('t2','0','添加失败')", shadowOf(activity.mWebView).getLastEvaluatedJavascript());

        // a replacing add whose start is in minutes or milliseconds fails and leaves the old event
        kb.addDataToLocalCalendar("客户回访", "王先生", "2026-12-20 09:00:00", "");
        ShadowLooper.idleMainLooper();
        String uid = shadowOf(activity.mWebView).getLastEvaluatedJavascript().split("'")[3];
        // Both starts, one without seconds and one as epoch milliseconds, are forms the replacing
        // add can't read; each must answer '0'.
        for (String start : new String[]{"2026-12-20 09:30", "1797730200000"}) {
            kb.addDataToLocalCalendar("客户回访", "王先生", start, uid);
            ShadowLooper.idleMainLooper();
            assertEquals("javascript:addDataToLocalCalendarResult('0','')", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
        }
        // Deleting the first uid still succeeds, which shows the failed replacements left the
        // original event in place.
        kb.deleteLocalCalendar(uid, "");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:deleteLocalCalendarResult('" + uid + "','1','')", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void userCalendarGivesEachEventTheServerIdItWasAddedFor() {
        WebViewActivity_V2 activity = openCalendarPage();
        ContentValues event = new ContentValues();
        // the columns of the device's events view that the reader reads (the stand-in's table takes those it is given)
        for (String column : new String[]{CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE, CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTEND, CalendarContract.Events.DURATION,
                CalendarContract.Events.ALL_DAY, CalendarContract.Events.RDATE}) {
            event.putNull(column);
        }
        // a weekly event of the logged-out user's account (name and id both "") with one date left out
        event.put(CalendarContract.Events.ACCOUNT_NAME, "");
        event.put(CalendarContract.Events.ACCOUNT_TYPE, "");
        // A fixed start in epoch milliseconds; RRULE makes it repeat weekly and EXDATE drops a
        // single occurrence.
        event.put(CalendarContract.Events.DTSTART, 1797733200000L);
        event.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY");
        event.put(CalendarContract.Events.EXDATE, "20261227T010000Z");
        // The insert returns the new event's URI, whose trailing id is the local event id the
        // app's own table maps to a server id.
        Uri added = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // Records that local event id against server id "S-7" in the app's own calendars table.
        AppCalendarsSQLHelper.getInstance(activity).insert(String.valueOf(ContentUris.parseId(added)), "S-7");

        // Both calendar readers must join that table and report "S-7" for the only event.
        assertEquals("S-7", CalendarUtil.getUserCalendarList(activity).get(0).serverEventId);
        assertEquals("S-7", CalendarDBUtil.getUserCalendarList(activity).get(0).serverEventId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagePlaysTheAbilityVideoBesideItsPageAndThatPageSwitchesIt() throws Exception {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        // The video id is empty, so the call stops with the argument toast and starts nothing.
        kb.kbWebPlayPLVVideoAction("重疾险入门", "g1001", "", "{}");
        ShadowLooper.idleMainLooper();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        String page = "https://m.insurance.example/camp/ability?campId=C1";
        // The JSON supplies the page address and the start time; both the vid and "30" travel on
        // as string extras.
        kb.kbWebPlayPLVVideoAction("重疾险入门", "g1001", "vid-g1001", "{\"webUrl\":\"" + page + "\",\"courseStartTime\":\"30\"}");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrowAbilityActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("vid-g1001", intent.getStringExtra("vid"));
        assertEquals("30", intent.getStringExtra("courseStartTime"));
        // The controller is kept so the screen can be paused, stopped and destroyed in the finally
        // block.
        ActivityController<GrowAbilityActivity> controller = Robolectric.buildActivity(GrowAbilityActivity.class, intent).setup();
        GrowAbilityActivity screen = controller.get();
        try {
            ShadowLooper.idleMainLooper();
            shadowOf(screen).clearNextStartedActivities(); // its permission request on start
            assertTrue(shadowOf(screen.webView).getLastLoadedUrl().startsWith(page));
            // the page fills the space under the player (the host's WebView measures itself 0 high)
            assertTrue(screen.webView.isShown() && screen.webView.getParent() == screen.webviewContainer);
            assertTrue(screen.webviewContainer.getHeight() > 0 && !screen.pageStateView.isShown());
            assertTrue(screen.titleBar.ivBack.isShown() && screen.previewView.isShown());
            View root = screen.getWindow().getDecorView();
            // Draws the whole decor view into an ARGB bitmap of its own size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The directory comes from the "screenshot.dir" system property, defaulting to
            // target/screenshots, and mkdirs creates it if needed.
            File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, "grow-ability.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // the page beside the video names another one: the open screen switches to it
            KbInterfaceSdk inner = (KbInterfaceSdk) shadowOf(screen.webView).getJavascriptInterface("kbAndroid");
            // The bridge on the open screen names a new vid; it must switch the open screen's
            // video rather than start another screen.
            inner.kbWebPlayPLVVideoAction("高效拜访", "g1002", "vid-g1002", "");
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(screen).getNextStartedActivity());
            // On a mobile network the player waits for the data-use confirmation, so that button
            // is clicked before play.
            Screens.clickable(screen.flowPlayLayout, "使用流量播放").performClick(); // the host's network is mobile
            Screens.clickable(screen.previewView, "播放").performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("vid-g1002", screen.videoView.getCurrentVideoId());
            assertTrue(screen.videoErrorLayout.isShown()); // the stand-in player never gets ready
        } finally {
            // The timer is disposed before the lifecycle teardown, so it stops even if an
            // assertion above failed.
            screen.disposeTimer();
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void voiceRedEnvelopeOpensFromThePageAndItsCloseReachesThePage() throws Exception {
        WebViewActivity_V2 activity = openGeneralPage();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        // The argument is an image passed as a data: URL.
        kb.startRecognizer("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        Intent[] next = new Intent[1];
        // waitFor polls the started-activity queue until a start appears, and keeps the intent it
        // found in the one-slot array.
        com.ValdeNix.InsuranceForAndroid.Screens.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(VoiceRedEnvelopeActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<VoiceRedEnvelopeActivity> screen = Robolectric.buildActivity(VoiceRedEnvelopeActivity.class, next[0]).setup();
        VoiceRedEnvelopeActivity envelope = screen.get();
        ShadowLooper.idleMainLooper();
        // the speech stand-in refuses to start: the app's own message for a failed initialisation
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("初始化失败，错误码："));

        FastClickBlockUtil.lastClickTime = 0; // the quick-click guard's last click may be an earlier test's
        // The close button of the envelope's dialog is what tells the page that the alert closed.
        envelope.dialog.binding.ivClose.performClick();
        ShadowLooper.idleMainLooper();
        // The close reaches the general page that opened the envelope, as hdCloseAlert.
        assertEquals("javascript:hdCloseAlert()", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
        assertTrue(envelope.isFinishing());
        screen.pause().stop().destroy();
        // After the envelope is destroyed the shared red-envelope flag must be false again, so
        // later screens don't see it as open.
        assertFalse(MemorySaveManager.getInstance().isOpenRedVoice);
    }
}
