package com.valdenix.hslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valdenix.hslib.activity.BeautyActivity;
import com.valdenix.hslib.config.EffectConfig;
import com.valdenix.hslib.model.UserData;
import com.valdenix.hslib.tools.common.config.ImageSourceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/** launchBeauty with installed resources: licence check (renderer absent), then the beauty camera opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeautyLaunchTest {

    @Test
    public void launchOpensBeautyCameraWithFrontCameraConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HSBeautyFacade.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Resources of version 1 are already installed, so no download is needed.
        UserData.getInstance(app).setVersion(1);
        assertTrue(new File(app.getExternalFilesDir("assets"), "resource").mkdirs());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HSBeautyFacade.getInstance().launchBeauty(activity, null, "beauty.licbag", 1, "tips");

        Intent started = null;
        long end = System.currentTimeMillis() + 10_000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            started = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("BeautyActivity is started", started);
        assertEquals(BeautyActivity.class.getName(), started.getComponent().getClassName());
        ImageSourceConfig source = new Gson().fromJson(started.getStringExtra("image_source_config_key"), ImageSourceConfig.class);
        assertEquals(ImageSourceConfig.ImageSourceType.TYPE_CAMERA, source.getType());
        assertEquals("1", source.getMedia());
        assertTrue(source.isRecordable());
        EffectConfig effect = new Gson().fromJson(started.getStringExtra("effect_config_key"), EffectConfig.class);
        assertEquals("feature_beauty_lite", effect.getFeature());
        assertEquals("tips", started.getStringExtra("tipsText"));

        // The effects renderer is not in the build: the licence check reports it unavailable.
        assertNotEquals(0, HSBeautyFacade.getInstance().checkLicense(activity));
    }
}
