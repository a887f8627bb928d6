package com.ValdeNix.InsuranceForAndroid.cloud.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.ItemTouchCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.order.adapter.OrderDragListAdapter;
import com.valdenix.mqttlib.TestBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** My orders: the tabs come from the backend, the tab-sort screen saves the order a drag gives them. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabSortTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    @After
    public void stop() {
        AgentLogin.logout(app);
        backend.stop();
    }

    @Test
    public void theTabSortScreenSavesTheDraggedOrder() throws Exception {
        ActivityController<OrderListIndexActivity> orders = Robolectric.buildActivity(OrderListIndexActivity.class).setup();
        Screens.waitFor(() -> orders.get().menus.size() == 2);
        orders.get().findViewById(R.id.tvMoreTab).performClick();
        Intent next = shadowOf(orders.get()).getNextStartedActivity();
        assertEquals(OrderDragTabSortActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<OrderDragTabSortActivity> sort = Robolectric.buildActivity(OrderDragTabSortActivity.class, next).setup();
        RecyclerView list = sort.get().findViewById(R.id.rvOrderTabSort);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // a drag of the second tab onto the first, as the touch helper reports it
        new ItemTouchCallBack((OrderDragListAdapter) list.getAdapter(), sort.get().menuList)
                .onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        sort.get().findViewById(R.id.tvDragFooterConfirm).performClick();
        Screens.waitFor(() -> sort.get().isFinishing());
        assertEquals("2", backend.store().collection("orderMenus").get(0).getAsJsonObject().get("tabId").getAsString());
        assertEquals("财险", backend.store().collection("orderMenus").get(0).getAsJsonObject().get("tabName").getAsString());
        sort.pause().stop().destroy();
        orders.pause().stop().destroy();
    }
}
