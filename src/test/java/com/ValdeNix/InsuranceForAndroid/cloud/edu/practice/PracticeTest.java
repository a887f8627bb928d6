/*
 * Drives the practice screens (script list, detail, session, report, review and search) under
 * Robolectric against a local Backend started for each test. Helpers open activities and keep
 * their controllers for teardown, scroll to and tap list rows, and spend wall-clock time. Another
 * helper checks that the chances count fits on the closed-book button. The session test feeds
 * ShadowAudioRecord a generated tone and types each answer. It then reads the report and the new
 * counts on the list and the detail. The offline test points HostConfig.PROPERTY at a stopped
 * server and then back at the live backend.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.utils.HostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Practice: the list opens a script's detail and its history, its search finds a script; a past session's report and review; a session from the detail, submitted, and its report. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Started fresh in login and stopped in stop; tests read its store to check what the screens
     * sent.
     */
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity a test opened, so stop can destroy each one in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    /**
     * Clears the audio source first, since it is set through a static method and would otherwise
     * outlive the test.
     */
    @After
    public void stop() {
        ShadowAudioRecord.clearSource();
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(app);
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Scrolling first makes the row get laid out; the wait covers the view holder being bound
     * before the tap.
     */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Spends real time by polling until the wall clock passes now plus millis; the session test
     * uses it to space taps and to let recording run.
     */
    private static void pause(long millis) throws InterruptedException {
        long until = System.currentTimeMillis() + millis;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The closed-book button and its chances count (N次机会) read: the count stands whole on the button, beside its title. */
    private static void assertCountOnButton(View button, View title, TextView count) {
        Screens.assertShown(button);
        Screens.assertShown(title);
        Screens.assertShown(count);
        assertTrue(count.getText().toString(), count.getText().toString().endsWith("次机会"));
        Rect onButton = new Rect(), titleRect = new Rect(), countRect = new Rect();
        button.getGlobalVisibleRect(onButton);
        title.getGlobalVisibleRect(titleRect);
        count.getGlobalVisibleRect(countRect);
        assertTrue(countRect + " off " + onButton, onButton.contains(countRect) && countRect.height() == count.getHeight());
        assertFalse(Rect.intersects(countRect, titleRect));
    }

    /**
     * Opens script S1 from the list, checks its header and counts, then opens the report of its
     * past session.
     */
    @Test
    public void aScriptFromTheListShowsItsDetailWithThePastSessionWhoseRowOpensItsReport() throws Exception {
        PracticeListActivity practices = open(PracticeListActivity.class, new Intent(app, PracticeListActivity.class));
        RecyclerView scripts = practices.findViewById(R.id.rvPracticeList);
        tapRow(scripts, 0);
        Screens.assertShown(scripts.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(practices).getNextStartedActivity();
        assertEquals(PracticeInfoActivity.class.getName(), next.getComponent().getClassName());
        // The first row opens script S1.
        assertEquals("S1", next.getStringExtra("recordId"));

        PracticeInfoActivity info = open(PracticeInfoActivity.class, next);
        // headerBinding is set once the header exists; the wait also covers its title being
        // filled.
        Screens.waitFor(() -> info.headerBinding != null && Screens.texts(info.headerBinding.getRoot()).contains("开场白练习"));
        List<String> header = Screens.texts(info.headerBinding.getRoot());
        // the agent's own least time and best score
        assertTrue(header.toString(), header.containsAll(List.of("开场白练习", "练习初次拜访的开场白", "最少用时 95 最好成绩 82分 (60分通过)")));
        // the script's counts say what they count, as the list's row does
        assertEquals(List.of("2", "个问题", "0", "人在练", "3分钟"), header.subList(1, 6));
        assertCountOnButton(info.binding.llAnswer, info.binding.tvAnswerModel, info.binding.tvPracticeCount);

        // the agent's seeded session of this script is a row of the history below the header
        RecyclerView history = info.binding.tvRecordList;
        // One seeded session; adapter position 0 is the header, so the session's row is at
        // position 1.
        Screens.waitFor(() -> info.recordList.size() == 1);
        history.scrollToPosition(1);
        Screens.waitFor(() -> history.findViewHolderForAdapterPosition(1) != null);
        List<String> row = Screens.texts(history.findViewHolderForAdapterPosition(1).itemView);
        // The row's date, time taken and score.
        assertEquals(List.of("2024-06-03 09:00:00", "95", "82"), row);
        tapRow(history, 1);
        Intent report = shadowOf(info).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        // The row opens the report of session PR1.
        assertEquals("PR1", report.getStringExtra("practiceId"));
    }

    /**
     * Reads session PR1's report, then each answer's review.
     */
    @Test
    public void aSessionsReportShowsItsScoresAndItsReviewEachAnswer() throws Exception {
        // The report needs both the script's recordId and the session's practiceId.
        Intent report = new Intent(app, PracticeReportActivity.class).putExtra("recordId", "S1").putExtra("practiceId", "PR1");
        PracticeReportActivity scores = open(PracticeReportActivity.class, report);
        Screens.waitFor(() -> Screens.texts(scores.getWindow().getDecorView()).contains("82"));
        List<String> shown = Screens.texts(scores.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("对练报告", "练习模式", "82", "通过", "85", "80", "81", "表达流畅")));
        assertCountOnButton(scores.binding.llAnswer, scores.binding.tvAnswerModel, scores.binding.tvPracticeCount);

        scores.binding.rlReview.performClick();
        Intent next = shadowOf(scores).getNextStartedActivity();
        assertEquals(PracticeReviewActivity.class.getName(), next.getComponent().getClassName());
        PracticeReviewActivity review = open(PracticeReviewActivity.class, next);
        RecyclerView answers = review.binding.rvPracticeReview;
        // Waiting for position 1 ensures both answers are bound.
        Screens.waitFor(() -> answers.findViewHolderForAdapterPosition(1) != null);
        assertEquals(List.of("1/2", "评分：85", "引导：请做自我介绍", "我的回答", "阐述：您好，我是保险顾问小王", "12", "参考提示：您好，我是…"),
                Screens.texts(answers.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(Screens.texts(answers.findViewHolderForAdapterPosition(1).itemView).contains("阐述：这款重疾险确诊即赔"));
    }

    /**
     * Starts a session from S1's detail, answers both questions, then checks the report and the
     * counts on the list and detail.
     */
    @Test
    public void aSessionFromTheDetailIsSubmittedAndItsReportShowsItsScoreAndTime() throws Exception {
        PracticeInfoActivity info = open(PracticeInfoActivity.class, new Intent(app, PracticeInfoActivity.class).putExtra("recordId", "S1"));
        Screens.waitFor(() -> info.headerBinding != null);
        FastClickBlockUtil.lastClickTime = 0; // the quick-click guard's last click may be an earlier test's
        info.binding.llPractice.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(PracticeActivity_v2.class.getName(), next.getComponent().getClassName());
        // The detail's practice button starts the session with playModel "0".
        assertEquals("0", next.getStringExtra("playModel"));

        // the foreword has no sound, so the first question follows and the microphone is offered
        PracticeActivity_v2 session = open(PracticeActivity_v2.class, next);
        // The microphone button turns enabled once the first question is ready.
        Screens.waitFor(() -> session.binding.ivAudioRecord.isEnabled());
        List<String> shown = Screens.texts(session.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("1/2", "练习模式", "请做自我介绍", "查看提示")));
        // The first practices record's orignPlayTimes becomes "1" once the session has started;
        // the request is asynchronous, so it is awaited.
        Screens.waitFor(() -> "1".equals(backend.store().collection("practices").get(0).getAsJsonObject().get("orignPlayTimes").getAsString()));
        assertEquals("1", backend.store().collection("practices").get(0).getAsJsonObject().get("orignPlayTimes").getAsString());

        // answers of more than a second, the microphone giving a tone at the pace of a real one (16 samples a millisecond)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Fills a sawtooth: i % 32 * 500 rises from 0 to 15500 in steps of 500 and
                // restarts every 32 samples.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (i % 32 * 500);
                return size;
            }
        });
        // Permissions for recording and for writing the audio file.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the stand-in has no recogniser: an answer comes back without text, which can't be submitted, so the agent types it
        for (String answer : List.of("您好，我是小王", "这款产品保障全面")) {
            pause(1000); // taps closer than 0.8 s to the last one are dropped (FastClickBlockUtil)
            // Starts recording; the second tap 1.5 s later stops it, so each answer lasts more
            // than a second.
            session.binding.ivAudioRecord.performClick();
            pause(1500);
            session.binding.ivAudioRecord.performClick();
            Screens.waitFor(() -> session.binding.rlTransResult.getVisibility() == View.VISIBLE);
            // The recognised text comes back empty.
            assertEquals("", session.binding.etTransResult.getText().toString());
            pause(1000);
            // Submitting with no text is refused with a toast.
            session.binding.tvSubmit.performClick();
            assertEquals("没有转译文字不能提交", ShadowToast.getTextOfLatestToast());
            session.binding.etTransResult.setText(answer);
            pause(1000);
            session.binding.tvSubmit.performClick();
            // After the first answer the microphone is enabled again for the next question; after
            // the last, the report is started instead.
            Screens.waitFor(() -> session.binding.ivAudioRecord.isEnabled() || shadowOf(session).peekNextStartedActivity() != null);
        }

        // the session is a record of its own; its report: 75 and 100 for the answers, 87 in all, passed at 60, its time
        Screens.waitFor(() -> shadowOf(session).peekNextStartedActivity() != null);
        Intent report = shadowOf(session).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        // practiceRecords index 1 is this session (index 0 is the seeded one), recorded against
        // script S1.
        assertEquals("S1", backend.store().collection("practiceRecords").get(1).getAsJsonObject().get("scriptId").getAsString());
        PracticeReportActivity scores = open(PracticeReportActivity.class, report);
        Screens.waitFor(() -> Screens.texts(scores.getWindow().getDecorView()).contains("87"));
        List<String> result = Screens.texts(scores.getWindow().getDecorView());
        assertTrue(result.toString(), result.containsAll(List.of("87", "通过", "100", "66", "答题2/2，关键词命中2/3")));
        // Matches "用时", a positive whole number with no leading zero, then "(推荐用时3分钟)".
        assertTrue(result.toString(), result.stream().anyMatch(text -> text.matches("用时[1-9]\\d*\\(推荐用时3分钟\\)")));

        // the session counts on the list and on the script's detail alike
        PracticeListActivity practices = open(PracticeListActivity.class, new Intent(app, PracticeListActivity.class));
        RecyclerView scripts = practices.findViewById(R.id.rvPracticeList);
        Screens.waitFor(() -> scripts.findViewHolderForAdapterPosition(0) != null);
        // The list now counts one agent practising this script.
        assertTrue(Screens.texts(scripts).toString(), Screens.texts(scripts).contains("1人在练 · 2个问题 · 3分钟"));
        PracticeInfoActivity again = open(PracticeInfoActivity.class, new Intent(app, PracticeInfoActivity.class).putExtra("recordId", "S1"));
        Screens.waitFor(() -> again.headerBinding != null && again.headerBinding.tvPracticePopularity.length() > 0);
        // The detail's popularity shows the same count.
        assertEquals("1", again.headerBinding.tvPracticePopularity.getText().toString());
    }

    /**
     * Opens three screens while requests fail, then taps each one's error view once the host
     * points back at the live backend.
     */
    @Test
    public void screensOpenedOfflineShowTheirErrorWhoseTapLoadsThemOnline() throws Exception {
        // no network as the list, a script's detail and a report open: their requests find no server
        Backend gone = Backend.start();
        // Requests read their base URL from this system property, which now names the stopped
        // server.
        System.setProperty(HostConfig.PROPERTY, gone.baseUrl());
        gone.stop();
        PracticeListActivity practices = open(PracticeListActivity.class, new Intent(app, PracticeListActivity.class));
        PracticeInfoActivity info = open(PracticeInfoActivity.class, new Intent(app, PracticeInfoActivity.class).putExtra("recordId", "S1"));
        PracticeReportActivity report = open(PracticeReportActivity.class, new Intent(app, PracticeReportActivity.class).putExtra("practiceId", "PR1"));
        // The list's state view gaining a child, plus both failure toasts, marks all three screens
        // as failed.
        Screens.waitFor(() -> practices.binding.pageStateView.getChildCount() > 0
                && ShadowToast.showedToast("对练内容请求失败！") && ShadowToast.showedToast("对练结果请求失败！"));
        // back online, a tap on each screen's error loads it
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        assertEquals(View.VISIBLE, info.binding.pageStateView.getVisibility());
        // The detail reloads from its state view's icon; the list and the report reload from their
        // state view's first child.
        info.binding.pageStateView.iconView.performClick();
        practices.binding.pageStateView.getChildAt(0).performClick();
        report.binding.pageStateView.getChildAt(0).performClick();
        RecyclerView scripts = practices.binding.rvPracticeList;
        // Waits until the list, the detail's history and the report's score have all loaded.
        Screens.waitFor(() -> scripts.findViewHolderForAdapterPosition(0) != null && info.recordList.size() == 1
                && Screens.texts(report.getWindow().getDecorView()).contains("82"));
        Screens.assertShown(scripts.findViewHolderForAdapterPosition(0).itemView);
        Screens.assertShown(info.headerBinding.tvPracticeTitle);
        assertEquals(1, info.recordList.size());
        Screens.assertShown(report.binding.tvScore);
    }

    /**
     * Opens the search screen from the list's title, checks its bar, then searches by part of a
     * title.
     */
    @Test
    public void theListsSearchBarFindsScriptsByTheirTitle() throws Exception {
        PracticeListActivity practices = open(PracticeListActivity.class, new Intent(app, PracticeListActivity.class));
        practices.findViewById(R.id.ivTitleRight).performClick();
        Intent next = shadowOf(practices).getNextStartedActivity();
        assertEquals(PracticeSearchActivity.class.getName(), next.getComponent().getClassName());
        PracticeSearchActivity search = open(PracticeSearchActivity.class, next);
        // a bar on top: the back button and the field with its hint, ready for typing
        View bar = search.findViewById(R.id.titleSearchBar);
        // Density converts dp to pixels: the bar must sit at the top and be 44 to 48 dp tall, for
        // example 88 to 96 px at density 2.
        float density = app.getResources().getDisplayMetrics().density;
        assertTrue(bar.getHeight() + "px", bar.getTop() == 0 && bar.getHeight() >= 44 * density && bar.getHeight() <= 48 * density);
        Screens.assertShown(bar.findViewById(R.id.titleBar_btn_back));
        EditText field = bar.findViewById(R.id.title_search);
        Screens.assertShown(field);
        assertEquals("输入对练标题", field.getHint().toString());
        // The field takes focus on opening, ready for typing.
        assertTrue(field.hasFocus());

        // a part of a script's name finds it, and its row shows
        field.setText("开场");
        // A down then up of the enter key starts the search, as from the keyboard.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.binding.recyclerNotesList;
        Screens.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        // "开场" matches one script only, whose scriptName is checked.
        assertEquals(1, search.records.size());
        assertEquals("开场白练习", search.records.get(0).scriptName);
        Screens.assertShown(found.findViewHolderForAdapterPosition(0).itemView);
    }
}
