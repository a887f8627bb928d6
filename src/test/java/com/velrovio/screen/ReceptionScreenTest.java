package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AIReceptionRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.Backend;

/** The page opens the welcome screen for a picture group; it shows the group's pictures from the server. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionScreenTest {
    private Backend backend;
    private Context app;
    private RoomPage room;

    @Before
    public void logIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the logged-in app binds the MQ service, before the login starts it
        AgentLogin.login(app, backend);
        room = new RoomPage();
    }

    @After
    public void logOut() {
        room.close();
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
        ShadowLooper.idleMainLooper(); // what logging out queued runs in this test's app
    }

    @Test
    public void welcomeScreenShowsTheGroupsPictures() throws Exception {
        room.kb.openKxbReception("{\"pageSourceId\":\"PG1\"}", "");
        AIReceptionRoomActivity welcome = room.open(room.page, AIReceptionRoomActivity.class);
        ViewPager2 pager = welcome.findViewById(R.id.viewPager);
        Screens.waitFor(() -> pager.getAdapter() != null);

        // PG1's two pictures, one page each
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    @Test
    public void turningThePhoneDuringTheNoticesCountdownKeepsTheScreen() throws Exception {
        room.kb.openKxbReception("{\"pageSourceId\":\"PG1\"}", "");
        AIReceptionRoomActivity welcome = room.open(room.page, AIReceptionRoomActivity.class);
        // the notice's confirm counts down five seconds; the phone is turned a second in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AIReceptionRoomActivity turned = room.turn(welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        TextView confirm = turned.confirmDialog.getDialog().findViewById(R.id.confirm);
        assertTrue(confirm.isEnabled());
        assertEquals(turned.getString(R.string.know_str), confirm.getText().toString());
    }
}
