/*
 * Checks the page bridge's "open workspace" call against the in-process Backend. In setup, the
 * backend starts, the MQ service is bound, the agent logs in and a RoomPage is built; teardown
 * undoes these in reverse order. With no open room, the bridge has the server create one and
 * answers the page through a javascript callback. It then starts the room screen. With an open
 * room already stored for the user, the bridge shows a confirm dialog, and cancelling it has the
 * server mark that room dismissed. Tests edit the backend store's JSON collections directly to set
 * what the server answers.
 */
package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;
import com.google.gson.JsonObject;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** The page's "open workspace": the server creates the agent's room and signs the user, who logs in and enters the room screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenRoomTest {
    /**
     * Started anew for each test; its store holds the rooms the checks read.
     */
    private Backend backend;
    private Context app;
    /**
     * The web page with its bridge and the screens built from it; closing it closes them all.
     */
    private RoomPage room;

    @Before
    public void logIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the logged-in app binds the MQ service, before the login starts it
        // Login needs the running backend and the bound MQ service, so it follows both.
        AgentLogin.login(app, backend);
        room = new RoomPage();
    }

    @After
    public void logOut() {
        // Screens close first, before the manager is reset and the backend they talk to is
        // stopped.
        room.close();
        // The manager is reached through getInstance(), not held by the test, so it is reset here
        // so the next test starts from an uninitialised one.
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
        ShadowLooper.idleMainLooper(); // what logging out queued runs in this test's app
    }

    @Test
    public void workspaceCreatesTheRoomAndOpensIt() throws Exception {
        // The bridge drops clicks that come too soon after the last one; zeroing the static time
        // keeps another test's click from blocking this one.
        RoomPage.allowNextClick();
        // The last argument names the page function that the bridge calls with its answer.
        room.kb.openOnlineWorkspace("{\"teamId\":\"undefined\"}", 0, "onWorkspace");
        // String.valueOf turns a null script into "null", so the wait stays false instead of
        // throwing before any script has run.
        Screens.waitFor(() -> String.valueOf(room.lastScript()).startsWith("javascript:onWorkspace"));

        assertEquals("javascript:onWorkspace(\"1\")", room.lastScript());
        // Exactly one room: the call must not create a duplicate.
        assertEquals(1, backend.store().collection("rooms").size());
        JsonObject created = backend.store().collection("rooms").get(0).getAsJsonObject();
        // The same user id that the second test seeds for its already open room.
        assertEquals("10001", created.get("userId").getAsString());
        assertEquals("open", created.get("state").getAsString());
        // RoomPage cleared the page's earlier started intents when it was built, so the next one
        // is the intent that this call started.
        assertEquals(AISameScreenActivity.class.getName(), shadowOf(room.page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenRoomIsOfferedAndCanBeDismissed() throws Exception {
        // This object is added to the store and read again later, so the backend's dismissal must
        // change it in place for the later wait to end.
        JsonObject open = new JsonObject();
        open.addProperty("id", 4321);
        open.addProperty("userId", "10001");
        open.addProperty("state", "open");
        backend.store().collection("rooms").add(open);

        RoomPage.allowNextClick();
        // No teamId here; the stored open room is what makes the bridge ask instead of create.
        room.kb.openOnlineWorkspace("{}", 0, "onWorkspace");
        // The dialog arrives as a fragment, so the wait polls the page's fragment manager until
        // one is attached.
        Screens.waitFor(() -> room.page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AIConfirmDialog));
        AIConfirmDialog ask = (AIConfirmDialog) room.page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AIConfirmDialog).findFirst().get();
        View dialog = ask.getDialog().getWindow().getDecorView();
        // On failure, the message lists every text in the dialog.
        assertTrue(Screens.texts(dialog).toString(), Screens.texts(dialog).contains("存在未解散的房间是否进入？"));

        // Cancel means "do not enter"; the stored room should be dismissed.
        dialog.findViewById(R.id.cancel).performClick();
        Screens.waitFor(() -> "dismissed".equals(open.get("state").getAsString()));
        assertEquals("dismissed", open.get("state").getAsString());
        // Still one room: declining does not create a new one.
        assertEquals(1, backend.store().collection("rooms").size());
    }
}
