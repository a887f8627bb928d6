/*
 * Robolectric tests that check the picture viewers against a freshly started local backend. The
 * home feed's picture card and a growth course's first courseware item must each start the right
 * viewer with the picture's address in the bigImageUrl extra. The test then opens that viewer with
 * the same intent and waits for ivVisiblePoster to get a drawable. Each test logs in and binds the
 * test MQ broker first. Afterwards every recorded screen is destroyed, then the user is logged out
 * and the backend stopped. A third test checks that a bitmap handed over in memory survives
 * recreation of the viewer.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.OriginalParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.OriginalCourseDetailActivity;
import com.valdenix.mqttlib.TestBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The picture viewers: the home feed's picture card and a growth course's courseware open the seeded picture. */
@RunWith(RobolectricTestRunner.class)
public class PosterViewersTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every screen controller a test built so that stop() can tear them down; open adds to
     * it, and the recreation test adds its viewer directly.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        // Running this before the backend starts as well as after each test clears any reconnect
        // or disconnect timer an earlier test left behind.
        stopMqTimers();
        backend = Backend.start();
        AgentLogin.login(app, backend);
        TestBroker.bindMqttService(app);
    }

    @After
    public void stop() {
        // Each screen is taken down through pause, stop and destroy before logout and backend
        // shutdown.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(app);
        backend.stop();
        stopMqTimers();
    }

    /** The home's delayed MQ connect must not fire in a later test. */
    private static void stopMqTimers() {
        MqttServiceHelper mq = MqttServiceHelper.getInstance();
        // reconnectTimer is null when no connect was scheduled, so it is disposed only when
        // present.
        if (mq.reconnectTimer != null) mq.reconnectTimer.dispose();
        mq.cancelDisconnectTimer();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the screen through create, start and resume, so it is visible and ready
        // for clicks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The viewer the caller started shows its picture. */
    private void showsPicture(Class<? extends Activity> viewer, Intent started, String picture) throws Exception {
        assertEquals(viewer.getName(), started.getComponent().getClassName());
        assertEquals(picture, started.getStringExtra("bigImageUrl"));
        Activity shown = open(viewer, started);
        ImageView image = shown.findViewById(R.id.ivVisiblePoster);
        // The picture loads asynchronously from the backend address, so the test polls until the
        // view has a drawable.
        Screens.waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void theFeedsPictureCardOpensThePicture() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        MainIndexFragment tab = (MainIndexFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME);
        // The seeded feed holds three items; waiting for all of them keeps the position computed
        // below valid.
        Screens.waitFor(() -> tab.feedAdapter != null && tab.feedAdapter.getData().size() == 3);
        // Adapter positions count header views, so the third data item sits at the header count
        // plus 2; with one header that is position 3.
        int card = tab.feedAdapter.getHeaderLayoutCount() + 2;
        // A holder exists only for bound rows, so the list scrolls first and the test waits for
        // the card to be bound.
        tab.binding.rvIndexFragment.scrollToPosition(card);
        Screens.waitFor(() -> tab.binding.rvIndexFragment.findViewHolderForAdapterPosition(card) != null);
        tab.binding.rvIndexFragment.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.ivFirstPoster).performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it
        // for the checks.
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        showsPicture(FeedPosterShowActivity.class, shadowOf(home).getNextStartedActivity(), backend.baseUrl() + "files/poster2");
    }

    @Test
    public void aGrowthCoursesCoursewareOpensInThePictureViewer() throws Exception {
        OriginalParamsBean params = new OriginalParamsBean();
        // The backend is expected to serve course1 as the first courseware item of GC1.
        params.goodsId = "GC1";
        OriginalCourseDetailActivity course = open(OriginalCourseDetailActivity.class, OriginalCourseDetailActivity.newIntent(app, params));
        RecyclerView ware = course.findViewById(R.id.rvFileImage);
        Screens.waitFor(() -> ware.findViewHolderForAdapterPosition(0) != null);
        ware.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        showsPicture(EduPosterShowActivity.class, shadowOf(course).getNextStartedActivity(), backend.baseUrl() + "files/course1");
    }

    @Test
    public void aPictureHandedOverWithoutAnAddressStaysWhenTheViewerIsRecreated() {
        // The intent has no bigImageUrl, so the viewer must take its picture from this 10 by 10
        // bitmap held in memory.
        MemorySaveManager.getInstance().bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ActivityController<EduPosterShowActivity> viewer = Robolectric.buildActivity(EduPosterShowActivity.class, new Intent(app, EduPosterShowActivity.class)).setup();
        opened.add(viewer);
        // the device turned: the screen is made again and shows the same picture
        viewer.recreate();
        // A missing drawable or one that is not a bitmap drawable fails here with an exception
        // rather than an assertion message.
        assertNotNull(((BitmapDrawable) ((ImageView) viewer.get().findViewById(R.id.ivVisiblePoster)).getDrawable()).getBitmap());
    }
}
