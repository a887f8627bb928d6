package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.ui.AIIMLoginManager;
import com.velrovio.screen.ui.listener.AIIMLoginListener;
import com.velrovio.screen.utils.cache.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opening a room: the server creates it and issues a sig, then the IM login fails (no IM service). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenRoomTest {
    private ScreenBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ScreenBackend();
        backend.answers.put("/mr/room/create", "{\"status\":1,\"body\":{\"id\":4321,\"status\":0,\"name\":\"Agent\",\"unionId\":\"u-1\",\"privateMapKey\":\"pk\",\"shareType\":0,\"shareUrl\":\"https://share.example/room\"}}");
        backend.answers.put("/auth/plus/get/userSig", "{\"status\":1,\"body\":{\"userSig\":\"sig-1\",\"limitMember\":6}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void roomIsCreatedThenLoginFailsWithImCode() throws Exception {
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.getInstance().getUserPreferences().setUserId("kb-7");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AIUserInfoBean bean = new AIUserInfoBean();
        bean.kxbToken = "token-1";
        String[] failure = new String[3];

        AIIMLoginManager.getInstance().openOnlineWorkspace(activity, bean, new AIIMLoginListener() {
            @Override
            public void onSuccess(String userId) {
                failure[0] = "success";
            }

            @Override
            public void onFail(String module, int code, String desc) {
                failure[0] = module;
                failure[1] = String.valueOf(code);
                failure[2] = desc;
            }
        });
        Waits.until(() -> failure[0] != null);

        assertTrue(backend.received.get("/mr/room/create").contains("\"kbUserId\":\"kb-7\""));
        assertTrue(backend.received.get("/auth/plus/get/userSig").contains("kb-7"));
        assertEquals(4321, bean.roomId);
        assertEquals("sig-1", bean.userSig);
        assertEquals(TICManager.MODULE_IMSDK, failure[0]);
        assertNotEquals("0", failure[1]);
        assertTrue(failure[2], failure[2].contains("unreachable"));
    }
}
