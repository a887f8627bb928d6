/*
 * Drives the learning screens under Robolectric against a local Backend that each test starts and
 * logs an agent into. Every test opens its activities through open, which records each controller
 * so that stop can tear them down before logging out and stopping the backend. Tests poll the
 * screens with Screens.waitFor and take started intents from the activity shadows. They then check
 * either the visible text or what the backend's store holds after a request. One test edits the
 * store before opening a screen, so that screen reads the altered reply.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.live.EduDrawRecordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.MyNotesListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesEditActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesSearchActivity;
import com.google.gson.JsonObject;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduCampListView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduLecturerListView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduRecommendBanner;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.youth.banner.Banner;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.mqttlib.TestBroker;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Learning: the two learning homes, my notes (list, search, editor) and the live prize records and their claim, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    /**
     * Started fresh in login and stopped in stop; tests read and edit its store directly to seed
     * or check data.
     */
    private Backend backend;
    /**
     * Robolectric's application, used as the context for intents, the MQTT binding and the agent's
     * login.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity a test opened, in opening order, so stop can pause, stop and
     * destroy each one; JUnit makes a new instance, and so a new list, per test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The backend is started first because login is made against it; the test MQTT broker is bound
     * before the login.
     */
    @Before
    public void login() throws Exception {
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    /**
     * Destroys every opened activity first, then logs out and stops the backend, undoing login's
     * steps in reverse.
     */
    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(app);
        backend.stop();
    }

    /**
     * setup takes the activity through create, start and resume with the given intent; the
     * controller is kept for teardown and only the activity is returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Opens both learning homes in turn: v1's sections, its lecturer, camp and banner taps, then
     * v2's module list.
     */
    @Test
    public void theLearningHomesShowTheirSections() throws Exception {
        // v1 reads its sections through the encrypted client and the camp task count
        EduIndexActivity v1 = open(EduIndexActivity.class, new Intent(app, EduIndexActivity.class));
        // The sections are the children of llContent; the loop below tells them apart by their
        // view class.
        LinearLayout sections = v1.findViewById(R.id.llContent);
        // Both conditions are awaited because the task view and the sections are filled by
        // separate requests.
        Screens.waitFor(() -> v1.taskView != null && Screens.texts(sections).contains("吴老师"));
        // the live, camp and lecturer sections of the stand-in's first page
        assertTrue(Screens.texts(sections).toString(), Screens.texts(sections).containsAll(List.of("新人直播课", "新人成长营", "周老师", "吴老师")));
        // a lecturer's card opens the lecturer's page; the recommended banner opens its course, whose introduction is its text
        View banner = null, lecturers = null, camps = null;
        // A section type missing from the page leaves its variable null, and the clicks below
        // would then throw; if a type appeared twice, the last one found would be kept.
        for (int i = 0; i < sections.getChildCount(); i++) {
            // The Banner widget inside the section is kept, not the section itself, because its
            // adapter's view holder is clicked below.
            if (sections.getChildAt(i) instanceof EduRecommendBanner) banner = sections.getChildAt(i).findViewById(R.id.banner);
            if (sections.getChildAt(i) instanceof EduLecturerListView) lecturers = sections.getChildAt(i);
            if (sections.getChildAt(i) instanceof EduCampListView) camps = sections.getChildAt(i);
        }
        // Screens.clickable finds the clickable view that shows the given text within the lecturer
        // section.
        Screens.clickable(lecturers, "周老师").performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each later call
        // sees only newer starts.
        Intent lecturer = shadowOf(v1).getNextStartedActivity();
        assertEquals(LecturerDetailActivity.class.getName(), lecturer.getComponent().getClassName());
        assertEquals("L1", lecturer.getStringExtra("teacherId"));
        // the camp section's 更多 opens the agent's camp list
        ((View) sections.getParent()).scrollTo(0, camps.getTop());
        // Idling the main looper lets the scroll and layout take effect before assertShown checks
        // that "更多" is on screen.
        ShadowLooper.idleMainLooper();
        Screens.assertShown(camps, "更多");
        Screens.clickable(camps, "更多").performClick();
        ShadowLooper.idleMainLooper();
        // The camp list is a web page whose URL carries the agent's userId.
        String campList = shadowOf(v1).getNextStartedActivity().getStringExtra("webViewUrl");
        assertTrue(campList, campList.contains(DTapi.GROWTH_MY_CAMP_LIST + "?userId="));
        ((Banner) banner).getAdapter().getViewHolder().itemView.performClick();
        CourseDetailActivity course = open(CourseDetailActivity.class, shadowOf(v1).getNextStartedActivity());
        // The introduction layout is awaited, then svDetail is scrolled to it so its text counts
        // as shown.
        Screens.waitFor(() -> course.findViewById(R.id.llIntroductionLayout) != null);
        course.findViewById(R.id.svDetail).scrollTo(0, course.findViewById(R.id.llIntroductionLayout).getTop());
        ShadowLooper.idleMainLooper();
        Screens.assertShown(course.getWindow().getDecorView(), "讲解重疾险的保障范围与投保要点");

        // v2 (the study tab) lays out the designed page 5: the agent's header, a banner and the newest courses
        EduIndexActivityV2 v2 = open(EduIndexActivityV2.class, new Intent(app, EduIndexActivityV2.class));
        // Module rows of the v2 home; the wait covers a course title and the agent's header name.
        RecyclerView modules = v2.findViewById(R.id.rvCenterList);
        Screens.waitFor(() -> Screens.texts(modules).contains("高效拜访") && Screens.texts(modules).contains("林晓"));
        // Exactly three rows: the header, the banner and the newest courses.
        assertEquals(3, modules.getAdapter().getItemCount());
    }

    /**
     * Removes beginDatetime from the first liveBanner entry of the stored eduIndexFirst reply
     * before the home opens, so the home reads the changed data.
     */
    @Test
    public void anUpcomingLiveWithoutABeginTimeShowsOnTheLearningHome() throws Exception {
        // the stand-in's live LB1 is upcoming (startStatus "0"); here its begin time is not set yet
        backend.store().object("eduIndexFirst").getAsJsonArray("liveBanner").get(0).getAsJsonObject().remove("beginDatetime");
        EduIndexActivity home = open(EduIndexActivity.class, new Intent(app, EduIndexActivity.class));
        LinearLayout sections = home.findViewById(R.id.llContent);
        Screens.waitFor(() -> Screens.texts(sections).contains("新人直播课"));
        // The upcoming live still shows its "开课" label although it has no begin time.
        assertTrue(Screens.texts(sections).toString(), Screens.texts(sections).contains("开课"));
    }

    /**
     * Checks a CourseBean alone, with no screen: only newPrice is set.
     */
    @Test
    public void aFreeCourseWithoutAnOriginalPriceIsLabelledFree() {
        // a course card's price labels: new price 0, the reply has no original price
        CourseBean course = new CourseBean();
        // A price of "0" with no original price set.
        course.newPrice = "0";
        assertEquals("免费", course.getNewPrice());
        // The second price label is hidden because there is no original price to show.
        assertEquals(View.GONE, course.getNewPriceVisible());
    }

    /**
     * Follows the router's app_eduHome action to the v1 home, then the safety test's name dialog
     * and the exam page it opens.
     */
    @Test
    public void theSafetyTestAsksWhetherToUseTheOnboardingName() throws Exception {
        // the router's app_eduHome opens the v1 learning home
        EduIndexActivityV2 from = open(EduIndexActivityV2.class, new Intent(app, EduIndexActivityV2.class));
        // The action is dispatched on the v2 home as the router would; the started intent is then
        // checked and opened.
        from.dispatchActionType(new AuthBean("3", "app_eduHome", new HomeSensorBean()));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(EduIndexActivity.class.getName(), next.getComponent().getClassName());
        EduIndexActivity home = open(EduIndexActivity.class, next);
        Screens.waitFor(() -> Screens.clickable(home.getWindow().getDecorView(), "安全测试") != null);
        // The entry is clicked only once it exists, because the home's sections load
        // asynchronously.
        Screens.clickable(home.getWindow().getDecorView(), "安全测试").performClick();
        // the verified agent's name from the onboarding, to use for the exam or not
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.assertShown(dialog, "是否使用当前电子上岗流程中的姓名？");
        Screens.assertShown(dialog, "姓名：林晓");
        // Answering "是" accepts the name; the exam page is awaited with peek so the intent stays
        // queued for the read below.
        Screens.clickable(dialog, "是").performClick();
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        android.os.Bundle exam = shadowOf(home).getNextStartedActivity().getExtras();
        // The exam page's URL is looked for in any extra's value, since the extra's key is not
        // fixed here.
        assertTrue(exam.toString(), exam.keySet().stream().anyMatch(k -> String.valueOf(exam.get(k)).contains("exam/index")));
        // The accepted name is what the backend stored in the first examNames record.
        assertEquals("林晓", backend.store().collection("examNames").get(0).getAsJsonObject().get("dzsgUserName").getAsString());
    }

    /**
     * Lists my notes, opens the first in the editor, then searches notes by a course word.
     */
    @Test
    public void myNotesListsSearchesAndOpensANote() throws Exception {
        MyNotesListActivity notes = open(MyNotesListActivity.class, new Intent(app, MyNotesListActivity.class));
        RecyclerView list = notes.findViewById(R.id.recyclerNotesList);
        // Waiting for position 1 ensures both seeded notes are bound.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, notes.notes.size());
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(List.of("重疾险入门", "高效拜访")));
        Screens.assertShown(list.findViewHolderForAdapterPosition(1).itemView);
        // The first row starts the note editor, whose intent is then opened.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(notes).getNextStartedActivity();
        assertEquals(NotesEditActivity.class.getName(), next.getComponent().getClassName());
        NotesEditActivity editor = open(NotesEditActivity.class, next);
        Screens.waitFor(() -> Screens.texts(editor.getWindow().getDecorView()).contains("重疾险入门"));
        assertTrue(Screens.texts(editor.getWindow().getDecorView()).contains("重疾险入门"));

        NotesSearchActivity search = open(NotesSearchActivity.class, new Intent(app, NotesSearchActivity.class));
        EditText field = search.findViewById(R.id.titleSearchBar).findViewById(R.id.title_search);
        field.setText("拜访");
        // the keyboard's enter key starts the search
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Only note N2 matches "拜访", so exactly one result is expected.
        Screens.waitFor(() -> search.notesList.size() > 0);
        assertEquals(1, search.notesList.size());
        assertEquals("N2", search.notesList.get(0).noteId);
        RecyclerView found = search.findViewById(R.id.recyclerNotesList);
        Screens.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        Screens.assertShown(found.findViewHolderForAdapterPosition(0).itemView);
    }

    /**
     * A search with no result followed by one with a result must replace the no-data view with the
     * found row.
     */
    @Test
    public void aNotesSearchThatFindsNotesAfterOneThatFoundNoneShowsThem() throws Exception {
        NotesSearchActivity search = open(NotesSearchActivity.class, new Intent(app, NotesSearchActivity.class));
        EditText field = search.findViewById(R.id.titleSearchBar).findViewById(R.id.title_search);
        // no note's course is called so: the no-data view
        field.setText("年金");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The page state view turning visible marks the empty result.
        Screens.waitFor(() -> search.binding.pageStateView.getVisibility() == View.VISIBLE);
        // a word of a note's course finds it, and its row shows
        field.setText("拜访");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.recyclerNotesList);
        // The found row's view holder appearing shows that the list was refilled after the empty
        // result.
        Screens.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        assertEquals("N2", search.notesList.get(0).noteId);
        Screens.assertShown(found.findViewHolderForAdapterPosition(0).itemView);
    }

    /**
     * Claims a live prize as the logged-in agent, then tries the same claim as another agent.
     */
    @Test
    public void livePrizeRecordsShowTheAgentsPrizesWhichTheAgentClaims() throws Exception {
        // goodsId LV1 selects the live whose prize records are listed.
        Intent intent = new Intent(app, EduDrawRecordActivity.class).putExtra("goodsId", "LV1");
        EduDrawRecordActivity records = open(EduDrawRecordActivity.class, intent);
        RecyclerView list = records.findViewById(R.id.rvDrawList);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("定制笔记本"));

        // 查看 opens the claim with the agent's name and phone; 确认领取 claims it, and the record keeps them
        Screens.assertShown(list.findViewHolderForAdapterPosition(0).itemView, "查看").performClick();
        // prizeDialog is the claim dialog opened by "查看".
        View award = records.prizeDialog.findViewById(R.id.tvAwardPrize);
        // The award button is clicked only once it has a click listener.
        Screens.waitFor(award::hasOnClickListeners);
        award.performClick();
        Screens.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The first livePrizesWinners record holds the claimant's name and phone, with sendResult
        // "1".
        JsonObject win = backend.store().collection("livePrizesWinners").get(0).getAsJsonObject();
        assertEquals(List.of("林晓", "13800000001", "1"), List.of(win.get("name").getAsString(), win.get("phone").getAsString(), win.get("sendResult").getAsString()));

        // another agent's claim of it is refused
        AgentLogin.login(app, backend, "13800000002", "Passw0rd");
        // submitPrize is called directly with the same record and the second agent's details.
        records.submitPrize(records.drawAdapter.getItem(0), "1", "13800000002", "周凡", "");
        Screens.waitFor(() -> "奖品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("奖品不存在", ShadowToast.getTextOfLatestToast());
        // The first claim's name is unchanged after the refused claim.
        assertEquals("林晓", win.get("name").getAsString());
    }
}
