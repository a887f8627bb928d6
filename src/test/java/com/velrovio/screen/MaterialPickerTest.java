package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.view.indicator.RecyclerIndicatorView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The material picker of the room lists the user's categories and loads the first one's picture groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialPickerTest {

    @After
    public void tearDown() {
        AITICManager.getInstance().unInit();
    }

    @Test
    public void categoriesBecomeTabsAndTheFirstOneLoads() throws Exception {
        ScreenBackend backend = new ScreenBackend();
        try {
            backend.answers.put("/mr/material/category/list", "{\"status\":1,\"body\":{\"list\":[{\"id\":\"25\",\"name\":\"产品\"},{\"id\":\"26\",\"name\":\"案例\"}]}}");
            backend.answers.put("/mr/picture/group/list", "{\"status\":1,\"body\":{\"list\":[],\"hasNextPage\":false}}");
            Application app = RuntimeEnvironment.getApplication();
            AITICManager.getInstance().initSDk(app, "wx-test");
            AIUserInfoBean bean = new AIUserInfoBean();
            bean.userId = "kb-7";
            bean.roomId = 4321;
            bean.limitMember = 6;
            Intent intent = new Intent(app, AISameScreenActivity.class).putExtra("USER_INFO_INTENT", bean);
            ActivityController<AISameScreenActivity> controller = Robolectric.buildActivity(AISameScreenActivity.class, intent).setup();
            AISameScreenActivity activity = controller.get();

            activity.findViewById(R.id.addH5File).performClick();
            Waits.until(() -> backend.received.containsKey("/mr/picture/group/list"));

            RecyclerIndicatorView tabs = activity.findViewById(R.id.tabmain_indicator);
            assertNotNull(tabs.getIndicatorAdapter());
            assertEquals(2, tabs.getIndicatorAdapter().getCount());
            assertTrue(backend.received.get("/mr/material/category/list").contains("\"sourceId\":\"kb-7\""));
            assertTrue(backend.received.get("/mr/picture/group/list").contains("\"categoryId\":\"25\""));
            activity.finish();
            controller.pause().stop().destroy();
        } finally {
            backend.stop();
        }
    }
}
