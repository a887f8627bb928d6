/*
 * Tests the room screen against the in-process Backend. Setup logs in, opens the workspace through
 * the page bridge and builds the AISameScreenActivity that the page started. It then waits until
 * the screen's board history is synced, and teardown undoes all of this in reverse. Each test
 * clicks a tool and checks two things. The first is the texts gathered from the screen's or a
 * dialog's views. The second is the records the backend stored, such as rooms, roomExplains,
 * roomAudios and roomFaqClicks. Tests edit the store's JSON collections, the token or the granted
 * permissions to change what the server or system answers, and they poll changes with
 * Screens.waitFor.
 */
package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrovio.screen.base.PermissionUtils;
import com.velrovio.screen.ui.AIIMLoginManager;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.utils.cache.base.IUserPreferences;
import com.velrovio.screen.view.AIProgressBarItem_V2;
import com.velrovio.screen.view.AISwitch;
import com.velrovio.screen.view.dialog.view.AILoadingDialog;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The room screen, opened from the page's "open workspace": the server creates the room and signs the
 * user, who logs in, creates the room's group and enters it; its tools each open and do their part.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomScreenTest {
    private Backend backend;
    private Context app;
    private RoomPage room;
    /**
     * Set in setup from the intent the page started; every test works on this instance.
     */
    private AISameScreenActivity screen;

    @Before
    public void openRoom() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the logged-in app binds the MQ service, before the login starts it
        AgentLogin.login(app, backend);
        room = new RoomPage();
        // Zeroes the bridge's static click time so a click from another test does not block the
        // open.
        RoomPage.allowNextClick();
        room.kb.openOnlineWorkspace("{\"teamId\":\"undefined\"}", 0, "onWorkspace");
        Screens.waitFor(() -> String.valueOf(room.lastScript()).startsWith("javascript:onWorkspace"));
        // The page callback is checked before the screen is built, so a failed room creation fails
        // here and not in the screen.
        assertEquals("javascript:onWorkspace(\"1\")", room.lastScript());
        // open() idles the main looper, checks that the started intent names this class, builds
        // the activity with setup() and registers it so RoomPage.close() closes it.
        screen = room.open(room.page, AISameScreenActivity.class);
        // Tests start only after the board's history sync, so board state is loaded before any
        // click.
        Screens.waitFor(() -> screen.mHistoryDataSyncCompleted);
    }

    @After
    public void closeRoom() {
        room.close();
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
        ShadowLooper.idleMainLooper(); // what logging out queued runs in this test's app
    }

    private List<String> dialogTexts() {
        // Returns an empty list while the dialog fragment has no dialog, so waits can call
        // contains before it appears.
        Dialog dialog = screen.confirmDialog.getDialog();
        return dialog == null ? List.of() : Screens.texts(dialog.getWindow().getDecorView());
    }

    private List<String> screenTexts() {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    private static JsonObject last(JsonArray records) {
        // Reads the newest record; on an empty collection JsonArray.get throws an index error.
        return records.get(records.size() - 1).getAsJsonObject();
    }

    @Test
    public void theAgentIsInTheRoomWithItsBoard() {
        // Entering a fresh room shows no confirm dialog.
        assertNull(screen.confirmDialog);
        // one seat of the server's six is the agent's
        assertEquals("邀请客户（最多5人）", ((TextView) screen.findViewById(R.id.shareWx)).getText().toString());
        assertTrue(screenTexts().toString(), screenTexts().contains("1人在线"));
        // A parent means the board's render view has been added to the layout.
        assertNotNull(screen.mBoard.getBoardRenderView().getParent());
    }

    @Test
    public void blankBoardOpensOverTheMaterial() {
        screen.findViewById(R.id.drawBoard).performClick();
        assertTrue(screen.findViewById(R.id.drawBoard).isSelected());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.closeNewBoard).getVisibility());
        // A new board is opened rather than the default one, whose id contains "#DEFAULT".
        assertTrue(screen.mBoard.getCurrentBoard() != null && !screen.mBoard.getCurrentBoard().contains("#DEFAULT"));
    }

    @Test
    public void materialPickerListsTheAgentsPictureGroupsAndShowsTheChosenOne() throws Exception {
        screen.findViewById(R.id.addH5File).performClick();
        Screens.waitFor(() -> screenTexts().contains("安心重疾险介绍"));
        assertTrue(screenTexts().toString(), screenTexts().containsAll(List.of("我的产品图", "理赔案例", "安心重疾险介绍")));
        assertFalse(screenTexts().contains("重疾理赔案例"));

        // Screens.clickable returns a clickable view for the text, which gets the click.
        Screens.clickable(screen.getWindow().getDecorView(), "安心重疾险介绍").performClick();
        Screens.waitFor(() -> screenTexts().contains("展示给客户"));
        screen.findViewById(R.id.showForCustomer).performClick();
        // Both the server record and the board file id firstId must exist before the board's files
        // are read.
        Screens.waitFor(() -> backend.store().collection("roomExplains").size() > 0 && !TextUtils.isEmpty(screen.firstId));
        JsonObject explained = last(backend.store().collection("roomExplains"));
        // The explained group is PG1, the group that the click chose.
        assertEquals("PG1", explained.get("sourceId").getAsString());
        // the group's two pictures, one board each, in the board's file
        assertEquals(2, screen.mBoard.getFileBoardList(screen.firstId).size());
    }

    @Test
    public void aSavedGroupComesBackWithItsTextWhenTheBoardsHistoryIsSynced() throws Exception {
        screen.findViewById(R.id.addH5File).performClick();
        Screens.waitFor(() -> screenTexts().contains("安心重疾险介绍"));
        Screens.clickable(screen.getWindow().getDecorView(), "安心重疾险介绍").performClick();
        Screens.waitFor(() -> screenTexts().contains("展示给客户"));
        screen.findViewById(R.id.showForCustomer).performClick();
        // The saved board text is written to preferences asynchronously; waiting for it makes sure
        // there is something saved to restore later.
        Screens.waitFor(() -> !TextUtils.isEmpty(PreferenceManager.getInstance().getKxbDataPreference().getJson("KXBHKT_SaveBoardText")));
        screen.addImageFiles(screen.firstId); // as the board's report of the group's boards does
        TextView idea = screen.findViewById(R.id.ideaText);
        // The group's text shown for its first board.
        assertEquals("保障范围", idea.getText().toString());

        // as when the host joins the room again: the board shows the group, which the screen has only as saved
        ReflectionHelpers.setField(screen, "fileMaterials", new ArrayMap<>());
        // Cleared, so the next check can pass only if the sync fills it again from the saved text.
        idea.setText("");
        // The sync callback is called directly, as the board would call it.
        screen.onTEBHistoryDataSyncCompleted();
        // Advances the main looper's clock by 100 ms, so posts due within that time run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("保障范围", idea.getText().toString());
    }

    @Test
    public void theLoadingSpinnerTurnsAgainWhenTheAppComesBack() throws Exception {
        AIIMLoginManager.getInstance().showLoading(screen); // as rotating a picture does
        // The loading dialog is a fragment; idling lets its transaction commit so it can be found.
        ShadowLooper.idleMainLooper();
        AILoadingDialog loading = (AILoadingDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AILoadingDialog).findFirst().get();
        AIProgressBarItem_V2 spinner = loading.getDialog().findViewById(R.id.loading_view);
        assertTrue(spinner.isRunning());

        // pause, stop, restart, start and resume on this screen's own controller.
        room.leaveAndReturn(screen);
        // The same spinner view must be running again after the resume.
        assertTrue(spinner.isRunning());
    }

    @Test
    public void refreshingPictureGroupsTheServerNoLongerHasShowsNoData() throws Exception {
        screen.findViewById(R.id.addH5File).performClick();
        Screens.waitFor(() -> screenTexts().contains("安心重疾险介绍"));
        backend.store().collection("pictureGroups").remove(0); // the agent deleted the category's only group elsewhere

        // the user pulls the list down to refresh it
        AIXRecyclerView list = screen.findViewById(R.id.materialRecyclerView);
        // All four events share down time now. The finger goes down at y=20 and drags 400 px
        // downward over 150 ms, which is a pull from the top of the list.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 220, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, 420, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 50, 420, 0));
        // Once the refresh returns no groups, the list shows the no-data text in place of the old
        // entries.
        Screens.waitFor(() -> screenTexts().contains(screen.getString(R.string.no_data_ts)));
        assertTrue(screenTexts().toString(), screenTexts().contains(screen.getString(R.string.no_data_ts)));
        assertFalse(screenTexts().contains("安心重疾险介绍"));
    }

    @Test
    public void pictureGroupsLoadMoreAfterALoadMoreWasRefused() throws Exception {
        JsonArray groups = backend.store().collection("pictureGroups");
        for (int i = 1; i <= 10; i++) {
            // deepCopy gives each new group its own object, so setting its id and title leaves the
            // first group alone.
            JsonObject group = groups.get(0).getAsJsonObject().deepCopy();
            group.addProperty("id", "PGX" + i);
            group.addProperty("title", "产品图" + i);
            groups.add(group);
        } // eleven groups in the agent's first category: a page of ten and one of one
        screen.findViewById(R.id.addH5File).performClick();
        Screens.waitFor(() -> screenTexts().contains("安心重疾险介绍"));
        AIXRecyclerView list = screen.findViewById(R.id.materialRecyclerView);
        // 12 = ten groups, one header row and one footer row.
        assertEquals(10 + 2, list.getAdapter().getItemCount()); // the first page, between the list's header and footer

        // the session lapses while the user scrolls to the end: the next page is refused
        IUserPreferences prefs = PreferenceManager.getInstance().getUserPreferences();
        // Kept so the real token can be put back after the refused page.
        String token = prefs.getKxbToken();
        prefs.setKxbToken("lapsed");
        // The backend's request count before scrolling; a higher count later shows the page
        // request was sent.
        int asked = backend.requests();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the scroll lay out before the list checks whether its end is visible.
        ShadowLooper.idleMainLooper();
        // Called directly, as a settled scroll would call it, so the list runs its load-more
        // check.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(screenTexts().toString(), screenTexts().contains(screen.getString(R.string.loading_msg)));
        // Both must hold: the refused request reached the server, and the list then stopped
        // showing the loading text.
        Screens.waitFor(() -> backend.requests() > asked && !screenTexts().contains(screen.getString(R.string.loading_msg)));

        // signed in again, the user scrolls to the end once more and gets the last page
        prefs.setKxbToken(token);
        // The list is still at its end, so a settled scroll alone must ask for the page again.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 13 = eleven groups, one header row and one footer row.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 11 + 2);
        assertEquals(11 + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowMovedInAListsAdapterMovesBelowTheListsHeader() {
        // Built bare, on its own, to test only its adapter wrapping.
        AIXRecyclerView list = new AIXRecyclerView(screen);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(screen)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three plain rows are enough to move the first row to the end.
                return 3;
            }
        };
        list.setAdapter(rows);
        List<String> moves = new ArrayList<>();
        // list.getAdapter() returns the list's wrapping adapter, so the observer sees positions as
        // the list shows them.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                moves.add(fromPosition + "->" + toPosition);
            }
        });

        rows.notifyItemMoved(0, 2); // the first row becomes the last
        // Inner positions 0 and 2 become 1 and 3, because the header takes position 0 of the
        // wrapping adapter.
        assertEquals(List.of("1->3"), moves);
    }

    @Test
    public void faqListsTheHotQuestionsAndOpeningOneIsRecorded() throws Exception {
        screen.findViewById(R.id.problemRobotButton).performClick();
        // The hot questions come from the server, so the wait covers the request.
        Screens.waitFor(() -> screenTexts().contains("重疾险的等待期是多久？"));
        assertTrue(screenTexts().toString(), screenTexts().contains("百万医疗能报销门诊吗？"));
        assertFalse(screenTexts().contains("重疾险可以重复理赔吗？"));
        // Opening the FAQ list records exactly one click on the server.
        assertEquals(1, backend.store().collection("roomFaqClicks").size());
    }

    @Test
    public void recordingAudioRegistersTheRecordingAndSavesItsFile() throws Exception {
        screen.findViewById(R.id.recordAudioButton).performClick();
        // The button is selected only once the recording has started.
        Screens.waitFor(() -> screen.findViewById(R.id.recordAudioButton).isSelected());
        JsonObject audio = last(backend.store().collection("roomAudios"));
        // The recording is registered for this screen's room.
        assertEquals(String.valueOf(screen.mRoomId), audio.get("roomId").getAsString());
        long started = System.nanoTime();
        Screens.waitFor(() -> System.nanoTime() - started > 1_000_000_000L); // a second of the room's sound

        screen.findViewById(R.id.recordAudioButton).performClick();
        // The stop writes the file name into the same stored record, which this wait polls.
        Screens.waitFor(() -> audio.has("fileName"));
        // In this setup fileUrl is a local path to the recorded file.
        File file = new File(audio.get("fileUrl").getAsString());
        assertEquals(audio.get("fileName").getAsString(), file.getName());
        // the microphone's second as AAC frames of 1024 samples at 48 kHz, each with its ADTS header
        byte[] sound = Files.readAllBytes(file.toPath());
        // 48000 / 1024 ≈ 46.9 frames in a second, and 46 × 7-byte headers = 322 bytes, so the file
        // must be larger than the headers alone.
        assertTrue(sound.length + " bytes", sound.length > 46 * 7);
        // & 0xFF turns each signed byte into 0..255 before combining. 0xFF,0xF1 gives 0xFFF1: the
        // 12-bit ADTS sync word, MPEG-4 and no CRC.
        assertEquals(0xFFF1, (sound[0] & 0xFF) << 8 | (sound[1] & 0xFF));
    }

    @Test
    public void aRecordingTheServerRefusedCanBeStartedAgain() throws Exception {
        // The room that setup created is the newest in the collection.
        JsonObject created = last(backend.store().collection("rooms"));
        created.addProperty("state", "dismissed"); // the server refuses to register a recording for the room
        // Counts only the toasts from this click.
        ShadowToast.reset();
        screen.findViewById(R.id.recordAudioButton).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0); // the refusal is shown
        // After the refusal the button is not left selected, so it can be clicked again.
        assertFalse(screen.findViewById(R.id.recordAudioButton).isSelected());

        created.addProperty("state", "open");
        screen.findViewById(R.id.recordAudioButton).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.recordAudioButton).isSelected());
        assertTrue(screen.findViewById(R.id.recordAudioButton).isSelected());
        // One record: the refused attempt stored none.
        assertEquals(1, backend.store().collection("roomAudios").size());
    }

    @Test
    public void settingsListTheRoomsSwitches() throws Exception {
        screen.findViewById(R.id.hktSetting).performClick();
        Screens.waitFor(() -> screenTexts().contains("全员静音"));
        assertTrue(screenTexts().toString(), screenTexts().containsAll(List.of("全员静音", "禁止客户使用画笔", "画笔粗细设置", "开启美颜")));
    }

    @Test
    public void cancellingMuteAllLeavesItOffWhenTheSettingsOpenAgain() throws Exception {
        screen.findViewById(R.id.hktSetting).performClick();
        Screens.waitFor(() -> screenTexts().contains("全员静音"));
        RecyclerView rows = screen.findViewById(R.id.settingRecycleView);
        // Row 0 is "全员静音"; turning it on asks for confirmation first.
        rows.getChildAt(0).findViewById(R.id.mute_switch).performClick();
        Screens.waitFor(() -> confirmDialogShown() != null);
        confirmDialogShown().getDialog().getWindow().getDecorView().findViewById(R.id.cancel).performClick();
        // Waits until no confirm dialog is showing, so the close and reopen happen after the
        // cancel is handled.
        Screens.waitFor(() -> confirmDialogShown() == null);

        screen.findViewById(R.id.top_back).performClick();
        screen.findViewById(R.id.hktSetting).performClick();
        Screens.waitFor(() -> screenTexts().contains("全员静音"));
        // rows was looked up before the settings closed; reading it again relies on the screen
        // reusing the same view when the settings reopen.
        AISwitch muteAll = rows.getChildAt(0).findViewById(R.id.mute_switch);
        assertFalse(muteAll.isChecked());
    }

    @Test
    public void beautyRefusedForWantOfTheCameraStaysOffWhenTheSettingsOpenAgain() throws Exception {
        // With the camera denied, turning beauty on must not stick.
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.hktSetting).performClick();
        Screens.waitFor(() -> screenTexts().contains("开启美颜"));
        RecyclerView rows = screen.findViewById(R.id.settingRecycleView);
        // Row 3 is "开启美颜", in the order the settings test lists the switches.
        rows.getChildAt(3).findViewById(R.id.mute_switch).performClick();
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.top_back).performClick();
        screen.findViewById(R.id.hktSetting).performClick();
        Screens.waitFor(() -> screenTexts().contains("开启美颜"));
        AISwitch beauty = rows.getChildAt(3).findViewById(R.id.mute_switch);
        assertFalse(beauty.isChecked());
        // The beauty controls stay hidden along with the unchecked switch.
        assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.beauty_set).getVisibility());
    }

    @Test
    public void aRefusedBluetoothPermissionIsNotTakenAsGranted() {
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // An array, so the lambda can record whether the granted callback ran.
        boolean[] granted = {false};
        // Returns false while the permission is missing, since it must then be requested.
        assertFalse(screen.requestBluetoothPermissions(() -> granted[0] = true));
        // Delivers the system's denial for the Bluetooth request.
        screen.onRequestPermissionsResult(PermissionUtils.REQUEST_BLUETOOTH_CODE, PermissionUtils.BLUETOOTH_CONTACT,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Runs anything the result posted, so a late callback would still be caught.
        ShadowLooper.idleMainLooper();
        assertFalse(granted[0]);
    }

    private AIConfirmDialog confirmDialogShown() {
        // Only a dialog that exists and is showing counts, so a dismissed fragment still attached
        // gives null.
        return (AIConfirmDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AIConfirmDialog && ((AIConfirmDialog) f).getDialog() != null
                        && ((AIConfirmDialog) f).getDialog().isShowing())
                .findFirst().orElse(null);
    }

    @Test
    public void videoGridOpensOverTheBoard() throws Exception {
        // Opening video goes through the same static click guard as the bridge.
        RoomPage.allowNextClick();
        screen.findViewById(R.id.openVideo).performClick();
        Screens.waitFor(() -> screenTexts().contains("返回白板"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.videoRoomLinear).getVisibility());
        assertTrue(screenTexts().contains("返回白板"));
    }

    @Test
    public void sharingTheScreenStartsAndStops() throws Exception {
        ShadowSettings.setCanDrawOverlays(true); // the user has let the app draw over others
        screen.findViewById(R.id.screenCtrl).performClick();
        Screens.waitFor(() -> screen.scrollDialog != null && screen.scrollDialog.getDialog() != null);
        // Confirming the prompt starts the share.
        screen.scrollDialog.getDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        Screens.waitFor(() -> screen.shareScreenBackground.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.shareScreenBackground.getVisibility());

        // the floating control's stop
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // Searches every view held by the window manager for the floating control's stop button;
        // get() throws if it was never added.
        windows.getViews().stream().map(v -> (View) v.findViewById(R.id.stopShareScreen)).filter(v -> v != null).findFirst().get().performClick();
        Screens.waitFor(() -> screen.shareScreenBackground.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.shareScreenBackground.getVisibility());
    }

    @Test
    public void aBrokenShareEndsWhenItsFailureIsConfirmed() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.screenCtrl).performClick();
        Screens.waitFor(() -> screen.scrollDialog != null && screen.scrollDialog.getDialog() != null);
        screen.scrollDialog.getDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        Screens.waitFor(() -> screen.shareScreenBackground.getVisibility() == View.VISIBLE);

        // the SDK reports that the screen share broke; the user confirms the failure
        TRTCCloudListener sdk = ReflectionHelpers.getField(screen.mTrtcCloud, "listener");
        sdk.onError(-1309, "screen share error", null);
        // String plus int appends the code, with its minus sign, after the label.
        String failure = screen.getString(R.string.share_screen_fail) + " " + screen.getString(R.string.error_code) + -1309;
        // The failure is shown in a confirm dialog, whose texts must include that message.
        Screens.waitFor(() -> screen.confirmDialog != null && dialogTexts().contains(failure));
        screen.confirmDialog.getDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        Screens.waitFor(() -> screen.shareScreenBackground.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.shareScreenBackground.getVisibility());
    }

    @Test
    public void leavingDismissesTheRoomOnTheServer() throws Exception {
        // Back does not leave at once; it first asks with the exit prompt.
        screen.onBackPressed();
        Screens.waitFor(() -> dialogTexts().contains(screen.getString(R.string.exit_room_ts)));
        screen.confirmDialog.getDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        // The room that setup created, read after the confirm so its later state can be checked.
        JsonObject created = last(backend.store().collection("rooms"));
        Screens.waitFor(() -> screen.isFinishing());
        // Leaving marks the room dismissed on the server.
        assertEquals("dismissed", created.get("state").getAsString());
    }
}
