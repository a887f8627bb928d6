package com.ValdeNix.InsuranceForAndroid.cloud.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.ScreenRecordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UserInfoDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Local dual recording as opened by the web bridge: the screen-share dialog, the capture grant,
 * then the order (participants) and its steps from the backend, and the recording service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenRecordTest {

    private Backend backend;
    private ActivityController<ScreenRecordActivity> controller;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        String json = "{\"phone\":\"13800000001\",\"password\":\"Passw0rd\",\"tenantId\":\"T0001\"}";
        Request request = new Request.Builder().url(backend.baseUrl() + "gateway/kbc-ucs/api/noauth/user/login")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        UserInfoDataManager.instance = null;
        UserInfoBeanDatas datas = GsonTransformUtil.getInstance().stringToBean(reply.get("datas").toString(), UserInfoBeanDatas.class);
        UserInfoDataManager.getInstance(context).loginSuccessOrReFresh(context, datas);
        RetrofitAPIManager.getInstance().loginStatusChange(context);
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
    public void grantLoadsOrderAndStepsAndStartsRecorder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenRecordActivity.class)
                .putExtra("companyName", "测试保险").putExtra("orderNumber", "PO20240601001")
                .putExtra("productName", "安心重疾险").putExtra("orderId", "1")
                .putExtra("insureNum", "1").putExtra("parentId", "");
        controller = Robolectric.buildActivity(ScreenRecordActivity.class, intent).setup();
        ScreenRecordActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // First step: the screen-share dialog; OK asks the system for a screen capture.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        FastClickBlockUtil.lastClickTime = 0; // the quick-click guard's last click may be an earlier test's
        dialog.findViewById(R.id.buttonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertNotNull("screen capture not requested", capture);

        // The user grants the capture: the order and its steps are loaded, the service started.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        long end = System.currentTimeMillis() + 15000;
        while ((activity.configListResult == null || activity.orderInfo == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("order info not loaded", activity.orderInfo);
        assertEquals(View.VISIBLE, activity.binding.insureUserLayout.getVisibility());
        assertEquals("林晓（服务顾问）", activity.binding.insureUserTxt1.getText().toString());
        assertEquals("、王先生（投保人）", activity.binding.insureUserTxt2.getText().toString());
        assertEquals("、王先生（王小明的监护人）", activity.binding.insureUserTxt3.getText().toString());
        assertNotNull("steps not loaded", activity.configListResult);
        assertEquals(2, activity.configListResult.datas.size());
        assertEquals("身份确认", activity.configListResult.datas.get(0).title);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("recording service not started", service);
        assertEquals(RecordServiceV2.class.getName(), service.getComponent().getClassName());
    }
}
