package com.ValdeNix.InsuranceForAndroid.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.AppcoreTestApp;
import com.ValdeNix.InsuranceForAndroid.bean.NewCustomBean;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.bean.SortModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The contacts hub counts and the team list come from the backend; the customer profile shows the
 * customer passed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppcoreTestApp.class, shadows = AppcoreTestApp.ShadowJniUtil.class)
public class PersonalCentreTest {
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        AppcoreTestApp.login(context, backend);
    }

    @After
    public void stop() {
        AppcoreTestApp.logout(context);
        backend.stop();
    }

    @Test
    public void contactsHubShowsTheCustomerCount() throws Exception {
        FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
        waitFor(() -> activity.customerCountText.getText().length() > 0);
        assertEquals("（3）", activity.customerCountText.getText().toString());
    }

    /** Waits, running the main looper, until the screen has what the backend sent (at most 10 s). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void myTeamListsTheTeamMembers() throws Exception {
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        waitFor(() -> activity.certifiedModels.size() + activity.uncertifiedModels.size() > 0);
        List<String> phones = new ArrayList<>();
        for (SortModel model : activity.certifiedModels) phones.add(model.getPhone());
        for (SortModel model : activity.uncertifiedModels) phones.add(model.getPhone());
        assertTrue(phones.toString(), phones.contains("13700000001") && phones.contains("13700000002"));
    }

    @Test
    public void customerProfileShowsTheCustomer() {
        NewCustomBean customer = GsonParseUtil.getInstance(context).getObject(
                "{\"_id\":\"CU1\",\"name\":\"王先生\",\"mobile\":\"13900000001\",\"sex\":\"1\",\"type\":\"1\"}",
                NewCustomBean.class);
        Intent intent = new Intent(context, UserInfoDetailActivity.class).putExtra("USER_INFO", customer);
        UserInfoDetailActivity activity = Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup().get();
        assertEquals("王先生", ((TextView) activity.findViewById(R.id.user_info_tv1)).getText().toString());
        assertEquals("13900000001", ((TextView) activity.findViewById(R.id.user_info_tv2)).getText().toString());
    }
}
