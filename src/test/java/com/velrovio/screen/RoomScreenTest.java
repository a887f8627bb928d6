package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloud;
import com.valdenix.net.utils.UserInfoDataManager;
import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.ui.AIIMLoginManager;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.ui.listener.AIIMLoginListener;
import com.velrovio.screen.utils.cache.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import backend.Backend;

/**
 * The room screen, started with the intent the room opener builds once the server has created the
 * room and signed the user: its tools each open and do their part, up to the refusals of the
 * RTC/IM/whiteboard stand-ins, which the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomScreenTest {
    private Backend backend;
    private Context app;
    private RoomPage room;
    private ActivityController<AISameScreenActivity> controller;
    private AISameScreenActivity screen;

    @Before
    public void openRoom() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the logged-in app binds the MQ service, before the login starts it
        AgentLogin.login(app, backend);
        room = new RoomPage();
        // the room opener's steps up to the IM login: the room is created and the user signed
        AIUserInfoBean user = new AIUserInfoBean();
        user.kxbToken = UserInfoDataManager.getInstance(app).getToken();
        AIIMLoginManager.getInstance().initHKTSdk(room.page, user.kxbToken);
        PreferenceManager.getInstance().getUserPreferences().setUserId(UserInfoDataManager.getInstance(app).getUserId());
        String[] failed = new String[1];
        RoomPage.allowNextClick();
        AIIMLoginManager.getInstance().openOnlineWorkspace(room.page, user, new AIIMLoginListener() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onFail(String module, int code, String desc) {
                failed[0] = module;
            }
        });
        Screens.waitFor(() -> failed[0] != null);
        assertNotNull(user.userSig);

        Bundle extras = new Bundle();
        extras.putParcelable("USER_INFO_INTENT", user);
        extras.putParcelable("MATERIAL_CACHE_INTENT", null);
        controller = Robolectric.buildActivity(AISameScreenActivity.class,
                new Intent(room.page, AISameScreenActivity.class).putExtras(extras)).setup();
        screen = controller.get();
        Screens.waitFor(() -> screen.confirmDialog != null);
    }

    @After
    public void closeRoom() {
        if (controller != null) {
            controller.close();
        }
        room.close();
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
        ShadowLooper.idleMainLooper(); // what logging out queued runs in this test's app
    }

    private List<String> dialogTexts() {
        Dialog dialog = screen.confirmDialog.getDialog();
        return dialog == null ? List.of() : Screens.texts(dialog.getWindow().getDecorView());
    }

    private List<String> screenTexts() {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    private static JsonObject last(JsonArray records) {
        return records.get(records.size() - 1).getAsJsonObject();
    }

    @Test
    public void joiningEndsAtTheRefusalWhichTheScreenShows() {
        assertTrue(dialogTexts().toString(), dialogTexts().stream().anyMatch(t -> t.startsWith("进入房间失败:")));
        // one seat of the server's six is the agent's
        assertEquals("邀请客户（最多5人）", ((TextView) screen.findViewById(R.id.shareWx)).getText().toString());
        assertTrue(screenTexts().toString(), screenTexts().contains("1人在线"));
    }

    @Test
    public void blankBoardOpensOverTheMaterial() {
        screen.findViewById(R.id.drawBoard).performClick();
        assertTrue(screen.findViewById(R.id.drawBoard).isSelected());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.closeNewBoard).getVisibility());
        assertTrue(screen.mBoard.getCurrentBoard() != null && !screen.mBoard.getCurrentBoard().contains("#DEFAULT"));
    }

    @Test
    public void materialPickerListsTheAgentsPictureGroupsAndShowsTheChosenOne() throws Exception {
        screen.findViewById(R.id.addH5File).performClick();
        Screens.waitFor(() -> screenTexts().contains("安心重疾险介绍"));
        assertTrue(screenTexts().toString(), screenTexts().containsAll(List.of("我的产品图", "理赔案例", "安心重疾险介绍")));
        assertFalse(screenTexts().contains("重疾理赔案例"));

        Screens.clickable(screen.getWindow().getDecorView(), "安心重疾险介绍").performClick();
        Screens.waitFor(() -> screenTexts().contains("展示给客户"));
        screen.findViewById(R.id.showForCustomer).performClick();
        Screens.waitFor(() -> backend.store().collection("roomExplains").size() > 0 && !TextUtils.isEmpty(screen.firstId));
        JsonObject explained = last(backend.store().collection("roomExplains"));
        assertEquals("PG1", explained.get("sourceId").getAsString());
        // the group's two pictures, one board each, in the board's file
        assertEquals(2, screen.mBoard.getFileBoardList(screen.firstId).size());
    }

    @Test
    public void faqListsTheHotQuestionsAndOpeningOneIsRecorded() throws Exception {
        screen.findViewById(R.id.problemRobotButton).performClick();
        Screens.waitFor(() -> screenTexts().contains("重疾险的等待期是多久？"));
        assertTrue(screenTexts().toString(), screenTexts().contains("百万医疗能报销门诊吗？"));
        assertFalse(screenTexts().contains("重疾险可以重复理赔吗？"));
        assertEquals(1, backend.store().collection("roomFaqClicks").size());
    }

    @Test
    public void recordingAudioRegistersTheRecordingAndSavesItsFile() throws Exception {
        screen.findViewById(R.id.recordAudioButton).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.recordAudioButton).isSelected());
        JsonObject audio = last(backend.store().collection("roomAudios"));
        assertEquals(String.valueOf(screen.mRoomId), audio.get("roomId").getAsString());

        screen.findViewById(R.id.recordAudioButton).performClick();
        Screens.waitFor(() -> audio.has("fileName"));
        assertTrue(audio.get("fileUrl").getAsString().endsWith(audio.get("fileName").getAsString()));
    }

    @Test
    public void settingsListTheRoomsSwitches() throws Exception {
        screen.findViewById(R.id.hktSetting).performClick();
        Screens.waitFor(() -> screenTexts().contains("全员静音"));
        assertTrue(screenTexts().toString(), screenTexts().containsAll(List.of("全员静音", "禁止客户使用画笔", "画笔粗细设置", "开启美颜")));
    }

    @Test
    public void videoGridOpensOverTheBoard() throws Exception {
        RoomPage.allowNextClick();
        screen.findViewById(R.id.openVideo).performClick();
        Screens.waitFor(() -> screenTexts().contains("返回白板"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.videoRoomLinear).getVisibility());
        assertTrue(screenTexts().contains("返回白板"));
    }

    @Test
    public void sharingTheScreenEndsAtTheCaptureRefusal() throws Exception {
        ShadowSettings.setCanDrawOverlays(true); // the user has let the app draw over others
        screen.findViewById(R.id.screenCtrl).performClick();
        Screens.waitFor(() -> screen.scrollDialog != null && screen.scrollDialog.getDialog() != null);
        screen.scrollDialog.getDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        Screens.waitFor(() -> dialogTexts().stream().anyMatch(t -> t.endsWith(String.valueOf(TRTCCloud.ERR_SCREEN_CAPTURE_START_FAIL))));
        assertTrue(dialogTexts().toString(), dialogTexts().stream().anyMatch(t -> t.endsWith(String.valueOf(TRTCCloud.ERR_SCREEN_CAPTURE_START_FAIL))));
    }

    @Test
    public void leavingDismissesTheRoomOnTheServer() throws Exception {
        screen.onBackPressed();
        Screens.waitFor(() -> dialogTexts().contains(screen.getString(R.string.exit_room_ts)));
        screen.confirmDialog.getDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        JsonObject created = last(backend.store().collection("rooms"));
        Screens.waitFor(() -> "dismissed".equals(created.get("state").getAsString()));
        assertEquals("dismissed", created.get("state").getAsString());
    }
}
