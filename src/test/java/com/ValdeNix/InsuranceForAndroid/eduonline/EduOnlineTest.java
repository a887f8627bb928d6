/*
 * Exercises the online learning screens under Robolectric against a backend started for each test,
 * whose store holds courses, comments, vouchers, lives and prizes. Most tests reach a screen as
 * the study tab does. They route an action url through a fresh index screen and open whatever
 * activity it starts, then tap views, wait for the backend's answers, and check both what the
 * screen shows and what the store records. Every controller opened through open is kept in a list
 * and closed in tearDown. tearDown also logs out, stops the backend and cancels the MQ helper's
 * timers.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.live.EduDrawRecordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.BuyCourseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EduShortVideoActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReplyCommentActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyStudyCacheActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LiveGuidePosterShowActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SelectVoucherActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu.EduLiveClassActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu.EduWebTuWenFragment;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.ShareDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.practice.EduLiveAnnouncementView;
import com.easefun.polyv.livecloudclass.modules.media.IPLVLCMediaLayout;
import com.google.gson.JsonElement;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Online learning from the study tab's router calls: course page and player, purchase, live guide and room, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class EduOnlineTest {
    /**
     * The Robolectric application, used as the context for every intent and shadow query here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by open and by the rotation test, and emptied only by the JUnit instance ending;
     * tearDown walks it in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        AgentLogin.login(app, backend);
        // the study tab is a screen of the logged-in home, which binds the MQ channel
        TestBroker.bindMqttService(app);
        // Granting these up front lets screens that check phone state, storage or location
        // continue without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // the pages' double-tap guard is process-wide: each test starts as a new process, with no tap before
        Util.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        // Closes every screen opened through open, in the order they were opened, before logging
        // out.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by its own flow
            }
        }
        AgentLogin.logout(app);
        backend.stop();
        // the study tab's delayed MQ connect must not fire in a later test, whose app has no MQ binder
        MqttServiceHelper mq = MqttServiceHelper.getInstance();
        // The reconnect timer is only set once a delayed connect has been scheduled, hence the
        // null check.
        if (mq.reconnectTimer != null) {
            mq.reconnectTimer.dispose();
        }
        mq.cancelDisconnectTimer();
    }

    /**
     * setup() takes the screen to resumed; the controller is recorded for tearDown and the
     * activity is returned to the caller.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The study tab's router call, as its banner makes it; returns the screen it starts. */
    private Intent route(String actionUrl) {
        // Every routing opens a new index screen, which tearDown later closes with the others.
        EduIndexActivityV2 index = open(EduIndexActivityV2.class, new Intent(app, EduIndexActivityV2.class));
        index.dispatchActionType(new AuthBean("3", actionUrl, new HomeSensorBean()));
        // Idling runs the work the dispatch posted, so the start it makes is recorded before being
        // read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Skips starts of the index screen itself and returns the first other screen; the result
        // is null when the routing started nothing else.
        while (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(EduIndexActivityV2.class.getName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Collects every text under the screen's decor view, in the order Screens.texts returns them.
     */
    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /**
     * Matches substrings, so a fragment such as 2节课 is found inside a longer label, whereas
     * texts(...).contains needs an exact string.
     */
    private static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) if (t.contains(text)) return true;
        return false;
    }

    /**
     * Idles first so that a start posted by a click is recorded before the next started activity
     * is read.
     */
    private Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void coursePageShowsTheCourseAndThePlayersRefusal() throws Exception {
        // G1001 is the free course in the backend's data; the routing must start the course page.
        Intent intent = route("app_eduCourse?goodsId=G1001");
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        CourseDetailActivity course = open(CourseDetailActivity.class, intent);
        Screens.waitFor(() -> shows(course, "重疾险入门"));
        // the free course's buy bar lies below its player, and no trial-ended notice covers the player
        Screens.assertShown(course.findViewById(R.id.courseName));
        Screens.assertShown(course.findViewById(R.id.priceBuyComment));
        // getLocationInWindow fills x then y; for example, a player at y 0 and 600 px high needs
        // the bar's y to be 600 or more.
        int[] bar = new int[2];
        int[] player = new int[2];
        course.findViewById(R.id.rlBuyNow).getLocationInWindow(bar);
        View playerView = course.findViewById(R.id.playerViewLayout);
        playerView.getLocationInWindow(player);
        assertTrue(bar[1] + " < " + (player[1] + playerView.getHeight()), bar[1] >= player[1] + playerView.getHeight());
        assertFalse(texts(course).toString(), shows(course, "试看结束"));
        // further down the page, the course's exercise
        View practice = course.findViewById(R.id.llPracticeLayout);
        // Scrolls the detail view to the exercise so that it counts as shown, then back to the top
        // before the play tap.
        course.findViewById(R.id.svDetail).scrollTo(0, practice.getTop());
        ShadowLooper.idleMainLooper();
        TextView question = practice.findViewById(R.id.practiceQuestion);
        assertEquals("1.重疾险的等待期一般是多久？", question.getText().toString());
        Screens.assertShown(question);
        course.findViewById(R.id.svDetail).scrollTo(0, 0);
        // Tapping 播放 ends in the player's error code on the page, while the course's title,
        // lecturer and lesson count stay shown.
        EduScreensTest.tap(course.getWindow().getDecorView(), "播放");
        Screens.waitFor(() -> shows(course, "error code"));
        assertTrue(texts(course).toString(), shows(course, "重疾险入门"));
        assertTrue(texts(course).toString(), shows(course, "周老师"));
        assertTrue(texts(course).toString(), shows(course, "2节课"));
        assertTrue(texts(course).toString(), shows(course, "error code"));
    }

    @Test
    public void aPaidCoursesBuyButtonOpensThePurchase() throws Exception {
        // G1002 is the paid course in the backend's data.
        CourseDetailActivity course = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1002"));
        Screens.waitFor(() -> shows(course, "高效拜访"));
        // the agent may view the course but has not bought it: 购买 leads to the purchase page
        course.findViewById(R.id.priceBuyComment).performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(BuyCourseActivity.class.getName(), next.getComponent().getClassName());
        // The purchase page receives the same goods id the course page was opened with.
        assertEquals("G1002", next.getStringExtra("goodsId"));
    }

    @Test
    public void theCommentOverlayListsTheCommentsAndRepliesToOne() throws Exception {
        CourseDetailActivity course = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1001"));
        Screens.waitFor(() -> shows(course, "讲得清楚，受益匪浅"));
        // Tapping the comment title fills the page's fragmentContent overlay with the comment
        // list.
        course.findViewById(R.id.commentTitleLayout).performClick();
        View overlay = course.findViewById(R.id.fragmentContent);
        Screens.waitFor(() -> Screens.texts(overlay).contains("回复"));
        View reply = Screens.clickable(overlay, "回复");
        // Two parents up from the 回复 view is the comment row, which holds the other fields checked
        // below.
        View row = (View) reply.getParent().getParent();
        for (int id : new int[]{R.id.tvCommenterName, R.id.tvCommentsContent, R.id.replyComment, R.id.reportComment}) {
            Screens.assertShown(row.findViewById(id));
        }
        assertEquals("讲得清楚，受益匪浅", ((TextView) row.findViewById(R.id.tvCommentsContent)).getText().toString());
        assertEquals("举报", ((TextView) row.findViewById(R.id.reportComment)).getText().toString());

        reply.performClick();
        Intent next = nextStarted();
        assertEquals(KB_XB_ReplyCommentActivity.class.getName(), next.getComponent().getClassName());
        // The reply screen gets the id of the comment in that row.
        assertEquals("C1", next.getStringExtra("commentId"));

        // another learner's comment and its reply (from a third learner) on the comment's page
        assertTrue(texts(course).toString(), shows(course, "(1)"));
        // The comment page is opened with the bundle its own newBundle builds from a comment id
        // and a goods id.
        com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity detail = open(
                com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity.class,
                new Intent(app, com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity.class).putExtras(
                        com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity.newBundle(
                                new com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean("C1", "G1001"))));
        // Waits until both the comment and its reply are shown, since they can arrive at different
        // times.
        Screens.waitFor(() -> shows(detail, "讲得清楚，受益匪浅") && shows(detail, "从合同生效日起算"));
        assertTrue(texts(detail).toString(), shows(detail, "讲得清楚，受益匪浅") && shows(detail, "从合同生效日起算"));
        // nameView holds the commenter's name from the backend's data for comment C1.
        assertEquals("陈一", detail.nameView.getText().toString());
    }

    /** The course page's comment row holding the comment's text, once the page shows it. */
    private View commentRow(CourseDetailActivity course, String content) throws InterruptedException {
        Screens.waitFor(() -> shows(course, content));
        // Finds the view showing the text; the loop below then climbs to the first ancestor that
        // also contains a like count, which is the whole comment row.
        View row = EduScreensTest.textView(course.getWindow().getDecorView(), content);
        while (row.findViewById(R.id.tvPraiseNum) == null) row = (View) row.getParent();
        return row;
    }

    private KB_XB_CommentDetailActivity commentPage(String commentId) {
        // Always opens a comment on course G1001 by its id.
        return open(KB_XB_CommentDetailActivity.class, new Intent(app, KB_XB_CommentDetailActivity.class).putExtras(
                KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean(commentId, "G1001"))));
    }

    @Test
    public void aLikeStaysAfterAReloadAndShowsOnTheLists() throws Exception {
        // The colour a liked count is drawn in, compared as an int with getCurrentTextColor.
        int liked = app.getColor(R.color.red_D94C3D);
        // 赞 on the course page's comment counts the like at once
        CourseDetailActivity course = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1001"));
        TextView praise = commentRow(course, "讲得清楚，受益匪浅").findViewById(R.id.tvPraiseNum);
        // The backend's data starts the comment at 3 likes, so one tap must make it 4.
        assertEquals("3", praise.getText().toString());
        praise.performClick();
        Screens.waitFor(() -> "4".equals(praise.getText().toString()));
        // a reload of the page and the comment's own page show the agent's like and its count
        CourseDetailActivity again = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1001"));
        TextView kept = commentRow(again, "讲得清楚，受益匪浅").findViewById(R.id.tvPraiseNum);
        // Compares the count and the colour together, so a single failure shows both values.
        assertEquals(List.of("4", liked), List.of(kept.getText().toString(), kept.getCurrentTextColor()));
        KB_XB_CommentDetailActivity detail = commentPage("C1");
        // commentBody is set once the page has the comment from the backend, so the like view is
        // read only after that.
        Screens.waitFor(() -> detail.commentBody != null);
        assertEquals(List.of("4", liked), List.of(detail.praiseView.getText().toString(), detail.praiseView.getCurrentTextColor()));

        // another agent sees the count, not as theirs; their 赞 on the comment's page is taken and kept for them
        AgentLogin.login(app, backend, "13800000002", "Passw0rd");
        // From here on every screen and request runs as the second agent, who has not liked the
        // comment.
        KB_XB_CommentDetailActivity theirs = commentPage("C1");
        Screens.waitFor(() -> theirs.commentBody != null);
        assertEquals("4", theirs.praiseView.getText().toString());
        // The second agent sees the shared count but not in the liked colour, because the like
        // belongs to the first agent.
        assertFalse(theirs.praiseView.getCurrentTextColor() == liked);
        theirs.praiseView.performClick();
        Screens.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(liked, theirs.praiseView.getCurrentTextColor());
        KB_XB_CommentDetailActivity reloaded = commentPage("C1");
        Screens.waitFor(() -> reloaded.commentBody != null);
        // After the second agent's like, the count reads 5, the first agent's 4 plus one, and is
        // shown in the liked colour.
        assertEquals(List.of("5", liked), List.of(reloaded.praiseView.getText().toString(), reloaded.praiseView.getCurrentTextColor()));
    }

    @Test
    public void aDownloadedCourseShowsInTheCacheList() throws Exception {
        CourseDetailActivity course = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1001"));
        Screens.waitFor(() -> shows(course, "重疾险入门"));
        // the page keeps its 缓存 button hidden (so the app's own code has it); its click handler and label work as written
        TextView download = course.findViewById(R.id.courseDownload);
        // The first tap downloads the course; the label turns to 已缓存 once the download is done.
        download.performClick();
        Screens.waitFor(() -> "已缓存".contentEquals(download.getText()));
        assertEquals("已缓存", download.getText().toString());
        // a user's next tap comes later than the page's double-tap guard
        Thread.sleep(1100);
        // The second tap, on a course already cached, leads to the cache list; the loop skips any
        // other starts until it reaches that one.
        download.performClick();
        Intent next = nextStarted();
        while (next != null && !MyStudyCacheActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        MyStudyCacheActivity cache = open(MyStudyCacheActivity.class, next);
        Screens.waitFor(() -> shows(cache, "已完成"));
        assertTrue(texts(cache).toString(), shows(cache, "重疾险入门"));
        assertTrue(texts(cache).toString(), shows(cache, "已完成"));
        // The downloaded video is stored at this fixed path under external storage.
        File video = new File(Environment.getExternalStorageDirectory(), "ValdeNix/InsuranceForAndroid/polyvdownload/vid-g1001_1.mp4");
        // The backend serves backend/files/video1 from the test resources, so that file's byte
        // count is the size expected on disk.
        try (java.io.InputStream served = getClass().getClassLoader().getResourceAsStream("backend/files/video1")) {
            assertEquals(served.readAllBytes().length, video.length());
        }

        // 全部删除, confirmed: the row and the file go
        cache.findViewById(R.id.myStudyClearCache).performClick();
        // A one-element array lets the lambda keep the 确定 button of the first showing dialog, and
        // the wait repeats until one is found.
        View[] ok = new View[1];
        Screens.waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && ok[0] == null) ok[0] = Screens.clickable(d.getWindow().getDecorView(), "确定");
            return ok[0] != null;
        });
        ok[0].performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(texts(cache).toString(), shows(cache, "重疾险入门"));
        // Deleting everything must also remove the file from disk, not only the row.
        assertFalse(video.exists());
    }

    @Test
    public void aDownloadTheVideoServiceRefusesEndsAtTheAppsToast() throws Exception {
        // the service knows the account under another secret key, so the SDK's signature fails
        backend.store().object("vodAccount").addProperty("secretKey", "another-key");
        // The course page loads normally; only the download's signature check against the video
        // service fails.
        CourseDetailActivity course = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1001"));
        Screens.waitFor(() -> shows(course, "重疾险入门"));
        course.findViewById(R.id.courseDownload).performClick();
        Screens.waitFor(() -> "获取下载信息失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取下载信息失败，请重试", ShadowToast.getTextOfLatestToast());
        // Opening the cache list directly shows no row for the course, so the failed download left
        // nothing behind.
        MyStudyCacheActivity cache = open(MyStudyCacheActivity.class, new Intent(app, MyStudyCacheActivity.class));
        assertFalse(texts(cache).toString(), shows(cache, "重疾险入门"));
    }

    @Test
    public void leavingTheShortVideoPageStopsTheClipDownload() throws Exception {
        // a long clip: its server sends the headers and a first part, then the rest comes slowly
        try (ServerSocket server = new ServerSocket(0)) {
            // Bounds the accept below to 10 s, so a download that never connects fails instead of
            // hanging the test.
            server.setSoTimeout(10000);
            // Port 0 made the system pick a free port; the clip's address points at this socket
            // instead of the backend.
            String clip = "http://127.0.0.1:" + server.getLocalPort() + "/files/clip1.mp4";
            // the course page's 短视频 entry opens the page with the course's clip
            CourseDetailActivity course = open(CourseDetailActivity.class, route("app_eduCourse?goodsId=G1001"));
            Screens.waitFor(() -> course.findViewById(R.id.ivShortVideo).getVisibility() == View.VISIBLE);
            course.findViewById(R.id.ivShortVideo).performClick();
            Intent intent = nextStarted();
            assertEquals(EduShortVideoActivity.class.getName(), intent.getComponent().getClassName());
            // Before the address is changed, the page is checked to receive the backend's video as
            // its download address.
            assertEquals(backend.baseUrl() + "files/video1", intent.getStringExtra("downloadUrl"));
            // here the clip comes from a server that sends it slowly
            intent.putExtra("downloadUrl", clip).putExtra("shareUrl", clip);
            // the page's preview plays the same address
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(30_000, 0));
            // The preview's media player was told the clip lasts 30_000 ms with no preparation
            // delay, and the page is built from the altered intent.
            ActivityController<EduShortVideoActivity> page = Robolectric.buildActivity(EduShortVideoActivity.class, intent).setup();
            page.get().findViewById(R.id.tvCreateVideo).performClick();
            ShadowLooper.idleMainLooper();
            try (Socket download = server.accept()) {
                // The headers promise 4096 bytes but only 1024 are sent, so the app's download
                // stays open waiting for the rest.
                download.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n" + "x".repeat(1024)).getBytes());
                download.getOutputStream().flush();
                // the user leaves the page while the clip downloads: the app hangs up
                page.pause().stop().destroy();
                // Reads until end of stream or an error: the app closing the connection ends the
                // loop, while 5 s of silence means it is still waiting and counts as not closed.
                download.setSoTimeout(5000);
                InputStream in = download.getInputStream();
                boolean closed;
                try {
                    while (in.read() != -1) ;
                    closed = true;
                } catch (SocketTimeoutException e) {
                    closed = false;
                } catch (SocketException e) {
                    closed = true;
                }
                assertTrue("the clip download still runs after the page is gone", closed);
            }
        }
    }

    @Test
    public void purchaseWithAVoucherEndsAtTheUnpaidPayAnswer() throws Exception {
        // Opens the purchase page directly for the paid course G1002.
        Intent intent = new Intent(app, BuyCourseActivity.class).putExtra("goodsId", "G1002");
        BuyCourseActivity buy = open(BuyCourseActivity.class, intent);
        // The voucher count appears once the page has its order data, so it marks the page as
        // loaded.
        Screens.waitFor(() -> shows(buy, "张听课券"));
        assertTrue(texts(buy).toString(), shows(buy, "高效拜访"));
        assertTrue(texts(buy).toString(), shows(buy, "￥15.9"));

        buy.findViewById(R.id.vouchersLayout).performClick();
        Intent pick = nextStarted();
        assertEquals(SelectVoucherActivity.class.getName(), pick.getComponent().getClassName());
        SelectVoucherActivity vouchers = open(SelectVoucherActivity.class, pick);
        assertTrue(texts(vouchers).toString(), shows(vouchers, "课程券"));
        EduScreensTest.tap(vouchers.getWindow().getDecorView(), "课程券");
        // Choosing 课程券 on the selection screen must change the purchase page's price from ￥15.9 to
        // ￥5.90.
        assertTrue(texts(buy).toString(), shows(buy, "￥5.90"));

        buy.findViewById(R.id.rlCoursePreferential).performClick();
        ShadowLooper.idleMainLooper();
        // The discount sheet is a dialog fragment added under the tag "tag".
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(sheet);
        // the sheet offers the member discount the course has and no discount at all
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        // The exact, ordered list of texts rules out any discount entry other than these.
        assertEquals(List.of("选择优惠", "关闭", "会员优惠", "不使用优惠"), Screens.texts(sheetView));
        Screens.assertShown(sheetView.findViewById(R.id.rlValdeNixPreferential));
        Screens.assertShown(sheetView.findViewById(R.id.rlNoPreferential));
        sheet.dismiss();
        ShadowLooper.idleMainLooper();

        // a user's next tap comes later than the app's double-tap guard
        Thread.sleep(FastClickBlockUtil.MIN_CLICK_INTERVAL);
        // Pay opens a dialog listing payment methods; choosing the Alipay row submits the order.
        buy.findViewById(R.id.payButton).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alipay_method) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.alipay_method).performClick();
        // The backend records the payment asynchronously, so the test waits for the collection to
        // grow.
        Screens.waitFor(() -> backend.store().collection("payments").size() > 0);
        assertEquals("unpaid", backend.store().collection("payments").get(0).getAsJsonObject().get("payStatus").getAsString());
        assertEquals(1, backend.store().collection("eduOrders").size());
        JsonElement order = backend.store().collection("eduOrders").get(0);
        assertEquals("unpaid", order.getAsJsonObject().get("payStatus").getAsString());
        // The order keeps the voucher chosen above, VC1, and is still unpaid.
        assertEquals("VC1", order.getAsJsonObject().get("voucherId").getAsString());
    }

    @Test
    public void theDiscountSheetIsMadeAgainWhenTheScreenTurns() throws Exception {
        // Built here rather than through open so that the controller can be recreated; it is still
        // added to opened for tearDown.
        ActivityController<BuyCourseActivity> controller = Robolectric.buildActivity(BuyCourseActivity.class, new Intent(app, BuyCourseActivity.class).putExtra("goodsId", "G1002")).setup();
        opened.add(controller);
        Screens.waitFor(() -> shows(controller.get(), "张听课券"));
        controller.get().findViewById(R.id.rlCoursePreferential).performClick();
        ShadowLooper.idleMainLooper();
        // the device turns: the page and its open sheet are made again from their saved state
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, get() returns the new activity, whose fragment manager has restored the
        // sheet under the same tag.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(sheet);
        Screens.assertShown(sheet.getDialog().getWindow().getDecorView().findViewById(R.id.rlValdeNixPreferential));
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return (V) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void liveGuideBooksAndShowsThePoster() throws Exception {
        // For LV1 the guide page offers booking with 立即预约.
        Intent intent = route("app_eduLive?goodsId=LV1");
        assertEquals(SK_XB_PolyvLiveGuideActivity.class.getName(), intent.getComponent().getClassName());
        SK_XB_PolyvLiveGuideActivity guide = open(SK_XB_PolyvLiveGuideActivity.class, intent);
        Screens.waitFor(() -> shows(guide, "立即预约"));
        assertTrue(texts(guide).toString(), shows(guide, "六月产品说明会"));
        // The booking button then reads 已预约, and the poster screen opens with the backend's poster
        // file.
        guide.findViewById(R.id.xb_polyvliveguide_subscribe).performClick();
        Screens.waitFor(() -> shows(guide, "已预约"));
        Intent poster = nextStarted();
        assertEquals(LiveGuidePosterShowActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "files/poster1", poster.getStringExtra("bigImageUrl"));
        // Exactly one booking is stored.
        assertEquals(1, backend.store().collection("liveOrders").size());
    }

    @Test
    public void theBookingPosterShowsItsImageAndClosesOnItsButton() throws Exception {
        Intent intent = new Intent(app, LiveGuidePosterShowActivity.class).putExtra("bigImageUrl", backend.baseUrl() + "files/poster1");
        LiveGuidePosterShowActivity poster = open(LiveGuidePosterShowActivity.class, intent);
        // The poster loads asynchronously, so the test waits until the image view has a drawable.
        Screens.waitFor(() -> poster.binding.ivVisiblePoster.getDrawable() != null);
        assertNotNull(poster.binding.ivVisiblePoster.getDrawable());
        poster.binding.ivShareClose.performClick();
        // The close button finishes the poster screen.
        assertTrue(poster.isFinishing());
    }

    /** 进入直播 on the live's guide page, as the router opens it: the room it starts. */
    private EduLiveClassActivity enterLive(String goodsId) throws Exception {
        // For a live that is running, the same guide button reads 进入直播 and starts the room.
        SK_XB_PolyvLiveGuideActivity guide = open(SK_XB_PolyvLiveGuideActivity.class, route("app_eduLive?goodsId=" + goodsId));
        Screens.waitFor(() -> shows(guide, "进入直播"));
        guide.findViewById(R.id.xb_polyvliveguide_subscribe).performClick();
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(EduLiveClassActivity.class, nextStarted());
    }

    @Test
    public void enteringALiveOpensTheRoomWithItsTabsInviteesAndLotteryCount() throws Exception {
        EduLiveClassActivity live = enterLive("LV2");
        // The raw Class cast lets find accept the media layout's interface type.
        assertNotNull(find(live.getWindow().getDecorView(), (Class) IPLVLCMediaLayout.class));

        // the channel detail builds the tabs under the player; the chat tab shows the count the backend holds
        View room = live.getWindow().getDecorView();
        // lotteryNumber 1 is the count the backend holds for this live before anything happens in
        // the room.
        Screens.waitFor(() -> shows(live, "邀请榜") && live.lotteryNumber == 1);
        for (String tab : new String[]{"直播介绍", "互动聊天", "邀请榜"}) Screens.assertShown(room, tab);
        // the room's own buttons stand clear of the tabs' content (here the lecturer's 关注 on 直播介绍)
        for (View button : new View[]{live.notesLayout, live.invitationLayout, live.shareLuckyDrawLayout}) Screens.assertShown(button);
        Screens.assertShown(room.findViewById(R.id.xb_polyvliveabout_concern_button));
        // The pager in the player library's layout holds the three tabs at pages 0, 1 and 2.
        ViewPager pages = room.findViewById(com.easefun.polyv.livecloudclass.R.id.chatroom_vp);
        EduScreensTest.tap(room, "互动聊天");
        // Tapping 互动聊天 selects page 1.
        assertEquals(1, pages.getCurrentItem());
        // the pager's scroll to the tab: the host draws no frames, whose computeScroll would move it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pages.computeScroll();
        TextView count = room.findViewById(R.id.lotteryNumber);
        Screens.assertShown(count);
        // the likes count reads whole above the input bar
        TextView likes = room.findViewById(R.id.likes_count_tv);
        Screens.assertShown(likes);
        // A height shorter than one text line means the count is cut off.
        assertTrue("likes count cut to " + likes.getHeight(), likes.getHeight() >= likes.getLineHeight());
        assertEquals("1", count.getText().toString());
        // the invite tab lists the people the agent brought in
        EduScreensTest.tap(room, "邀请榜");
        EduScreensTest.tap(room, "人 · 我的邀请 >");
        Screens.waitFor(() -> shows(live, "褚先生"));
        // The invite link moved the pager to page 2, the invite list.
        assertEquals(2, pages.getCurrentItem());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pages.computeScroll();
        assertTrue(texts(live).toString(), shows(live, "褚先生"));
        Screens.assertShown(room, "褚先生");
        Screens.assertShown(room.findViewById(R.id.tvOnLineState));

        // the room's lottery count: watching earns a chance, and the count the room reads back holds it
        Screens.waitFor(() -> live.detailBean != null);
        // The request adds a chance earned by watching, and the count goes from 1 to 2.
        live.addLotteryNumRequest(3, null);
        Screens.waitFor(() -> live.lotteryNumber == 2);
        // the sign-in's refresh reads the count the backend holds (here as for a room entered anew, at 0)
        live.lotteryNumber = 0;
        live.refreshLotteryNumber();
        Screens.waitFor(() -> live.lotteryNumber == 2);
        assertEquals(2, live.lotteryNumber);
    }

    /** The latest toast's words: its text, or those of the view it shows (the room's toasts are views of their own). */
    private static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        // A toast with a custom view has no text of its own, so a TextView view's text is used
        // when there is one.
        return latest != null && latest.getView() instanceof TextView ? ((TextView) latest.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper with its clock going on, a tick at a time, until done holds (at most 20 s of real time). */
    private static void runFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the looper's clock by 100 ms and runs what falls due, then
            // sleeps 10 ms so background threads can deliver.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Native graphics and a fixed 360 by 780 dp screen let the room lay out and draw real frames.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")
    @Test
    public void theRoomsDrawUsesAChanceAndItsPrizeIsClaimed() throws Exception {
        EduLiveClassActivity live = enterLive("LV2");
        View room = live.getWindow().getDecorView();
        // Waits for the chat tab's title and the starting count of 1 before tapping the tab.
        Screens.waitFor(() -> shows(live, "互动聊天") && live.lotteryNumber == 1);
        EduScreensTest.tap(room, "互动聊天");

        // 抽奖 opens the room's draw with its prizes; the room's next refresh (every 30 s) gives it the agent's one chance
        View draw = room.findViewById(R.id.ivLuckDraw);
        // the tab's page slides in as the screen's frames are drawn
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(room.getWidth(), room.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Draws the room into a full-size bitmap canvas each round, so its animations advance as
        // they would on a device, until the draw button has any visible area.
        runFor(() -> {
            room.draw(frame);
            return draw.getGlobalVisibleRect(new android.graphics.Rect());
        });
        Screens.assertShown(draw);
        draw.performClick();
        Screens.waitFor(() -> live.xueBaLuckyDrawDialog != null && live.xueBaLuckyDrawDialog.isShowing());
        View dialog = live.xueBaLuckyDrawDialog.getWindow().getDecorView();
        // Advances 30 s so the room's periodic refresh runs and gives the draw dialog the agent's
        // chance.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        Screens.waitFor(() -> live.xueBaLuckyDrawDialog.remainingChances == 1);
        for (String text : new String[]{"定制笔记本", "定制保温杯", "课程代金券", "谢谢参与", "当前还可抽奖1次", "开始抽奖"}) Screens.assertShown(dialog, text);

        // 开始抽奖: the draw uses the chance, the wheel stops on the prize won, and its claim opens with the agent's name and phone
        EduScreensTest.tap(dialog, "开始抽奖");
        // The spin of the wheel takes looper time, so runFor advances the clock until the prize
        // dialog shows.
        runFor(() -> live.luckyPrizeDialog != null && live.luckyPrizeDialog.isShowing());
        assertFalse(live.xueBaLuckyDrawDialog.isShowing());
        View prize = live.luckyPrizeDialog.getWindow().getDecorView();
        Screens.assertShown(prize, "定制笔记本");
        // Using the chance takes the room's count from 1 to 0.
        Screens.waitFor(() -> live.lotteryNumber == 0);
        assertEquals("0", ((TextView) room.findViewById(R.id.lotteryNumber)).getText().toString());

        // 确认领取 claims it: the win keeps the agent's name and phone
        EduScreensTest.tap(prize, "确认领取");
        Screens.waitFor(() -> "领取成功".equals(toast()));
        assertEquals("领取成功", toast());
        com.google.gson.JsonObject win = null;
        // Keeps the last winner record stored for LV2.
        for (JsonElement e : backend.store().collection("livePrizesWinners")) if ("LV2".equals(e.getAsJsonObject().get("goodsId").getAsString())) win = e.getAsJsonObject();
        // Checks the prize config, the claimant's stored name and phone, and a sendResult of 1
        // together.
        assertEquals(List.of("LP2", "林晓", "13800000001", "1"), List.of(win.get("prizeConfigId").getAsString(), win.get("name").getAsString(),
                win.get("phone").getAsString(), win.get("sendResult").getAsString()));

        // with no chance left a draw is refused
        live.extractLuckDrawNew("LL2", 2, null);
        // With the count at 0, a direct draw request ends in this refusal toast.
        Screens.waitFor(() -> "您还未获得抽奖机会".equals(toast()));
        assertEquals("您还未获得抽奖机会", toast());

        // the draw's 抽奖记录 lists the prize, claimed
        draw.performClick();
        Screens.waitFor(() -> live.xueBaLuckyDrawDialog.isShowing());
        Screens.waitFor(() -> Screens.texts(live.xueBaLuckyDrawDialog.getWindow().getDecorView()).contains("抽奖记录 >"));
        Screens.assertShown(live.xueBaLuckyDrawDialog.getWindow().getDecorView(), "抽奖记录 >");
        EduScreensTest.tap(live.xueBaLuckyDrawDialog.getWindow().getDecorView(), "抽奖记录 >");
        Intent next = nextStarted();
        assertEquals(EduDrawRecordActivity.class.getName(), next.getComponent().getClassName());
        EduDrawRecordActivity records = open(EduDrawRecordActivity.class, next);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.rvDrawList);
        // The first row exists only once the records arrive and the RecyclerView lays it out.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.assertShown(list.findViewHolderForAdapterPosition(0).itemView, "定制笔记本");
        // The row's check button opens the prize dialog, which shows the prize as claimed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDrawCheck).performClick();
        ShadowLooper.idleMainLooper();
        Screens.assertShown(records.prizeDialog.getWindow().getDecorView(), "已领取");
    }

    @Test
    public void halfAnHourOfListeningEarnsAChanceWhoseHintShowsOnce() throws Exception {
        EduLiveClassActivity live = enterLive("LV2");
        View room = live.getWindow().getDecorView();
        Screens.waitFor(() -> shows(live, "互动聊天") && live.lotteryNumber == 1);
        EduScreensTest.tap(room, "互动聊天");
        // the live's rules: inviting earns chances (its entry shows), and so does listening, first after 30 minutes
        Screens.assertShown(live.inviteView);
        // Advances the main looper's clock 30 minutes at once, running every timer task that falls
        // due within that time.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        Screens.waitFor(() -> String.valueOf(toast()).contains("继续观看10分钟"));
        // The toast's exact text, including its leading space.
        assertEquals(" 您已获得一次抽奖机会，继续观看10分钟可获得一次机会", toast());
        Screens.waitFor(() -> live.lotteryNumber == 2);
        // the room's next log refresh (every 60 s) shows it as "+1" beside 抽奖, and the refreshes after it no more
        View hint = room.findViewById(R.id.addLotteryNumHint);
        runFor(() -> hint.getVisibility() == View.VISIBLE);
        // The hint stacks + and 1 on two lines.
        assertEquals("+\n1", ((TextView) hint).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 260 steps of 500 ms cover 130 s of looper time, at least two more 60 s refreshes, and
        // the hint must stay hidden through every step.
        for (int step = 0; step < 260; step++, Thread.sleep(5)) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(View.GONE, hint.getVisibility());
        }
        // the draw uses it: the sign-in (a tap on the count) reads the count left
        live.extractLuckDrawNew("LL2", 2, null);
        // Waits for the draw's record to be stored before the count is read again.
        Screens.waitFor(() -> backend.store().collection("livePrizesWinners").size() == 2);
        room.findViewById(R.id.lotteryNumber).performClick();
        // The sign-in tap reads the count back from the backend: 2 less the one chance the draw
        // used.
        Screens.waitFor(() -> live.lotteryNumber == 1);
        assertEquals(1, live.lotteryNumber);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")
    @Test
    public void theRoomsPopUpDrawComesAtItsTimeAndItsPrizeIsClaimed() throws Exception {
        EduLiveClassActivity live = enterLive("LV3");
        // luckPrizeTimerBody is set once the room has the live's scheduled draw, from which the
        // minute is counted.
        Screens.waitFor(() -> live.luckPrizeTimerBody != null);
        // the draw the live schedules a minute on pops up then, not before
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        // At 59 s the dialog has not been created yet.
        assertEquals(null, live.luckyDrawDialog);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.waitFor(() -> live.luckyDrawDialog != null && live.luckyDrawDialog.isShowing());
        View dialog = live.luckyDrawDialog.getWindow().getDecorView();
        for (String text : new String[]{"开门红礼包", "定制保温杯", "课程代金券", "谢谢参与", "开始抽奖"}) Screens.assertShown(dialog, text);

        // 开始抽奖 wins the prize; 确认领取 claims it for the agent
        EduScreensTest.tap(dialog, "开始抽奖");
        runFor(() -> live.luckyPrizeDialog != null && live.luckyPrizeDialog.isShowing());
        View prize = live.luckyPrizeDialog.getWindow().getDecorView();
        Screens.assertShown(prize, "开门红礼包");
        EduScreensTest.tap(prize, "确认领取");
        Screens.waitFor(() -> "领取成功".equals(toast()));
        com.google.gson.JsonObject win = null;
        for (JsonElement e : backend.store().collection("livePrizesWinners")) if ("LV3".equals(e.getAsJsonObject().get("goodsId").getAsString())) win = e.getAsJsonObject();
        // The winner record holds prize LP6 under the logged-in agent's user id, with a sendResult
        // of 1.
        assertEquals(List.of("LP6", "10001", "1"), List.of(win.get("prizeConfigId").getAsString(), win.get("userId").getAsString(), win.get("sendResult").getAsString()));
    }

    @Test
    public void aGraphicLivePageThatFailedToLoadShowsWhenItLoadsAgain() {
        androidx.fragment.app.FragmentActivity host = open(androidx.fragment.app.FragmentActivity.class, new Intent(app, androidx.fragment.app.FragmentActivity.class));
        // Hosts the tab in a plain FragmentActivity; commitNow creates its view at once, so the
        // web view can be found.
        EduWebTuWenFragment tab = new EduWebTuWenFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        android.webkit.WebView page = find(tab.getView(), android.webkit.WebView.class);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // A dynamic proxy implements WebResourceRequest, answering true to isForMainFrame and null
        // to every other call.
        android.webkit.WebResourceRequest mainFrame = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{android.webkit.WebResourceRequest.class}, (p, method, args) -> "isForMainFrame".equals(method.getName()) ? true : null);
        // offline, the page's load fails: the error view takes its place
        client.onPageStarted(page, null, null);
        client.onReceivedError(page, mainFrame, null);
        client.onPageFinished(page, null);
        // After a main-frame error, the web view stays hidden when the load finishes.
        assertEquals(View.GONE, page.getVisibility());
        // online again, the tab's reload loads the page, which shows
        client.onPageStarted(page, null, null);
        client.onPageFinished(page, null);
        // A load with no error shows the page again.
        assertTrue(page.isShown());
    }

    @Test
    public void aLiveAnnouncementStaysUpItsHalfMinuteThenHides() {
        // The banner is created without a screen; setData starts its timed display.
        EduLiveAnnouncementView banner = new EduLiveAnnouncementView(app);
        banner.setData("直播即将开始");
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("直播即将开始", banner.contentText.getText().toString());
        // The banner is still visible at 29 s and gone once the clock reaches 30 s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aLiveWithoutChannelIsRefusedAtItsLogin() throws Exception {
        // a live whose channel the backend leaves unset
        for (JsonElement e : backend.store().collection("lives")) if ("LV2".equals(e.getAsJsonObject().get("goodsId").getAsString())) e.getAsJsonObject().remove("channelId");
        // With channelId removed, 进入直播 stops at this toast instead of opening the room.
        SK_XB_PolyvLiveGuideActivity guide = open(SK_XB_PolyvLiveGuideActivity.class, route("app_eduLive?goodsId=LV2"));
        Screens.waitFor(() -> shows(guide, "进入直播"));
        guide.findViewById(R.id.xb_polyvliveguide_subscribe).performClick();
        Screens.waitFor(() -> "频道号不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("频道号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRoomsInviteSheetOffersItsOwnTargetsAndCopiesTheLink() throws Exception {
        EduLiveClassActivity live = enterLive("LV2");
        // hasShareInfo turns true once the room has its share data, and the invite button relies
        // on it.
        Screens.waitFor(() -> live.hasShareInfo);
        live.invitationLayout.performClick();
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = null;
        for (Fragment f : live.getSupportFragmentManager().getFragments()) if (f instanceof ShareDialog) sheet = (ShareDialog) f;
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        // the room's targets, which leave out Moments
        List<String> targets = Screens.texts(sheetView);
        assertTrue(targets.toString(), targets.contains("QQ好友") && !targets.contains("朋友圈"));
        // 复制链接 puts the room's short link on the clipboard
        Screens.clickable(sheetView, "复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Screens.waitFor(clipboard::hasPrimaryClip);
        assertTrue(clipboard.hasPrimaryClip());
        // The copied text is a short link on the backend under s/.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(backend.baseUrl() + "s/"));
    }
}
