package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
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

/** Practice: the list opens a script's detail; a past session's report shows its scores. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(app);
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aScriptFromTheListShowsItsDetailAndThePastSessionsReport() throws Exception {
        PracticeListActivity practices = open(PracticeListActivity.class, new Intent(app, PracticeListActivity.class));
        tapRow(practices.findViewById(R.id.rvPracticeList), 0);
        Intent next = shadowOf(practices).getNextStartedActivity();
        assertEquals(PracticeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("recordId"));

        PracticeInfoActivity info = open(PracticeInfoActivity.class, next);
        Screens.waitFor(() -> info.headerBinding != null && Screens.texts(info.headerBinding.getRoot()).contains("开场白练习"));
        List<String> header = Screens.texts(info.headerBinding.getRoot());
        assertTrue(header.toString(), header.containsAll(List.of("开场白练习", "练习初次拜访的开场白")));

        // the report of the agent's seeded session, opened with the extras a record row gives it
        Intent report = new Intent(app, PracticeReportActivity.class).putExtra("recordId", "S1").putExtra("practiceId", "PR1");
        PracticeReportActivity scores = open(PracticeReportActivity.class, report);
        Screens.waitFor(() -> Screens.texts(scores.getWindow().getDecorView()).contains("82"));
        assertTrue(Screens.texts(scores.getWindow().getDecorView()).contains("82"));
    }
}
