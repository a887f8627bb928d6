/*
 * Tests the order and renewal list screens against a started backend with an agent logged in. Both
 * sort tests wait until the backend's two tabs are loaded and open the tab-sort screen from the
 * more-tabs button. They simulate one drag by calling the item touch callback's onMove directly,
 * confirm, and read the saved order back from the backend's store. The renewal test also feeds the
 * sort screen's result back to the list and checks its first tab. A third test checks that the
 * order list's title bar, tab bar and first page are stacked with no gap.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.ItemTouchCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.order.adapter.OrderDragListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.RenewalDragTabSortActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.RenewalIndexWebActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.adapter.RenewalDragListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.DragListDialog;
import com.valdenix.mqttlib.TestBroker;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.Backend;

/** My orders and renewals: the tabs come from the backend, each tab-sort screen saves the order a drag gives them. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabSortTest {
    private Backend backend;
    /**
     * JUnit builds a new instance for each test, so this is fetched afresh every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        // The backend is started first because AgentLogin.login logs in against it.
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
        // menus reaching two means the backend's tab answer has been applied before the more-tabs
        // button is pressed.
        Screens.waitFor(() -> orders.get().menus.size() == 2);
        orders.get().findViewById(R.id.tvMoreTab).performClick();
        // The order list starts its sort screen with a plain start, so the intent comes from the
        // started-activity queue.
        Intent next = shadowOf(orders.get()).getNextStartedActivity();
        assertEquals(OrderDragTabSortActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<OrderDragTabSortActivity> sort = Robolectric.buildActivity(OrderDragTabSortActivity.class, next).setup();
        RecyclerView list = sort.get().findViewById(R.id.rvOrderTabSort);
        // Waiting for row 1 means both tabs have view holders, which onMove below needs.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // 操作 shows how to sort; a tap closes it
        Screens.clickable(sort.get().getWindow().getDecorView(), "操作").performClick();
        // Idling the main looper lets the dialog show before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo instanceof DragListDialog && howTo.isShowing());
        View card = howTo.getWindow().getDecorView();
        Screens.assertShown(card, "如何排序");
        Screens.assertShown(card, "1. 长按要移动的标签\n2. 上下拖动到想要的位置后松手\n3. 点击「保存」，标签按新的顺序显示");
        Screens.assertShown(card, "我知道了");
        Screens.clickable(card, "我知道了").performClick();
        assertFalse(howTo.isShowing());
        // a drag of the second tab onto the first, as the touch helper reports it
        new ItemTouchCallBack((OrderDragListAdapter) list.getAdapter(), sort.get().menuList)
                .onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        // Confirm saves and finishes; after the finish, the stored order must start with tab 2,
        // 财险, which was second before the drag.
        sort.get().findViewById(R.id.tvDragFooterConfirm).performClick();
        Screens.waitFor(() -> sort.get().isFinishing());
        assertEquals("2", backend.store().collection("orderMenus").get(0).getAsJsonObject().get("tabId").getAsString());
        assertEquals("财险", backend.store().collection("orderMenus").get(0).getAsJsonObject().get("tabName").getAsString());
        sort.pause().stop().destroy();
        orders.pause().stop().destroy();
    }

    @Test
    public void theRenewalTabSortScreenSavesTheDraggedOrder() throws Exception {
        ActivityController<RenewalIndexWebActivity> renewals = Robolectric.buildActivity(RenewalIndexWebActivity.class).setup();
        Screens.waitFor(() -> renewals.get().menus.size() == 2);
        renewals.get().findViewById(R.id.tvMoreTab).performClick();
        // The renewal list starts its sort screen for a result, so the intent comes from
        // getNextStartedActivityForResult and is kept for receiveResult below.
        ShadowActivity.IntentForResult next = shadowOf(renewals.get()).getNextStartedActivityForResult();
        assertEquals(RenewalDragTabSortActivity.class.getName(), next.intent.getComponent().getClassName());

        ActivityController<RenewalDragTabSortActivity> sort = Robolectric.buildActivity(RenewalDragTabSortActivity.class, next.intent).setup();
        RecyclerView list = sort.get().findViewById(R.id.rvRenewalTabSort);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Fully qualified because the order package's ItemTouchCallBack is already imported under
        // the same simple name.
        new com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.ItemTouchCallBack((RenewalDragListAdapter) list.getAdapter(), sort.get().menuList)
                .onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        sort.get().findViewById(R.id.tvDragFooterConfirm).performClick();
        Screens.waitFor(() -> sort.get().isFinishing());
        assertEquals("已续保", backend.store().collection("renewalMenus").get(0).getAsJsonObject().get("tabName").getAsString());

        // back on the renewal list, its tabs follow the saved order
        shadowOf(renewals.get()).receiveResult(next.intent, shadowOf(sort.get()).getResultCode(), shadowOf(sort.get()).getResultIntent());
        assertEquals("已续保", renewals.get().menus.get(0).tabName);
        List<String> tabs = Screens.texts(renewals.get().findViewById(R.id.tlRenewalWebIndex));
        // indexOf gives 0 only when 已续保 is the tab bar's first text; the message lists every tab
        // text.
        assertEquals(tabs.toString(), 0, tabs.indexOf("已续保"));
        sort.pause().stop().destroy();
        renewals.pause().stop().destroy();
    }

    @Test
    public void theOrderListShowsItsTabsAndPagesBelowItsTitleBar() throws Exception {
        ActivityController<OrderListIndexActivity> orders = Robolectric.buildActivity(OrderListIndexActivity.class).setup();
        Screens.waitFor(() -> orders.get().menus.size() == 2);
        // A further idle lets layout finish, so the heights and positions below are measured
        // values.
        ShadowLooper.idleMainLooper();
        View title = orders.get().findViewById(R.id.orderWebTitle);
        View tabs = orders.get().findViewById(R.id.rlTabLayout);
        View page = orders.get().fragments.get(0).getView();
        // density converts dp to pixels: at density 2 the title must be 88 to 96 px high.
        float density = app.getResources().getDisplayMetrics().density;
        // a bar of its own height on top, the tabs under it and the first tab's page filling the rest
        assertTrue(title.getHeight() + "px", title.getHeight() >= 44 * density && title.getHeight() <= 48 * density);
        Screens.assertShown(title, "我的订单");
        // The title's bottom edge must equal the tab bar's top edge.
        assertEquals(title.getBottom(), tabs.getTop());
        Screens.assertShown(tabs);
        Screens.assertShown(tabs, "寿险");
        Screens.assertShown(tabs, "财险");
        int[] pageAt = new int[2];
        page.getLocationOnScreen(pageAt);
        int[] tabsAt = new int[2];
        tabs.getLocationOnScreen(tabsAt);
        // The page sits in a different parent, so screen positions are compared; index 1 is the y
        // coordinate.
        assertEquals(tabsAt[1] + tabs.getHeight(), pageAt[1]);
        // More than three tab heights tall shows that the page fills the space below rather than
        // collapsing.
        assertTrue(page.isShown() && page.getHeight() > 3 * tabs.getHeight());
        orders.pause().stop().destroy();
    }

}
