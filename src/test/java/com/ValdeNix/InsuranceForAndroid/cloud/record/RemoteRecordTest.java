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
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.RemoteRecordActivityV2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;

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

import backend.Backend;

/**
 * The remote recording as the order page starts it (kbAndroid.kbcStartRecord with the meeting's members):
 * the participants' tiles, the screen-share grant, the recorder, then the meeting's IM set-up and login, after
 * which entering the meeting's room, whose meeting the screen never sets, ends in the app's exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn to target/screenshots
public class RemoteRecordTest {

    private Backend backend;
    private ActivityController<RemoteRecordActivityV2> controller;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
        RecordingDevice.install();
    }

    @After
    public void stopBackend() {
        if (controller != null) {
            controller.pause().stop().destroy(); // the screen leaves: its recorder and capture threads stop
        }
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void pageStartsRemoteRecordingThatEndsAtTheMeetingRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        WebViewActivity_V2 page = Robolectric.buildActivity(WebViewActivity_V2.class, new Intent()
                .setClassName(app, WebViewActivity_V2.class.getName())
                .putExtra("webViewUrl", backend.baseUrl() + "h5/order")).setup().get();
        shadowOf(page).clearNextStartedActivities();
        String members = "{\"status\":\"1\",\"data\":{\"id\":\"M1\",\"bizCode\":\"B1\",\"scene\":\"1\","
                + "\"sdkAppId\":\"1400000001\",\"roomId\":\"10086\",\"userList\":["
                + "{\"roleType\":\"4\",\"name\":\"林晓\",\"rtcUserId\":\"u4\",\"rtcUserSig\":\"s4\",\"imUserId\":\"u4\",\"imUserSig\":\"s4\"},"
                + "{\"roleType\":\"2\",\"name\":\"王小明\",\"rtcUserId\":\"u2\",\"rtcUserSig\":\"s2\",\"imUserId\":\"u2\",\"imUserSig\":\"s2\"}]}}";
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(page.mWebView).getJavascriptInterface("kbAndroid");
        kb.kbcStartRecord("测试保险", "PO20240601001", "安心重疾险", "1", "1", "PA1", members);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(RemoteRecordActivityV2.class.getName(), open.getComponent().getClassName());

        controller = Robolectric.buildActivity(RemoteRecordActivityV2.class, open).setup();
        RemoteRecordActivityV2 activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Scene 1: the advisor's tile and the insured's tile wait in the hold slots.
        assertEquals(2, activity.recorderInfos.size());
        assertEquals(1, activity.binding.flHoldLeftInfo.getChildCount());
        assertEquals(1, activity.binding.flHoldCenterInfo.getChildCount());

        // Screen sharing confirmed and granted; the system runs the recording service the screen binds.
        Dialog dialog = ShadowDialog.getLatestDialog();
        FastClickBlockUtil.lastClickTime = 0;
        dialog.findViewById(R.id.buttonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        ServiceController<RecordServiceV2> recordService = Robolectric.buildService(RecordServiceV2.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordServiceV2.class),
                recordService.get().onBind(new Intent()));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, RecordingDevice.grantedCapture());
        // As on a device, the service gets its start command (with the grant) before the screen's connection.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordServiceV2.class.getName(), service.getComponent().getClassName());
        recordService.withIntent(service).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PA1", activity.recordSavePath);

        // The recorder starts once the screen reaches the service, the meeting's IM set-up right after it: the bar keeps
        // its title on its line, the recording time under it, beside the self-check (it runs once in the meeting).
        Screens.waitFor(() -> activity.binding.tvRecordTime.length() > 0);
        Screens.assertShown(activity.binding.tvRecordTime);
        Screens.assertShown(activity.binding.tvCurrentTime);
        assertEquals(1, ((TextView) Screens.assertShown(activity.getWindow().getDecorView(), "远程双录")).getLineCount());
        Screens.assertShown(activity.binding.rlRecordBefore, "双录环境检测");
        ScreenRecordTest.draw("remote-record", activity.getWindow().getDecorView());
        // Past the self-check and the IM login the room's entry is refused: the screen has no meeting.
        Screens.waitFor(() -> activity.binding.tvJumpQualified.hasOnClickListeners());
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvJumpQualified.performClick();
        Screens.waitFor(() -> activity.binding.tvStartRecordVideo.hasOnClickListeners());
        FastClickBlockUtil.lastClickTime = 0;
        activity.binding.tvStartRecordVideo.performClick();
        Screens.waitFor(() -> exitMessage().startsWith("会议参数错误"));
        assertTrue(exitMessage(), exitMessage().startsWith("会议参数错误加入房间失败"));
        // The recorder, started before the IM set-up, writes the order's MP4 into the parent's folder.
        File mp4 = new File(PartStorageUtil.getDoubleRecordFile(app, "PO20240601001", "PA1"), "PO20240601001.mp4");
        Screens.waitFor(() -> mp4.length() > 0);
        assertTrue("no recording written", mp4.length() > 0);

        // OK on the exit dialog closes the screen.
        FastClickBlockUtil.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The message of the dialog on top, "" when none shows. */
    private static String exitMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.textViewMessage)).getText().toString();
    }
}
