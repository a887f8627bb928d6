package com.ValdeNix.InsuranceForAndroid.cloud.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.RemoteRecordActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.mqttlib.service.MqttService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

/**
 * The remote recording as the order page starts it (kbAndroid.kbcStartRecord with the meeting's JSON), the insured
 * taking part from a device of their own (a second IM and RTC client): IM login, the room, the self-check, the steps
 * the insured answers, 完成双录, the sign status and the upload of the recording with every step as its tracks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn to target/screenshots
public class RemoteRecordTest {

    private Backend backend;
    private ActivityController<RemoteRecordActivityV2> controller;
    private ActivityController<RecordUploadActivity> uploadScreen;
    private JsonObject meeting; // the seed's meeting MT1, which the order page hands to the recording
    private V2TIMManager insured; // the insured's phone: a second IM client

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
        RecordingDevice.install();
    }

    @After
    public void stopBackend() throws Exception {
        if (uploadScreen != null) {
            uploadScreen.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy(); // the screen leaves: its recorder and capture threads stop
        }
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
        RecordingDevice.clearFileProviderRoots(); // the upload screen shared the recording through the provider
    }

    @Test
    public void insuredAnswersEveryStepAndTheRecordingIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SimpleDateFormat clock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long began = clock.parse(clock.format(new Date())).getTime(); // to the second, as the app stamps the recording's start
        RemoteRecordActivityV2 activity = startFromTheOrderPage();
        ShadowActivity shadow = shadowOf(activity);

        // The app logs in to IM and enters the room (the agent counts as one who is in), then checks the device.
        Screens.waitFor(() -> activity.readyCount == 1);
        assertEquals(1, activity.readyCount);
        Screens.waitFor(() -> activity.binding.tvQualified.getText().toString().endsWith("合格"));
        assertEquals("合格", activity.binding.tvQualified.getText().toString());
        Screens.assertShown(activity.binding.rlRecordBefore, "获取定位信息成功");

        // The insured's phone: logs in, joins the meeting's group and room, and answers the steps the app has read out.
        String[] agentAddress = new String[1]; // the agent's position, as the insured's phone receives it (4)
        insuredJoins(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                JsonObject said = JsonParser.parseString(text).getAsJsonObject();
                String type = said.get("msgType").getAsString(), step = said.get("stepId").getAsString();
                if (type.equals("4")) agentAddress[0] = said.getAsJsonObject("signUser").get("dataContent").getAsString();
                // a step shown: the insured's phone shows it too (2); its text read out: says 是本人 (13) / has read (15)
                String answer = type.equals("1") ? "2" : !type.equals("6") ? null : step.equals("RM1") ? "13" : step.equals("RM2") ? "15" : null;
                if (answer != null) say(answer, step, "是本人");
            }
        });
        Screens.waitFor(() -> activity.readyCount == 2);
        // The insured's phone sends its position (5); the agent's comes back (4), the one the agent's tile shows.
        say("5", "", "北京市朝阳区建国门外大街1号");
        Screens.waitFor(() -> agentAddress[0] != null);
        assertEquals("上海市浦东新区世纪大道100号", agentAddress[0]);

        // 开始双录 once both are in: the steps run as the insured answers them, up to the last, which 完成双录 ends.
        Screens.waitFor(() -> activity.binding.tvStartRecordVideo.isShown());
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvStartRecordVideo.performClick();
        Screens.waitFor(() -> activity.currentStepIndex == 1);
        Screens.assertShown(activity.recorderInfos.get(0).recorderView, "上海市浦东新区世纪大道100号");
        ScreenRecordTest.draw("remote-record", activity.getWindow().getDecorView());
        Screens.waitFor(() -> activity.binding.tvFinishRecord.isShown());
        assertEquals(2, activity.currentStepIndex);
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvFinishRecord.performClick();
        Screens.waitFor(activity::isFinishing);
        Intent upload = shadow.getNextStartedActivity();
        assertEquals(RecordUploadActivity.class.getName(), upload.getComponent().getClassName());

        // The upload screen sends the recording (the order's MP4) with the three steps as its tracks.
        File mp4 = new File(PartStorageUtil.getDoubleRecordFile(app, "PO20240701003", "PA1"), "PO20240701003.mp4");
        assertTrue("no recording written", mp4.length() > 0);
        uploadScreen = Robolectric.buildActivity(RecordUploadActivity.class, upload).setup();
        View cover = uploadScreen.get().findViewById(R.id.llLoadVideo);
        Screens.waitFor(() -> cover.getVisibility() != View.VISIBLE);
        FastClickBlockUtil.lastClickTime = 0;
        uploadScreen.get().findViewById(R.id.tvUploadVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog mobileData = ShadowDialog.getLatestDialog();
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(mobileData.getWindow().getDecorView(), "继续上传").performClick();
        Screens.waitFor(() -> backend.store().collection("recordFiles").size() > 0);
        JsonObject saved = backend.store().collection("recordFiles").get(0).getAsJsonObject();
        assertTrue("file/save's startTime: " + saved.get("startTime"),
                saved.has("startTime") && clock.parse(saved.get("startTime").getAsString()).getTime() >= began);
        List<String> tracks = new ArrayList<>();
        for (JsonElement track : saved.getAsJsonArray("trackList")) {
            tracks.add(track.getAsJsonObject().get("title").getAsString());
        }
        assertEquals(Arrays.asList("身份确认", "条款阅读", "双录结束"), tracks);
    }

    @Test
    public void aWrongAnswerFailsAndAfterContinueTheRightOneMovesOn() throws Exception {
        RemoteRecordActivityV2 activity = startFromTheOrderPage();
        Screens.waitFor(() -> activity.readyCount == 1);

        // The insured's phone: shows each step (2) and says 我再想想 once the first is read out (13 after 6); its later
        // answers come once the app has asked again (8) and listens.
        List<String> heard = new CopyOnWriteArrayList<>();
        insuredJoins(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                JsonObject said = JsonParser.parseString(text).getAsJsonObject();
                String type = said.get("msgType").getAsString(), step = said.get("stepId").getAsString();
                heard.add(type);
                if (type.equals("1") || type.equals("6") && !heard.contains("7")) say(type.equals("1") ? "2" : "13", step, "我再想想");
            }
        });
        Screens.waitFor(() -> activity.binding.tvStartRecordVideo.isShown());
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvStartRecordVideo.performClick();

        // Wrong: 语音识别失败 with 继续识别 / 跳过; 继续识别 asks again, a wrong answer fails again, a right one moves on.
        View screen = activity.getWindow().getDecorView();
        for (String answer : Arrays.asList("我再想想", "是本人")) {
            Screens.waitFor(() -> activity.binding.rlSpeakResultLayout.isShown());
            Screens.assertShown(screen, "语音识别失败");
            Screens.assertShown(screen, "跳过");
            ScreenRecordTest.draw("remote-record-failed", screen);
            FastClickBlockUtil.lastClickTime = 0;
            Screens.assertShown(screen, "继续识别").performClick();
            Screens.waitFor(() -> activity.binding.rlSpeakLayout.isShown());
            FastClickBlockUtil.lastClickTime = 0; // the step moves on only 800 ms after the last tap
            say("13", "RM1", answer);
        }
        Screens.waitFor(() -> activity.currentStepIndex == 1);
        assertEquals(1, activity.currentStepIndex);
        assertEquals(2, Collections.frequency(heard, "8"));
        ScreenRecordTest.draw("remote-record-moved-on", screen);
    }

    @Test
    public void aThreePersonMeetingKeepsItsSceneOnceTheRoomIsEntered() throws Exception {
        for (JsonElement m : backend.store().collection("meetings")) {
            m.getAsJsonObject().addProperty("scene", "3"); // the agent with the insured, the policyholder on their own
        }
        RemoteRecordActivityV2 activity = startFromTheOrderPage();
        Screens.waitFor(() -> activity.meetingJoined);
        assertTrue(activity.meetingJoined);
        assertEquals(3, activity.currentScenarioStatus);
    }

    /** The order page's kbAndroid.kbcStartRecord with the seed's meeting; screen sharing confirmed and granted. */
    private RemoteRecordActivityV2 startFromTheOrderPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        for (JsonElement m : backend.store().collection("meetings")) {
            if ("PO20240701003".equals(m.getAsJsonObject().get("orderCode").getAsString())) meeting = m.getAsJsonObject();
        }
        JsonObject page = new JsonObject(); // the page passes its backend's meeting
        page.addProperty("status", "1");
        page.add("data", meeting);
        WebViewActivity_V2 order = Robolectric.buildActivity(WebViewActivity_V2.class, new Intent()
                .setClassName(app, WebViewActivity_V2.class.getName())
                .putExtra("webViewUrl", backend.baseUrl() + "h5/order")).setup().get();
        shadowOf(order).clearNextStartedActivities();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(order.mWebView).getJavascriptInterface("kbAndroid");
        kb.kbcStartRecord("测试保险", "PO20240701003", "安心重疾险", "1", "1", "PA1", page.toString());
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(order).getNextStartedActivity();
        assertEquals(RemoteRecordActivityV2.class.getName(), open.getComponent().getClassName());

        controller = Robolectric.buildActivity(RemoteRecordActivityV2.class, open).setup();
        RemoteRecordActivityV2 activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Screen sharing confirmed and granted; the system runs the recording service the screen binds.
        FastClickBlockUtil.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ServiceController<RecordServiceV2> recordService = Robolectric.buildService(RecordServiceV2.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordServiceV2.class),
                recordService.get().onBind(new Intent()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, RecordingDevice.grantedCapture());
        // (the app's MQ channel may have started its own service before)
        recordService.withIntent(shadowOf(app).getAllStartedServices().stream()
                .filter(started -> !MqttService.class.getName().equals(started.getComponent().getClassName())).findFirst().get())
                .startCommand(0, 1);
        return activity;
    }

    /** The insured's phone logs in to IM, joins the meeting's group (hearing it through the listener) and its RTC room. */
    private void insuredJoins(V2TIMSimpleMsgListener listener) throws Exception {
        String room = meeting.get("roomId").getAsString();
        insured = newClient(V2TIMManager.class);
        insured.initSDK(RuntimeEnvironment.getApplication(), meeting.get("sdkAppId").getAsInt(), new V2TIMSDKConfig());
        insured.login("insured-CU3", "sig-insured-CU3", done());
        insured.joinGroup(room, "", done());
        insured.addSimpleMsgListener(listener);
        TRTCCloud rtc = newClient(TRTCCloud.class);
        rtc.setListener(new TRTCCloudListener() {});
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = meeting.get("sdkAppId").getAsInt();
        params.roomId = Integer.parseInt(room);
        params.userId = "insured-CU3";
        params.userSig = "sig-insured-CU3";
        rtc.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /** The insured's phone says something of the given type about a step to the meeting's group. */
    private void say(String type, String step, String words) {
        insured.sendGroupTextMessage("{\"id\":\"MT1\",\"msgType\":\"" + type + "\",\"stepId\":\"" + step
                + "\",\"signUser\":{\"roleType\":\"2\",\"dataContent\":\"" + words + "\"}}", meeting.get("roomId").getAsString(), 3, null);
    }

    /** A second client of the SDK in this process (the insured's phone). */
    private static <T> T newClient(Class<T> type) throws Exception {
        Constructor<T> made = type == TRTCCloud.class ? type.getDeclaredConstructor(android.content.Context.class) : type.getDeclaredConstructor();
        made.setAccessible(true);
        return type == TRTCCloud.class ? made.newInstance(RuntimeEnvironment.getApplication()) : made.newInstance();
    }

    private static V2TIMCallback done() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError("IM " + code + " " + desc);
            }
        };
    }
}
