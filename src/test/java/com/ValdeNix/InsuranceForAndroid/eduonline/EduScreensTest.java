/*
 * Robolectric tests that open the learning screens one by one against a Backend started fresh for
 * each test, then check both the text each screen shows and the records it leaves in
 * backend.store() collections. Every screen goes through open(), which sets the activity up and
 * keeps its controller so tearDown can pause, stop and destroy it after the test. Network answers
 * arrive asynchronously, so most checks first poll with Screens.waitFor until the expected text or
 * record is there. Views are found by their text: textView needs an exact match, shows accepts a
 * substring, tap climbs to the nearest clickable ancestor, and nextStarted picks up the screen a
 * click started.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.OriginalParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EduCourseSortActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EducationSearchActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EvaluateClassActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_RankingListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReplyCommentActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReportActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyAttentionActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyFansActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SelectVerifyFriendActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.KB_XB_RankingListFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.LecturerListsFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.EvaluateOriginalCourseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.OriginalCourseDetailActivity;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.utils.UserInfoDataManager;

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

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The learning screens around the course page, on the stand-in's data: categories, search, lecturers, follows, fans, ranking, growth course, reviews, reports, lottery invites. */
@RunWith(RobolectricTestRunner.class)
public class EduScreensTest {
    /**
     * Robolectric's application for this test; it serves as the context for intents, logins and
     * toast and started-activity lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order their screens were opened, so tearDown can shut every screen a test
     * left open.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * A new Backend per test, so collections such as comments or searchHistory begin from the same
     * seeded state in every test.
     */
    private Backend backend;

    @Before
    public void login() throws Exception {
        // The backend must be running before the login, because AgentLogin.login signs in against
        // it.
        backend = Backend.start();
        AgentLogin.login(app, backend);
        // a logged-in app coming to the foreground opens its MQ channel: the manifest's MQTT service answers the bind
        TestBroker.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // Each controller is taken through pause, stop and destroy, so no screen outlives its
        // test.
        for (ActivityController<?> c : opened) {
            try {
                // A screen that already finished itself throws here; that exception is swallowed
                // so the remaining controllers are still torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by its own flow
            }
        }
        // Logging out comes before the backend stops, so the next test starts as a guest with a
        // new server.
        AgentLogin.logout(app);
        backend.stop();
        // a delayed MQ connect must not fire in a later test, whose app has no MQ binder
        if (MqttServiceHelper.getInstance().reconnectTimer != null) MqttServiceHelper.getInstance().reconnectTimer.dispose();
        // Any pending MQ disconnect timer is also cancelled, for the same reason as the reconnect
        // timer above.
        MqttServiceHelper.getInstance().cancelDisconnectTimer();
    }

    /**
     * setup() runs create, start, resume and visible, so the returned activity is on screen and
     * has begun its first requests.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Substring match over every text Screens.texts collects: a search for a course word also
     * matches a longer course title that contains it.
     */
    private static boolean shows(View root, String text) {
        for (String t : Screens.texts(root)) if (t.contains(text)) return true;
        return false;
    }

    /**
     * The decor view is the window's root, so searches also cover the title bar above the content.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the nearest clickable view holding the text. */
    static void tap(View root, String text) {
        // The text must be shown exactly as given; otherwise view is null and the click fails.
        TextView view = textView(root, text);
        View target = view;
        // Climbs parents until one has a click listener, so a tap on a row's label reaches the
        // row's handler; if no ancestor listens, the TextView itself is clicked.
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? view : target).performClick();
        // Runs the work the click posted to the main looper, such as starting the next screen,
        // before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given text, or null when none does; contentEquals also handles spanned text.
     */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The looper is idled first so a start posted by the click is recorded; getNextStartedActivity
     * removes that intent from the queue and returns null when nothing was started.
     */
    private Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void categoryBrowserOpensTheCourseListOfAChildCategory() throws Exception {
        EduCourseSortActivity sort = open(EduCourseSortActivity.class, new Intent(app, EduCourseSortActivity.class));
        // Waits for the child category, which only shows once the category tree has loaded.
        Screens.waitFor(() -> shows(root(sort), "重疾险"));
        // The parent category is shown next to it; the failure message lists every text on the
        // screen.
        assertTrue(Screens.texts(root(sort)).toString(), shows(root(sort), "产品知识"));
        tap(root(sort), "重疾险");
        Intent list = nextStarted();
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
        // The child category's id travels as the categoryId extra that CourseListActivity loads
        // by.
        assertEquals("CA11", list.getStringExtra("categoryId"));
        CourseListActivity courses = open(CourseListActivity.class, list);
        Screens.waitFor(() -> shows(root(courses), "重疾险入门"));
        // A course outside this category must not be listed, so the list is filtered by the
        // category.
        assertFalse(shows(root(courses), "高效拜访"));
    }

    @Test
    public void searchAWordFindsTheCourseAndKeepsTheWord() throws Exception {
        EducationSearchActivity search = open(EducationSearchActivity.class, new Intent(app, EducationSearchActivity.class));
        Screens.waitFor(() -> shows(root(search), "沟通技巧"));
        // The EditText inside the title search bar takes the keyword.
        TextView input = ((com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar) search.findViewById(R.id.titleSearchBar)).getSearch();
        input.setText("拜访");
        // Enter is sent as a down event and then an up event, as a keyboard would send them, to
        // start the search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.waitFor(() -> shows(root(search), "高效拜访"));
        assertTrue(shows(root(search), "高效拜访"));
        assertFalse(shows(root(search), "重疾险入门"));
        // The search also writes the keyword as the first entry of the backend's history.
        assertEquals("拜访", backend.store().collection("searchHistory").get(0).getAsJsonObject().get("keyword").getAsString());
    }

    @Test
    public void clearingTheSearchHistoryTakesItsWordsOffThePage() throws Exception {
        EducationSearchActivity first = open(EducationSearchActivity.class, new Intent(app, EducationSearchActivity.class));
        Screens.waitFor(() -> shows(root(first), "沟通技巧"));
        TextView input = ((com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar) first.findViewById(R.id.titleSearchBar)).getSearch();
        input.setText("拜访");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Waits until the history is stored, or the reopened page could load an empty history.
        Screens.waitFor(() -> backend.store().collection("searchHistory").size() > 0);
        // the search page opened again lists the word under 搜索历史; 清空 empties the history
        EducationSearchActivity search = open(EducationSearchActivity.class, new Intent(app, EducationSearchActivity.class));
        Screens.waitFor(() -> shows(root(search), "拜访"));
        assertTrue(Screens.texts(root(search)).toString(), shows(root(search), "拜访"));
        // The clear-history button empties the history on the server and on the page.
        search.findViewById(R.id.buttonSearchHistory).performClick();
        // The no-records layout becomes visible once the cleared history has reloaded.
        Screens.waitFor(() -> search.findViewById(R.id.linearLayoutNodate).getVisibility() == View.VISIBLE);
        assertTrue(shows(root(search), "暂无搜索记录"));
        // Because shows matches substrings, the word must now appear nowhere, not even inside
        // another text.
        assertFalse(Screens.texts(root(search)).toString(), shows(root(search), "拜访"));
    }

    @Test
    public void lecturerListDetailFollowAndFollowedList() throws Exception {
        LecturerListActivity lecturers = open(LecturerListActivity.class, new Intent(app, LecturerListActivity.class));
        Screens.waitFor(() -> shows(root(lecturers), "周老师"));
        // The lecturer row also shows its lesson count, 2节课.
        assertTrue(Screens.texts(root(lecturers)).toString(), shows(root(lecturers), "2节课"));
        tap(root(lecturers), "周老师");
        Intent detail = nextStarted();
        assertEquals(LecturerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row passes its lecturer id as the teacherId extra.
        assertEquals("L1", detail.getStringExtra("teacherId"));
        LecturerDetailActivity teacher = open(LecturerDetailActivity.class, detail);
        Screens.waitFor(() -> shows(root(teacher), "周老师"));
        // The follow button on the detail page; the follow is stored under the lecturer's id.
        teacher.findViewById(R.id.imageButtonAddFouce).performClick();
        Screens.waitFor(() -> backend.store().collection("lecturersCollections").size() > 0);
        assertEquals("L1", backend.store().collection("lecturersCollections").get(0).getAsJsonObject().get("lecturerId").getAsString());

        MyAttentionActivity follows = open(MyAttentionActivity.class, new Intent(app, MyAttentionActivity.class));
        Screens.waitFor(() -> shows(root(follows), "周老师"));
        // After the follow, the followed list shows the lecturer with one fan.
        assertTrue(Screens.texts(root(follows)).toString(), shows(root(follows), "1粉丝"));
        // A lecturer the agent did not follow stays off the followed list.
        assertFalse(shows(root(follows), "吴老师"));
    }

    @Test
    public void unfollowingTheLastLecturerEmptiesTheFollowedListOnARefresh() throws Exception {
        // 关注 on 周老师's row of the lecturer list
        LecturerListActivity lecturers = open(LecturerListActivity.class, new Intent(app, LecturerListActivity.class));
        Screens.waitFor(() -> shows(root(lecturers), "周老师"));
        // Starts from the lecturer's name and climbs to the RecyclerView's direct child, so the
        // lookup below is limited to that lecturer's row and not the first follow icon in the
        // window.
        View row = textView(root(lecturers), "周老师");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.ivAttentionState).performClick();
        // The toast confirms the follow was accepted before the followed list is opened.
        Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        // on 我的关注 the agent unfollows it, then pulls the list to refresh: nothing is followed any more
        MyAttentionActivity follows = open(MyAttentionActivity.class, new Intent(app, MyAttentionActivity.class));
        Screens.waitFor(() -> shows(root(follows), "周老师"));
        // A window-wide lookup is enough here, because the followed list holds just this one row.
        root(follows).findViewById(R.id.ivAttentionState).performClick();
        Screens.waitFor(() -> backend.store().collection("lecturersCollections").size() == 0);
        // The list fragment is the first one the activity added; onRefresh is called directly, as
        // a pull-to-refresh would call it.
        LecturerListsFragment list = (LecturerListsFragment) follows.getSupportFragmentManager().getFragments().get(0);
        list.onRefresh();
        Screens.waitFor(() -> !shows(root(follows), "周老师"));
        assertFalse(Screens.texts(root(follows)).toString(), shows(root(follows), "周老师"));
        // The page state view is visible when the refreshed list comes back empty.
        assertEquals(View.VISIBLE, list.pageStateView.getVisibility());
    }

    @Test
    public void aTurnedLecturerListShowsOneList() throws Exception {
        // The controller is built here rather than through open(), because recreate() needs it
        // directly.
        ActivityController<LecturerListActivity> controller = Robolectric.buildActivity(LecturerListActivity.class, new Intent(app, LecturerListActivity.class)).setup();
        opened.add(controller);
        Screens.waitFor(() -> shows(root(controller.get()), "周老师"));
        // the device turns: the screen is made again from its saved state
        controller.recreate();
        LecturerListActivity turned = controller.get();
        Screens.waitFor(() -> shows(root(turned), "周老师"));
        // A single child under lecturerLayout: a fragment restored from saved state and added
        // again would make two.
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.lecturerLayout)).getChildCount());
    }

    @Test
    public void fansShowTheirMaskedPhoneAndAreFollowedBack() throws Exception {
        MyFansActivity fans = open(MyFansActivity.class, new Intent(app, MyFansActivity.class));
        // A fan is shown by a masked phone number, with the middle four digits replaced by
        // asterisks.
        Screens.waitFor(() -> shows(root(fans), "139****0009"));
        assertTrue(Screens.texts(root(fans)).toString(), shows(root(fans), "139****0009"));
        // 关注 on the fan follows the fan's own lecturer page; the list shows it followed, after a reload too
        View follow = root(fans).findViewById(R.id.ivAttentionState);
        Screens.assertShown(follow);
        follow.performClick();
        Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A freshly opened fan list loads its follow state from the server again, so the check
        // below shows the follow was stored and not only drawn.
        MyFansActivity again = open(MyFansActivity.class, new Intent(app, MyFansActivity.class));
        Screens.waitFor(() -> shows(root(again), "139****0009"));
        android.widget.ImageView followed = root(again).findViewById(R.id.ivAttentionState);
        // The icon's drawable must be created from course_attention_after, the followed state.
        assertEquals(R.drawable.course_attention_after, shadowOf(followed.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rankingAnswersByItsType() throws Exception {
        KB_XB_RankingListActivity ranking = open(KB_XB_RankingListActivity.class, new Intent(app, KB_XB_RankingListActivity.class));
        List<View> pages = new ArrayList<>();
        // Each ranking type has its own fragment; the pages are the fragments' root views, in the
        // order of ranking.fragments.
        for (Object f : ranking.fragments) pages.add(((KB_XB_RankingListFragment) f).getView());
        // Waits until all three pages have loaded, since each page sends its own request.
        Screens.waitFor(() -> shows(pages.get(0), "孙二") && shows(pages.get(1), "林晓") && shows(pages.get(2), "林晓"));
        // The first page lists both learners, while the other two pages list only one of them, so
        // each type returns its own data.
        assertTrue(Screens.texts(pages.get(0)).toString(), shows(pages.get(0), "陈一") && shows(pages.get(0), "孙二"));
        assertTrue(Screens.texts(pages.get(1)).toString(), shows(pages.get(1), "陈一") && !shows(pages.get(1), "孙二"));
        assertTrue(Screens.texts(pages.get(2)).toString(), shows(pages.get(2), "陈一") && !shows(pages.get(2), "孙二"));
    }

    @Test
    public void loggingInOnTheRankingListsEachLearnerOnce() throws Exception {
        // a guest's national ranking lists the learners and asks them to log in for their own place
        UserInfoDataManager.getInstance(app).exitLogin(app);
        KB_XB_RankingListActivity ranking = open(KB_XB_RankingListActivity.class, new Intent(app, KB_XB_RankingListActivity.class));
        View national = ((KB_XB_RankingListFragment) ranking.fragments.get(0)).getView();
        TextView mine = national.findViewById(R.id.xb_reankinglistfragment_myranking);
        Screens.waitFor(() -> shows(national, "孙二") && "登录后显示我的排名".contentEquals(mine.getText()));
        // Row count as a guest, compared after the login below.
        int rows = ((RecyclerView) national.findViewById(R.id.xb_reankinglistfragment_recyclerview)).getAdapter().getItemCount();

        // logging in, as the login page does, reloads it with the agent's place: each learner still once
        AgentLogin.login(app, backend);
        EventBus.getDefault().post(new LoginSuccessEvent());
        // Waits until the own-rank text is filled and is no longer the guest prompt.
        Screens.waitFor(() -> mine.length() > 0 && !"登录后显示我的排名".contentEquals(mine.getText()));
        // The same row count after the reload: the reload replaces the rows and does not add them
        // to the list a second time.
        assertEquals(rows, ((RecyclerView) national.findViewById(R.id.xb_reankinglistfragment_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void growthCourseShowsItsCoursewareAndTakesAReview() throws Exception {
        // Only goodsId is set; newIntent puts the params into the intent the course page reads.
        OriginalParamsBean params = new OriginalParamsBean();
        params.goodsId = "GC1";
        OriginalCourseDetailActivity course = open(OriginalCourseDetailActivity.class, OriginalCourseDetailActivity.newIntent(app, params));
        Screens.waitFor(() -> shows(root(course), "面谈话术.pdf"));
        assertTrue(Screens.texts(root(course)).toString(), shows(root(course), "周老师"));
        assertTrue(Screens.texts(root(course)).toString(), shows(root(course), "面谈话术.pdf"));
        // under the player: the course's name, its owner, and the courseware / review tabs over their pages
        assertEquals("增员面谈实战", ((TextView) course.findViewById(R.id.tvCourseName)).getText().toString());
        // Each of these views must be shown on the course page.
        for (int id : new int[]{R.id.playerViewLayout, R.id.tvCourseName, R.id.tvCourseOwnerName, R.id.tlEduOriginal, R.id.viewPager}) {
            Screens.assertShown(course.findViewById(id));
        }

        // the review tab's opener, then the review is sent
        com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil.openEvaluateOriginalActivity(course, "GC1");
        EvaluateOriginalCourseActivity review = open(EvaluateOriginalCourseActivity.class, nextStarted());
        review.binding.commentContent.setText("实战案例很有用");
        // The title bar's right text sends the review.
        review.binding.evaluateTitleBar.getRightText().performClick();
        Screens.waitFor(() -> backend.store().collection("campComments").size() > 0);
        // The stored review points at the course through sourceId.
        assertEquals("GC1", backend.store().collection("campComments").get(0).getAsJsonObject().get("sourceId").getAsString());

        // another agent reads it on the course's 评价 tab: its author (the tab names one by phone) and its time
        AgentLogin.login(app, backend, "13800000002", "Passw0rd");
        OriginalCourseDetailActivity again = open(OriginalCourseDetailActivity.class, OriginalCourseDetailActivity.newIntent(app, params));
        // The pager's adapter is set once the page has loaded, and only then can the review tab be
        // selected.
        Screens.waitFor(() -> again.viewPager.getAdapter() != null);
        // Index 1 is the review tab; false selects it with no smooth scroll animation.
        again.viewPager.setCurrentItem(1, false);
        Screens.waitFor(() -> shows(root(again), "实战案例很有用") && shows(root(again), "面谈话术.pdf"));
        // The time is read from the stored review so the test does not fix its format.
        String time = backend.store().collection("campComments").get(0).getAsJsonObject().get("createTime").getAsString();
        Screens.assertShown(root(again), "13800000001");
        assertTrue(Screens.texts(root(again)).toString(), shows(root(again), time));

        // their 赞 counts on the review (once the tab's first load and its reload on showing have both answered,
        // or a later answer lists the review as it was), and a reload of the tab shows it as theirs
        int answered, rounds = 0;
        // Polls once a second until the backend's request count stays the same for a whole round,
        // or until 15 rounds have passed; for example, counts 7 then 9 start another round, and 9
        // then 9 stop the loop.
        do {
            answered = backend.requests();
            ShadowLooper.idleMainLooper();
            Thread.sleep(1000);
        } while (answered != backend.requests() && ++rounds < 15);
        // tap() finds the praise view by its text 赞, which is shown while the review has no praise
        // yet.
        tap(praiseOf(root(again), "实战案例很有用"), "赞");
        Screens.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the praise the same view shows the count, 1.
        assertEquals("1", ((TextView) praiseOf(root(again), "实战案例很有用")).getText().toString());
        // A new course page loads the review from the server, so the praise must have been stored
        // for this agent.
        OriginalCourseDetailActivity reloaded = open(OriginalCourseDetailActivity.class, OriginalCourseDetailActivity.newIntent(app, params));
        Screens.waitFor(() -> reloaded.viewPager.getAdapter() != null);
        reloaded.viewPager.setCurrentItem(1, false);
        Screens.waitFor(() -> shows(root(reloaded), "实战案例很有用") && shows(root(reloaded), "面谈话术.pdf"));
        TextView kept = (TextView) praiseOf(root(reloaded), "实战案例很有用");
        Screens.assertShown(kept);
        // Text and colour are compared as one list, so a failure shows both values; red_D94C3D
        // marks the review as praised by this agent.
        assertEquals(List.of("1", app.getColor(R.color.red_D94C3D)), List.of(kept.getText().toString(), kept.getCurrentTextColor()));
    }

    @Test
    public void aGrowthCourseReviewTakesItsTwoHundredthCharacterAndKeepsItsTextAtTheLimit() throws Exception {
        EvaluateOriginalCourseActivity review = open(EvaluateOriginalCourseActivity.class,
                new Intent(app, EvaluateOriginalCourseActivity.class).putExtra("goodsId", "GC1"));
        android.widget.EditText field = review.binding.commentContent;
        // 199 characters, one short of the 200 limit.
        String text = "好".repeat(199);
        field.setText(text);
        // the 200th character, typed at the end, stays: the limit is 200
        field.setSelection(199);
        field.getText().insert(199, "课");
        assertEquals(text + "课", field.getText().toString());
        // The counter shows characters used over the limit.
        assertEquals("200/200", review.binding.hintSize.getText().toString());
        // at the limit a character typed in the middle is the one refused, and the text stays as it was
        field.setSelection(100);
        field.getText().insert(100, "新");
        assertEquals(text + "课", field.getText().toString());
    }

    /** The 赞 of the review or comment row that shows the text. */
    private static View praiseOf(View root, String content) {
        View row = textView(root, content);
        while (row.findViewById(R.id.tvPraiseNum) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tvPraiseNum);
    }

    @Test
    public void reviewOfACourseIsSent() throws Exception {
        EvaluateClassActivity review = open(EvaluateClassActivity.class, new Intent(app, EvaluateClassActivity.class)
                .putExtra("goodsId", "G1001").putExtra("commentedFlag", "0").putExtra("courseTitle", "重疾险入门"));
        review.binding.commentContent.setText("讲得清楚，很实用");
        review.binding.evaluateTitleBar.getRightText().performClick();
        // The comments collection already holds one comment, so a second entry means the review
        // has arrived, and index 1 is the one sent.
        Screens.waitFor(() -> backend.store().collection("comments").size() > 1);
        com.google.gson.JsonObject sent = backend.store().collection("comments").get(1).getAsJsonObject();
        assertEquals("G1001", sent.get("courseId").getAsString());
        assertEquals("讲得清楚，很实用", sent.get("content").getAsString());

        // another agent opens it from the course's comments: its author and time
        AgentLogin.login(app, backend, "13800000002", "Passw0rd");
        KB_XB_CommentDetailActivity detail = open(KB_XB_CommentDetailActivity.class, new Intent(app, KB_XB_CommentDetailActivity.class)
                .putExtras(KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean(sent.get("commentId").getAsString(), "G1001"))));
        Screens.waitFor(() -> shows(root(detail), "讲得清楚，很实用"));
        // nameView shows the author's display name and dateView shows the stored createTime as it
        // is.
        assertEquals("林晓", detail.nameView.getText().toString());
        assertEquals(sent.get("createTime").getAsString(), detail.dateView.getText().toString());
    }

    @Test
    public void aReviewTakesAll220Characters() throws Exception {
        EvaluateClassActivity review = open(EvaluateClassActivity.class, new Intent(app, EvaluateClassActivity.class)
                .putExtra("goodsId", "G1001").putExtra("commentedFlag", "0").putExtra("courseTitle", "重疾险入门"));
        // The four-character phrase repeated 55 times makes exactly 220 characters.
        String text = "讲得清楚".repeat(55);
        // 219 characters are set and the 220th is appended, as typing the last character would add
        // it.
        review.binding.commentContent.setText(text.substring(0, 219));
        // the 220th character typed
        review.binding.commentContent.append(text.substring(219));
        assertEquals(text, review.binding.commentContent.getText().toString());
    }

    @Test
    public void replyToACommentAndReportIt() throws Exception {
        // Replies to comment C1, addressed to the name passed to newIntent.
        KB_XB_ReplyCommentActivity reply = open(KB_XB_ReplyCommentActivity.class, KB_XB_ReplyCommentActivity.newIntent(app, "C1", "陈一"));
        ((TextView) reply.findViewById(R.id.etReplyComment)).setText("同感");
        ((com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar) reply.findViewById(R.id.replyCommentTitle)).getRightText().performClick();
        Screens.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonArray replies = backend.store().collection("commentReplies");
        // The reply is the last entry in commentReplies, since the collection may already hold
        // earlier replies.
        assertEquals("同感", replies.get(replies.size() - 1).getAsJsonObject().get("content").getAsString());
        assertEquals("C1", replies.get(replies.size() - 1).getAsJsonObject().get("commentId").getAsString());
        // on the comment's page the reply names its author, whom it answers, and its time
        KB_XB_CommentDetailActivity detail = open(KB_XB_CommentDetailActivity.class, new Intent(app, KB_XB_CommentDetailActivity.class)
                .putExtras(KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean("C1", "G1001"))));
        // Waits until both replies to C1, the seeded one and the new one, are loaded.
        Screens.waitFor(() -> detail.replyList.size() == 2);
        // Scrolls to the last position so the RecyclerView binds the new reply's row.
        detail.binding.xbCommentdetailRecyclerView.scrollToPosition(detail.binding.xbCommentdetailRecyclerView.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // The reply text's parent is the row, so the row's texts come in layout order.
        View row = (View) textView(root(detail), "同感").getParent();
        // The row's first five texts: author, the word 回复, the addressee, the content and the
        // sendTime stored by the backend.
        assertEquals(List.of("林晓", "回复", "陈一", "同感", replies.get(replies.size() - 1).getAsJsonObject().get("sendTime").getAsString()),
                Screens.texts(row).subList(0, 5));

        // The report screen takes the comment id as an extra and first loads its list of reasons.
        KB_XB_ReportActivity report = open(KB_XB_ReportActivity.class, new Intent(app, KB_XB_ReportActivity.class).putExtra("commentId", "C1"));
        Screens.waitFor(() -> shows(root(report), "不友善"));
        assertTrue(shows(root(report), "广告"));
        // A reason is chosen before the submit button sends the report.
        tap(root(report), "广告");
        report.findViewById(R.id.xb_report_submit).performClick();
        Screens.waitFor(() -> backend.store().collection("reports").size() > 0);
        assertEquals("C1", backend.store().collection("reports").get(0).getAsJsonObject().get("commentId").getAsString());
    }

    @Test
    public void lotteryTicketGoesToAnOnlineInvitee() throws Exception {
        // The invite list loads for the goods id LV1.
        SelectVerifyFriendActivity friends = open(SelectVerifyFriendActivity.class, new Intent(app, SelectVerifyFriendActivity.class).putExtra("goodsId", "LV1"));
        Screens.waitFor(() -> shows(root(friends), "郑先生"));
        // One invitee is left off the list.
        assertFalse(shows(root(friends), "冯女士"));
        tap(root(friends), "郑先生");
        Screens.waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The gift adds a second lotteryNumbers entry, at index 1, for the chosen invitee's
        // unionId.
        assertEquals("U20003", backend.store().collection("lotteryNumbers").get(1).getAsJsonObject().get("unionId").getAsString());
    }
}
