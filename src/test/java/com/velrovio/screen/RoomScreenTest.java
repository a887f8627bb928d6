package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.android.controller.ActivityController;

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
        AgentLogin.login(app, backend);
        room = new RoomPage();
        // the room opener's steps up to the IM login: the room is created and the user signed
        AIUserInfoBean user = new AIUserInfoBean();
        user.kxbToken = UserInfoDataManager.getInstance(app).getToken();
        AIIMLoginManager.getInstance().initHKTSdk(room.page, user.kxbToken);
        PreferenceManager.getInstance().getUserPreferences().setUserId(UserInfoDataManager.getInstance(app).getUserId());
        String[] failed = new String[1];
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
        controller.close();
        room.close();
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
    }

    private List<String> dialogTexts() {
        return Screens.texts(screen.confirmDialog.getDialog().getWindow().getDecorView());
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
        assertTrue(screenTexts().toString(), screenTexts().contains("邀请客户（最多5人）"));
    }

    @Test
    public void materialPickerListsTheAgentsPictureGroupsAndShowsTheChosenOne() throws Exception {
        screen.findViewById(R.id.addH5File).performClick();
        Screens.waitFor(() -> screenTexts().contains("安心重疾险介绍"));
        assertTrue(screenTexts().toString(), screenTexts().containsAll(List.of("我的产品图", "理赔案例", "安心重疾险介绍")));
        assertFalse(screenTexts().contains("重疾理赔案例"));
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
        Screens.waitFor(() -> backend.store().collection("roomAudios").size() == 1);
        JsonObject audio = last(backend.store().collection("roomAudios"));
        assertEquals(String.valueOf(screen.mRoomId), audio.get("roomId").getAsString());

        screen.findViewById(R.id.recordAudioButton).performClick();
        Screens.waitFor(() -> audio.has("fileName"));
        assertTrue(audio.get("fileUrl").getAsString().endsWith(audio.get("fileName").getAsString()));
    }

    @Test
    public void sharingTheScreenEndsAtTheCaptureRefusal() throws Exception {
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
