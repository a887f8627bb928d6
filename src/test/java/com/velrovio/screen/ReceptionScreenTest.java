package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AIReceptionRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The welcome screen shows the picture group the server gives for its page source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceptionScreenTest {

    @After
    public void tearDown() {
        AITICManager.getInstance().unInit();
    }

    @Test
    public void picturesOfThePageSourceFillTheCarousel() throws Exception {
        ScreenBackend backend = new ScreenBackend();
        try {
            backend.answers.put("/mr/picture/group/get", "{\"status\":1,\"body\":{\"id\":\"g1\",\"materialList\":[{\"id\":\"1\",\"picUrl\":\"https://img.example/1.png\"},{\"id\":\"2\",\"picUrl\":\"https://img.example/2.png\"}]}}");
            Application app = RuntimeEnvironment.getApplication();
            AITICManager.getInstance().initSDk(app, "wx-test");
            Intent intent = new Intent(app, AIReceptionRoomActivity.class).putExtra("pageSourceId", "src-9");
            ActivityController<AIReceptionRoomActivity> controller = Robolectric.buildActivity(AIReceptionRoomActivity.class, intent).setup();
            AIReceptionRoomActivity activity = controller.get();
            ViewPager2 pager = activity.findViewById(R.id.viewPager);

            Waits.until(() -> pager.getAdapter() != null);

            assertTrue(backend.received.get("/mr/picture/group/get").contains("src-9"));
            assertEquals(2, pager.getAdapter().getItemCount());
            controller.pause().stop().destroy();
        } finally {
            backend.stop();
        }
    }
}
