package com.velrovio.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.ui.activities.utils.TRTCShareScreen;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The room screen joins its class; without IM and RTC services joining and sharing fail visibly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomScreenTest {
    private ActivityController<AISameScreenActivity> controller;
    private AISameScreenActivity activity;

    @Before
    public void openRoom() {
        Application app = RuntimeEnvironment.getApplication();
        AITICManager.getInstance().initSDk(app, "wx-test");
        AIUserInfoBean bean = new AIUserInfoBean();
        bean.userId = "kb-7";
        bean.userSig = "sig-1";
        bean.roomId = 4321;
        bean.limitMember = 6;
        Intent intent = new Intent(app, AISameScreenActivity.class).putExtra("USER_INFO_INTENT", bean);
        controller = Robolectric.buildActivity(AISameScreenActivity.class, intent).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeRoom() {
        activity.finish();
        controller.pause().stop().destroy();
        AITICManager.getInstance().unInit();
    }

    @Test
    public void joiningTheClassFailsWithAnErrorDialog() {
        assertNotNull(activity.mTrtcRootView);
        String message = activity.confirmDialog.getArguments().getString("message");
        assertTrue(message, message.startsWith("进入房间失败:"));
    }

    @Test
    public void screenSharingReportsThatCaptureCannotStart() throws Exception {
        java.lang.reflect.Field field = AISameScreenActivity.class.getDeclaredField("trtcShareScreen");
        field.setAccessible(true);
        ((TRTCShareScreen) field.get(activity)).applyOverDraw(false, null);
        ShadowLooper.idleMainLooper();

        String message = activity.confirmDialog.getArguments().getString("message");
        assertTrue(message, message.endsWith("" + TRTCCloud.ERR_SCREEN_CAPTURE_START_FAIL));
    }
}
