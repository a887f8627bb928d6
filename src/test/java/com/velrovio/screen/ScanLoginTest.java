package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.ViewGroup;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.DefinedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** The page's scan-to-login opens the scanner; the code the camera reads goes to the server for the agent, which takes only a web login waiting for it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {
    private Backend backend;
    private Context app;
    private RoomPage room;

    @Before
    public void logIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the logged-in app binds the MQ service, before the login starts it
        AgentLogin.login(app, backend);
        room = new RoomPage();
    }

    @After
    public void logOut() {
        room.close();
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
        ShadowLooper.idleMainLooper(); // what logging out queued runs in this test's app
    }

    /** A camera preview frame (NV21) showing the QR code of text. */
    private static byte[] frameOf(String text, int width, int height) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int qx = x - (width - 300) / 2, qy = y - (height - 300) / 2;
                boolean dark = qx >= 0 && qy >= 0 && qx < 300 && qy < 300 && qr.get(qx, qy);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void scannedCodeIsSentForTheAgent() throws Exception {
        room.kb.hktScanLogin("{}", 1, "onScan", "");
        DefinedActivity scanner = room.open(room.page, DefinedActivity.class);
        TextureView preview = (TextureView) ((ViewGroup) scanner.findViewById(R.id.rim).getParent()).getChildAt(0);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);

        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // a code that is no web login waiting (another page's QR text) is refused, and the scanner looks on
        shadowOf(camera).invokePreviewCallback(frameOf("https://shop.example/item?id=42", size.width, size.height));
        Screens.waitFor(() -> "二维码无效或已过期".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("二维码无效或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());

        // the web login's own code logs it in for the agent (the preview comes back: the camera restarts)
        if (ReflectionHelpers.getField(scanner, "camera") == null) {
            preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        }
        camera = ReflectionHelpers.getField(scanner, "camera");
        shadowOf(camera).invokePreviewCallback(frameOf("https://web.app.example/hkt/login?uuid=U-2024", size.width, size.height));
        Screens.waitFor(scanner::isFinishing);

        assertTrue(scanner.isFinishing());
        assertEquals(1, backend.store().collection("scanLogins").size());
        JsonObject login = backend.store().collection("scanLogins").get(0).getAsJsonObject();
        assertEquals("U-2024", login.get("uuid").getAsString());
        assertEquals("confirmed", login.get("status").getAsString());
        assertEquals("10001", login.get("userId").getAsString());
    }
}
