package com.ValdeNix.InsuranceForAndroid.cloud.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.cloud.home.debug.DebugToolsActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordJsSuper;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.ScreenRecordActivity;
import com.ValdeNix.InsuranceForAndroid.view.record.ReverseSeekBar;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.iflytek.cloud.RecognizerResult;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.mqttlib.TestBroker;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.shadows.ShadowLooper;

import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.mqttlib.service.MqttService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import backend.Backend;

/**
 * Local dual recording as the order page starts it (kbAndroid.kbcStartRecord): the screen-share dialog,
 * the capture grant, the order and its steps from the backend, the recorder writing the order's MP4,
 * the steps, and at the end the sign status and the upload screen, which reads the recording and reports its length.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens are drawn to target/screenshots
public class ScreenRecordTest {

    private Backend backend;
    private ActivityController<ScreenRecordActivity> controller;
    private ActivityController<RecordUploadActivity> uploadScreen;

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The order page starts the recording of the order; the user confirms the screen share, the system grants the
     * capture and runs the recording service; the order and its steps load. Returns the recording screen.
     */
    private ScreenRecordActivity openRecording(String orderCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        WebViewActivity_V2 page = Robolectric.buildActivity(WebViewActivity_V2.class, new Intent()
                .setClassName(app, WebViewActivity_V2.class.getName())
                .putExtra("webViewUrl", backend.baseUrl() + "h5/order")).setup().get();
        shadowOf(page).clearNextStartedActivities();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(page.mWebView).getJavascriptInterface("kbAndroid");
        kb.kbcStartRecord("测试保险", orderCode, "安心重疾险", "1", "1", "");
        idle();
        return record(shadowOf(page).getNextStartedActivity());
    }

    /** The recording screen the intent opens, past the screen share and capture grant, with its order and steps loaded. */
    private ScreenRecordActivity record(Intent open) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ScreenRecordActivity.class.getName(), open.getComponent().getClassName());
        controller = Robolectric.buildActivity(ScreenRecordActivity.class, open).setup();
        ScreenRecordActivity activity = controller.get();
        idle();

        // The screen-share dialog; OK asks the system for a screen capture, which the user grants.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FastClickBlockUtil.lastClickTime = 0; // the quick-click guard's last click may be an earlier test's
        dialog.findViewById(R.id.buttonOK).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertNotNull("screen capture not requested", capture);
        // The system runs the recording service the screen starts and binds.
        ServiceController<RecordServiceV2> recordService = Robolectric.buildService(RecordServiceV2.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordServiceV2.class),
                recordService.get().onBind(new Intent()));
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, RecordingDevice.grantedCapture());
        Screens.waitFor(() -> activity.configListResult != null && activity.orderInfo != null);
        // (the app's MQ channel may have started its own service before)
        Intent service = shadowOf(app).getAllStartedServices().stream()
                .filter(started -> !MqttService.class.getName().equals(started.getComponent().getClassName())).findFirst().get();
        assertEquals(RecordServiceV2.class.getName(), service.getComponent().getClassName());
        recordService.withIntent(service).startCommand(0, 1);
        return activity;
    }

    /**
     * The self-check passes on the phone's values (quiet, a lit room, the host's battery and free space, no headset),
     * then the recording starts (its countdown runs on).
     */
    private static void startRecording(ScreenRecordActivity activity) throws Exception {
        Screens.waitFor(() -> activity.binding.tvQualified.getText().toString().endsWith("合格"));
        assertEquals(Screens.texts(activity.binding.llQualified).toString(), "合格", activity.binding.tvQualified.getText().toString());
        assertEquals(View.INVISIBLE, activity.binding.llQualifiedOperation.getVisibility());
        for (String check : new String[]{"环境噪音检测合格", "环境光线检测合格", "手机电量值合格", "手机储存空间容量合格", "扬声器音量合格"}) {
            Screens.assertShown(activity.binding.rlBefore, check);
        }
        draw("record-checks", activity.getWindow().getDecorView());
        Screens.waitFor(() -> activity.binding.rlPrompt.getVisibility() == View.VISIBLE);
        Screens.assertShown(activity.binding.tvStartRecordVideo);
        activity.binding.tvStartRecordVideo.performClick();
    }

    @Test
    public void pageStartsRecordingThatWritesItsFileAndEndsAtUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long opened = System.currentTimeMillis();
        ScreenRecordActivity activity = openRecording("PO20240601001");
        assertEquals(View.VISIBLE, activity.binding.insureUserLayout.getVisibility());
        assertEquals("林晓（服务顾问）", activity.binding.insureUserTxt1.getText().toString());
        assertEquals(2, activity.configListResult.datas.size());

        // The self-check passes, the recording starts: after the countdown the recorder writes the order's MP4.
        startRecording(activity);
        File mp4 = new File(PartStorageUtil.getDoubleRecordFile(app, "PO20240601001", ""), "PO20240601001.mp4");
        Screens.waitFor(() -> mp4.length() > 0 && activity.binding.llNextLayout.getVisibility() == View.VISIBLE);
        long writing = System.currentTimeMillis();
        assertTrue("no recording written", mp4.length() > 0);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("身份确认"));
        // The bar keeps its height beside the recording time and the tools; each of the order's people reads on a line under it.
        Screens.assertShown(activity.binding.tvRecordTime);
        assertEquals(Math.round(48 * app.getResources().getDisplayMetrics().density), activity.binding.llTitle.getHeight());
        for (android.widget.TextView person : new android.widget.TextView[]{activity.binding.insureUserTxt1, activity.binding.insureUserTxt2, activity.binding.insureUserTxt3}) {
            Screens.assertShown(person);
            assertEquals(person.getText().toString(), 1, person.getLineCount());
        }
        draw("record-title", activity.getWindow().getDecorView());

        // The ID check finds no camera picture here and gives way; next leads to the last step, and
        // finishing asks for the order's sign status and opens the upload screen.
        Screens.waitFor(() -> !ScreenRecordActivity.getIdentifying(activity));
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvNextStep.performClick();
        Screens.waitFor(() -> activity.binding.tvFinishRecord.isShown());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("条款说明"));
        assertFalse("下一步 shown on the last step", activity.binding.tvNextStep.isShown());
        Intent upload = finish(activity);
        assertEquals("PO20240601001", upload.getStringExtra("orderNumber"));
        long stopped = System.currentTimeMillis();
        // the recorder ends with the microphone block it is reading (a real-time microphone gives one every 64 ms)
        Thread.sleep(200);
        long written = mp4.length();
        Thread.sleep(500);
        assertEquals("recorder still writing", written, mp4.length());
        assertTrue(written > 0);

        // The upload screen reads the recording (the player knows its length), clears its processing cover and
        // sends the recording's information with that length.
        JsonObject saved = upload(upload, "PO20240601001");
        assertEquals(2, saved.getAsJsonArray("trackList").size());
        int timeLength = saved.get("timeLength").getAsInt();
        // the recording ran at least while the test saw it written and at most from the page's start to the finish
        assertTrue("timeLength " + timeLength, timeLength >= (stopped - writing) / 1000 && timeLength <= (stopped - opened) / 1000);
        assertTrue(timeLength > 0);
    }

    /**
     * The last step listens for its keyword 明白: a misheard answer (不, 明白) fails, 继续识别 listens afresh, and the
     * answer 明白 ends the recording as 完成双录 does.
     */
    @Test
    public void spokenKeywordAnswersTheLastStep() throws Exception {
        ScreenRecordActivity activity = openRecording("PO20240601001");
        startRecording(activity);
        Screens.waitFor(() -> activity.binding.llNextLayout.getVisibility() == View.VISIBLE);
        Screens.waitFor(() -> !ScreenRecordActivity.getIdentifying(activity));
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvNextStep.performClick();
        Screens.waitFor(() -> activity.binding.rlSpeakLayout.getVisibility() == View.VISIBLE);
        hear(activity, 1, "不");
        hear(activity, 2, "明白");
        assertEquals("语音识别失败", activity.binding.tvSpeakResult.getText().toString());
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvLeftBtn.performClick();
        Screens.waitFor(() -> activity.binding.rlSpeakLayout.getVisibility() == View.VISIBLE);
        hear(activity, 1, "明白");
        Screens.waitFor(() -> activity.isFinishing());
        Intent upload = shadowOf(activity).getNextStartedActivity();
        while (upload != null && !RecordUploadActivity.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("upload screen not opened", upload);
    }

    /** The recognizer's result for segment sn of the answer. */
    private static void hear(ScreenRecordActivity activity, int sn, String words) {
        activity.recognizerListener.onResult(new RecognizerResult("{\"sn\":" + sn + ",\"ws\":[{\"cw\":[{\"w\":\"" + words + "\"}]}]}"), false);
        idle();
    }

    /** 完成双录 on the last step: the sign status is asked and the recording screen closes on the upload screen it opens. */
    private Intent finish(ScreenRecordActivity activity) throws Exception {
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvFinishRecord.performClick();
        Screens.waitFor(() -> activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        Intent upload = shadow.getNextStartedActivity();
        while (upload != null && !RecordUploadActivity.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadow.getNextStartedActivity();
        }
        assertNotNull("upload screen not opened", upload);
        return upload;
    }

    /** The upload screen the intent opens, once it has read the recording, sends it over mobile data; returns what file/save stored. */
    private JsonObject upload(Intent upload, String order) throws Exception {
        uploadScreen = Robolectric.buildActivity(RecordUploadActivity.class, upload).setup();
        RecordUploadActivity screen = uploadScreen.get();
        View cover = screen.findViewById(R.id.llLoadVideo);
        Screens.waitFor(() -> cover.getVisibility() != View.VISIBLE);
        assertEquals("视频处理中 still shown", View.GONE, cover.getVisibility());
        View size = screen.findViewById(R.id.tvVideoSize);
        assertTrue(size.isShown() && size.getWidth() > 0 && ((android.widget.TextView) size).getText().toString().endsWith("M"));
        FastClickBlockUtil.lastClickTime = 0;
        screen.findViewById(R.id.tvUploadVideo).performClick();
        idle();
        Dialog mobileData = ShadowDialog.getLatestDialog();
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(mobileData.getWindow().getDecorView(), "继续上传").performClick();
        Screens.waitFor(() -> savedRecording(order) != null);
        JsonObject saved = savedRecording(order);
        assertNotNull("file/save not sent", saved);
        return saved;
    }

    /** Draws the screen to target/screenshots/name.png. */
    static void draw(String name, View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The recording's information as file/save stored it. */
    private JsonObject savedRecording(String order) {
        for (JsonElement record : backend.store().collection("recordFiles")) {
            if (order.equals(record.getAsJsonObject().has("orderCode") ? record.getAsJsonObject().get("orderCode").getAsString() : null)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void faceCountPageAndLastStepAreAllUploadedAsTracks() throws Exception {
        ScreenRecordActivity activity = openRecording("PO20240601002");
        assertEquals(3, activity.configListResult.datas.size());
        startRecording(activity);

        // The first step counts the faces in the camera: the camera (the host has none) finds both people of the order.
        Screens.waitFor(() -> activity.binding.llNextLayout.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("同框确认"));
        activity.faceDetectCountCallBack.isSupportFaceDetect(true);
        activity.faceDetectCountCallBack.callBackBackCount(1);
        idle();
        assertEquals(R.drawable.record_not_all_in_screen, shadowOf(activity.binding.ivAllInScreen.getDrawable()).getCreatedFromResId());
        activity.faceDetectCountCallBack.callBackBackCount(2);
        idle();
        assertEquals(R.drawable.record_all_in_screen, shadowOf(activity.binding.ivAllInScreen.getDrawable()).getCreatedFromResId());
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvNextStep.performClick();

        // The second step is the order's H5 page with the recording bridge: read, then its next leads to the last step.
        Screens.waitFor(() -> activity.mWebView != null && activity.binding.rlThreeContent.isShown());
        String url = shadowOf(activity.mWebView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl() + "record/step?") && url.endsWith("&orderCode=PO20240601002"));
        RecordJsSuper page = (RecordJsSuper) shadowOf(activity.mWebView).getJavascriptInterface("kbAndroid");
        // The step's text is read aloud (the speech stand-in takes the text's time): 下一步 shows once it has been said.
        Screens.waitFor(() -> activity.binding.tvWebNextStep.isShown());
        assertTrue(activity.binding.tvWebNextStep.isShown());
        page.readingCompleted();
        idle();
        page.nextNode();
        Screens.waitFor(() -> activity.binding.tvFinishRecord.isShown());

        // The finish list holds both steps, the first with everyone in the picture.
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("双录结束") && texts.contains("同框确认") && texts.contains("产品说明"));
        assertTrue(texts.toString(), texts.contains("同框"));

        // 完成双录 saves the last step too: the upload sends the order's three steps as its tracks, in their order.
        JsonObject saved = upload(finish(activity), "PO20240601002");
        List<String> tracks = new java.util.ArrayList<>();
        for (JsonElement track : saved.getAsJsonArray("trackList")) {
            tracks.add(track.getAsJsonObject().get("title").getAsString());
        }
        assertEquals(java.util.Arrays.asList("同框确认", "产品说明", "双录结束"), tracks);
    }

    @Test
    public void debugToolsRecordTheirTestOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_SETTINGS);
        TestBroker.bindMqttService(app); // the debug tools are a screen of the logged-in app, which binds the MQ channel
        DebugToolsActivity tools = Robolectric.buildActivity(DebugToolsActivity.class).setup().get();
        Screens.clickable(tools.binding.getRoot(), "双录").performClick();
        idle();
        Intent open = shadowOf(tools).getNextStartedActivity();
        while (open != null && (open.getComponent() == null || !ScreenRecordActivity.class.getName().equals(open.getComponent().getClassName()))) {
            open = shadowOf(tools).getNextStartedActivity(); // the notification prompt comes first
        }
        ScreenRecordActivity activity = record(open);
        assertEquals("测试用户丙（服务顾问）", activity.binding.insureUserTxt1.getText().toString());
        assertEquals(2, activity.configListResult.datas.size());
        startRecording(activity);
        Screens.waitFor(() -> activity.binding.llNextLayout.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("身份确认"));
    }

    /** The recording's reversed seek bar draws as much of itself inside its bounds as a plain one does. */
    @Test
    public void reverseSeekBarDrawsInsideItsBounds() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(drawn(host, new AppCompatSeekBar(host)), drawn(host, new ReverseSeekBar(host)));
    }

    private static int drawn(Activity host, View bar) {
        host.setContentView(bar, new ViewGroup.LayoutParams(300, 60));
        idle();
        Bitmap picture = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(picture));
        int drawn = 0;
        for (int x = 0; x < 300; x++) for (int y = 0; y < 60; y++) if (picture.getPixel(x, y) != 0) drawn++;
        return drawn;
    }
}
