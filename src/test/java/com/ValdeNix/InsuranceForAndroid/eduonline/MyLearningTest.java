/*
 * Robolectric tests for the agent's own learning screens: the hub reached from the study tab, the
 * lists of created, bought, favourite, recent and subscribed courses, replies, income and the
 * playlist. Each test runs against a new Backend with the agent logged in, opens screens through
 * open(), waits for their asynchronous requests with waitShows or Screens.waitFor, and checks both
 * the text shown and the collections in backend.store(). Unlike the other suite, tap() here
 * returns the intent of the screen that the click started. tearDown destroys every opened screen,
 * logs out, stops the backend and clears the MQ timers.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.bar.MyEduBarActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_MyComposeActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReplyMineActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LectureIncomeMoneyActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyAttentionActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyComposeActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyStudyBuyActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyStudyCollectionActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyStudyRecentlyActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyStudySubscribeActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.PlayListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.StudyAndSaleMoneyActivity;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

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

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** My learning: the hub the study tab's router opens, its created-course list, and the learning lists, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MyLearningTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Backend backend;

    @Before
    public void login() throws Exception {
        // In this suite the MQ service is bound before the login, so it is ready when the login
        // uses it.
        backend = Backend.start();
        // the logged-in app binds the MQ service, before the login starts it
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by its own flow
            }
        }
        AgentLogin.logout(app);
        backend.stop();
        // the study tab's delayed MQ connect must not fire in a later test
        MqttServiceHelper mq = MqttServiceHelper.getInstance();
        if (mq.reconnectTimer != null) {
            mq.reconnectTimer.dispose();
        }
        mq.cancelDisconnectTimer();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Shortcut for screens that need no extras: an explicit intent for the type alone.
     */
    private <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    private static boolean shows(View root, String text) {
        for (String t : Screens.texts(root)) if (t.contains(text)) return true;
        return false;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Shows the text once the screen's request has answered. */
    private static void waitShows(View root, String text) throws Exception {
        // Polls until the text appears, then asserts it, so a timeout fails with every text on the
        // screen in the message.
        Screens.waitFor(() -> shows(root, text));
        assertTrue(Screens.texts(root).toString(), shows(root, text));
    }

    /** Taps the nearest clickable view holding the text and returns the screen it starts. */
    private Intent tap(View root, String text) {
        // No null check on the way: the text must be shown exactly, or the click throws.
        View target = textView(root, text);
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        target.performClick();
        ShadowLooper.idleMainLooper();
        // Returns the next started intent, or null if the click started no screen.
        return shadowOf(app).getNextStartedActivity();
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void hubFromTheStudyTabShowsTheAgentAndOpensTheCreatedCourses() throws Exception {
        EduIndexActivityV2 index = open(EduIndexActivityV2.class);
        // Dispatches the action the study tab's router gives for the my-learning entry; the
        // AuthBean's fields select which screen is started.
        index.dispatchActionType(new AuthBean("3", "app_myEdu", new HomeSensorBean()));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Intents that restart the study tab itself are skipped until the first other screen.
        while (next != null && EduIndexActivityV2.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MyEduBarActivity.class.getName(), next.getComponent().getClassName());

        MyEduBarActivity hub = open(MyEduBarActivity.class, next);
        // The hub's profile shows the agent's phone number once its request has answered.
        waitShows(root(hub), "13800000001");
        List<String> texts = Screens.texts(root(hub));
        // containsAll needs each text as a whole entry, unlike the substring match of shows.
        assertTrue(texts.toString(), texts.containsAll(List.of("林晓", "原创库", "我的证书", "云知识库", "我的笔记", "已购")));
        // one voucher, one fan, no followed lecturer yet
        assertEquals("1", hub.binding.tvVoucherNum.getText().toString());
        assertEquals("1", hub.binding.tvFansNum.getText().toString());
        assertEquals("0", hub.binding.tvAttentionNum.getText().toString());
        // Each tap returns the intent it started, so the hub is not left to open these screens.
        assertEquals(MyAttentionActivity.class.getName(), tap(root(hub), "关注").getComponent().getClassName());
        // 已购 opens a web view whose webViewUrl holds the purchases path.
        String purchased = tap(root(hub), "已购").getStringExtra("webViewUrl");
        assertTrue(purchased, purchased.contains("my/purchased"));

        // the agent is a lecturer, so the original library shows their own courses
        Intent compose = tap(root(hub), "原创库");
        assertEquals(MyComposeActivity.class.getName(), compose.getComponent().getClassName());
        // The lecturer id of the logged-in agent is passed as teacherId.
        assertEquals("L2", compose.getStringExtra("teacherId"));
        MyComposeActivity library = open(MyComposeActivity.class, compose);
        Intent created = tap(root(library), "我的课程");
        assertEquals(KB_XB_MyComposeActivity.class.getName(), created.getComponent().getClassName());
        // The created-course list loads the agent's own course.
        waitShows(root(open(KB_XB_MyComposeActivity.class, created)), "高效拜访");
    }

    @Test
    public void purchasesShowTheBoughtCourseAndCamp() throws Exception {
        MyStudyBuyActivity bought = open(MyStudyBuyActivity.class);
        waitShows(root(bought), "高效拜访");
        // Page 1 of the purchases pager is the camps page; idling lets the page attach and send
        // its request.
        bought.binding.xbMystudyViewpage.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        waitShows(root(bought), "新人成长营");
        assertTrue(shows(root(bought), "营长：周老师"));
    }

    @Test
    public void favouritesRecentAndSubscribedListTheirCourses() throws Exception {
        View favourites = root(open(MyStudyCollectionActivity.class));
        waitShows(favourites, "高效拜访");
        // un-favouriting keeps the row, marked as cancelled, and the stand-in drops the mark
        tap(favourites, "取消收藏");
        waitShows(favourites, "已取消");
        assertEquals(0, backend.store().collection("coursesCollections").size());

        // Recent and subscribed each open their own screen and load the same seeded course.
        waitShows(root(open(MyStudyRecentlyActivity.class)), "重疾险入门");
        waitShows(root(open(MyStudySubscribeActivity.class)), "重疾险入门");
    }

    @Test
    public void repliesToMeShowTheReplyAndItsComment() throws Exception {
        View replies = root(open(KB_XB_ReplyMineActivity.class));
        waitShows(replies, "从合同生效日起算");
        // The reply is shown together with the commenter and the comment it answers.
        assertTrue(shows(replies, "陈一") && shows(replies, "等待期怎么算？"));
    }

    @Test
    public void incomesShowTheirRecords() throws Exception {
        View lecture = root(open(LectureIncomeMoneyActivity.class));
        // Lecture income and study-and-sale income each list their own records.
        waitShows(lecture, "+12.72元");
        assertTrue(shows(lecture, "高效拜访"));
        waitShows(root(open(StudyAndSaleMoneyActivity.class)), "+1.59元");
    }

    @Test
    public void playlistShowsTheQueuedCourseAndClears() throws Exception {
        View playlist = root(open(PlayListActivity.class));
        waitShows(playlist, "重疾险入门");
        // clearing empties the agent's list at the stand-in
        tap(playlist, "清空");
        waitShows(playlist, "先去课程详情页添加喜欢的课程吧~");
        assertEquals(0, backend.store().collection("playlist").size());
    }

    @Test
    public void anotherAgentRenamesThemselfAndTheStudyTabShowsTheirName() throws Exception {
        // Signs in as the second agent, whose account may still change its name.
        AgentLogin.login(app, backend, "13800000002", "Passw0rd");
        MyEduBarActivity hub = open(MyEduBarActivity.class);
        waitShows(root(hub), "13800000002");
        // an agent not yet verified may change the name: the name opens its dialog
        hub.binding.tvName.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog that tapping the name opened, fetched as the latest one.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(com.ValdeNix.InsuranceForAndroid.R.id.etNickName)).setText("周小凡");
        dialog.findViewById(com.ValdeNix.InsuranceForAndroid.R.id.buttonOK).performClick();
        // the hub shows the new name once the server took it
        Screens.waitFor(() -> "周小凡".contentEquals(hub.binding.tvName.getText()));

        // A newly opened study tab loads the name from the server, so it shows the new name and
        // not the first agent's.
        View study = root(open(EduIndexActivityV2.class));
        waitShows(study, "周小凡");
        assertTrue(Screens.texts(study).toString(), shows(study, "周小凡") && !shows(study, "林晓"));
    }

    @Test
    public void theOpenStudyTabReloadsForTheAgentWhoLogsIn() throws Exception {
        // The study tab is already showing the first agent when the second one logs in.
        EduIndexActivityV2 study = open(EduIndexActivityV2.class);
        waitShows(root(study), "林晓");
        AgentLogin.login(app, backend, "13800000002", "Passw0rd");
        // The tab reloads when the login event arrives, as the login page posts it after signing
        // in.
        EventBus.getDefault().post(new LoginSuccessEvent());
        waitShows(root(study), "周凡");
        assertTrue(Screens.texts(root(study)).toString(), !shows(root(study), "林晓"));
        // After the reload the page state view is gone, meaning the content is shown and no error
        // or empty state.
        assertEquals(View.GONE, study.binding.pageStateView.getVisibility());
    }
}
