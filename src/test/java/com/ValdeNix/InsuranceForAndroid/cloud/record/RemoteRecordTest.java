package com.ValdeNix.InsuranceForAndroid.cloud.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.RemoteRecordActivityV2;
import com.valdenix.net.utils.HostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The remote recording screen opened as the debug screen opens it: the participants' tiles are laid
 * out, screen sharing is confirmed, the capture grant is asked for, and once granted the recording
 * service is started.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRecordTest {

    private Backend backend;
    private ActivityController<RemoteRecordActivityV2> controller;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        if (controller != null) {
            controller.pause().stop().destroy(); // the screen leaves: its recorder and capture threads stop
        }
        System.clearProperty(HostConfig.PROPERTY);
        backend.stop();
    }

    @Test
    public void firstStepAsksForTheScreenAndStartsTheRecorder() {
        String remoteJson = "{\"status\":\"1\",\"data\":{\"id\":\"M1\",\"bizCode\":\"B1\",\"scene\":\"1\","
                + "\"sdkAppId\":\"1400000001\",\"roomId\":\"10086\",\"userList\":["
                + "{\"roleType\":\"4\",\"name\":\"Agent\",\"rtcUserId\":\"u4\",\"rtcUserSig\":\"s4\",\"imUserId\":\"u4\",\"imUserSig\":\"s4\"},"
                + "{\"roleType\":\"2\",\"name\":\"Insured\",\"rtcUserId\":\"u2\",\"rtcUserSig\":\"s2\",\"imUserId\":\"u2\",\"imUserSig\":\"s2\"}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteRecordActivityV2.class)
                .putExtra("companyName", "C").putExtra("orderCode", "ORD1").putExtra("productName", "P")
                .putExtra("orderId", "1").putExtra("insureNum", "N1").putExtra("parentId", "PA1")
                .putExtra("remoteJson", remoteJson);
        controller = Robolectric.buildActivity(RemoteRecordActivityV2.class, intent).setup();
        RemoteRecordActivityV2 activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Scene 1: the advisor's tile and the insured's tile wait in the hold slots.
        assertEquals(2, activity.recorderInfos.size());
        assertEquals(1, activity.binding.flHoldLeftInfo.getChildCount());
        assertEquals(1, activity.binding.flHoldCenterInfo.getChildCount());

        // Confirming screen sharing asks the system for the screen capture grant.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadowActivity = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadowActivity.getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(101101, request.intent.getIntExtra("removeRequestCode", 0));

        // Granted: the recording service is started with the grant and the screen size.
        Intent grant = new Intent();
        shadowActivity.receiveResult(request.intent, Activity.RESULT_OK, grant);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(RecordServiceV2.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, service.getIntExtra("resultCode", 0));
        assertTrue(service.getIntExtra("width", 0) > 0);
        // The recording goes into the order's folder.
        assertEquals("PA1", activity.recordSavePath);
    }
}
