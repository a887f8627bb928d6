/*
 * Exercises the poster screens under Robolectric against a started backend with an agent logged
 * in, seeding and reading the backend's store directly. open records each controller so that stop
 * can take them all down. openHeld also replaces RxJava's io scheduler with one that queues tasks
 * while the detail page is being created. Tests then release the page's first two requests in
 * either order with letGo. stop resets the io handler and logs out, so a holding scheduler never
 * outlives its test.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.utils.HostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The poster library: a poster opens from the library with its QR short link, is collected and built; search; the collection's delete. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller built through open or added by hand, torn down in stop.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The background work a page starts while holding: each goes when the test lets it go. */
    private final List<Runnable> held = new ArrayList<>();
    /**
     * volatile because the wrapping scheduler reads it on whichever thread submits io work.
     */
    private volatile boolean holding;

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        // the login may open the MQ channel: the manifest's MQTT service answers the bind
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
        AgentLogin.login(context, backend);
    }

    @After
    public void stop() {
        // Activities are taken down before the io handler is reset and the user is logged out.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        // null puts RxJava's default io scheduler back for later tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
        AgentLogin.logout(context);
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens a poster's page with its two requests held: the detail (0) and the studio (1) are answered as let go. */
    private PosterDetailActivity openHeld(Intent intent) {
        // Wraps the default io scheduler: while holding is true each submitted task is stored in
        // held in submission order; otherwise it goes straight to the default scheduler.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            if (holding) held.add(task); else io.scheduleDirect(task);
        }));
        // holding is true only around setup, so only the work submitted while the page is created
        // is kept back, in the order the page submitted it.
        holding = true;
        PosterDetailActivity detail = open(PosterDetailActivity.class, intent);
        holding = false;
        // what else started meanwhile (the app's coming to the foreground) goes at once
        for (int i = 2; i < held.size(); i++) letGo(i);
        return detail;
    }

    private void letGo(int request) {
        // Schedulers.io() now passes through the wrapper with holding false, so the stored task
        // runs on the default io scheduler; an index beyond held's size throws.
        Schedulers.io().scheduleDirect(held.get(request));
    }

    /** Taps the list's row at position once the backend's rows are laid out. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The records the list's adapter holds (its load-more row aside). */
    private static int rows(RecyclerView list) {
        // Counts adapter data rather than RecyclerView children, so rows off screen count and the
        // load-more footer does not.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void aPosterFromTheLibraryCarriesItsShortLinkAndIsCollectedAndBuilt() throws Exception {
        PosterIndexActivity index = open(PosterIndexActivity.class, new Intent(context, PosterIndexActivity.class));
        RecyclerView posters = index.findViewById(R.id.recyclerPosterList);
        // tapRow waits for the row first, so the backend's list has already arrived.
        tapRow(posters, 0);
        Screens.assertShown(posters.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail page receives the poster id in the id extra.
        assertEquals("PO1", next.getStringExtra("id"));

        // the poster is laid out (its picture sized) before the studio's answer comes: 收藏海报 takes taps all the same
        PosterDetailActivity detail = openHeld(next);
        // Only the detail request is released; the build button turning enabled shows the poster
        // was applied while the studio answer is still held.
        letGo(0);
        Screens.waitFor(() -> detail.findViewById(R.id.tvBuildPoster).isEnabled());
        assertTrue(detail.findViewById(R.id.tvTitleRight).hasOnClickListeners());
        // Releasing the studio request lets the QR code be made.
        letGo(1);
        ImageView qr = detail.findViewById(R.id.ivPosterCode);
        // the studio code's service link comes by its qrcodeType, its short form from the link the app sends
        Screens.waitFor(() -> qr.getDrawable() != null);
        assertNotNull(qr.getDrawable());
        Screens.assertShown(detail.findViewById(R.id.ivPosterImage));
        // Every stored short link must point at the logged-in agent's studio, S10001.
        JsonArray links = backend.store().collection("shortUrls");
        assertFalse(links.toString(), links.isEmpty());
        for (int i = 0; i < links.size(); i++) {
            assertTrue(links.toString(), links.get(i).getAsJsonObject().get("url").getAsString().endsWith("h5/studio?id=S10001"));
        }
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("林晓") && texts.contains("早安，美好的一天") && texts.contains("工作室码"));

        detail.findViewById(R.id.tvTitleRight).performClick();
        // Collecting stores exactly one postersCollections record, for PO1, and the label then
        // turns to 取消收藏.
        Screens.waitFor(() -> backend.store().collection("postersCollections").size() == 1);
        assertEquals("PO1", backend.store().collection("postersCollections").get(0).getAsJsonObject().get("posterId").getAsString());
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("取消收藏"));

        detail.findViewById(R.id.tvBuildPoster).performClick();
        // Building finishes off the main thread, so the test waits for the start.
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(PosterShowActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStudioLinkTappedBeforeTheStudioAnswersDoesNothing() throws Exception {
        // Opened with the id extra directly, without going through the library screen.
        PosterDetailActivity detail = openHeld(new Intent(context, PosterDetailActivity.class).putExtra("id", "PO1"));
        letGo(0);
        Screens.waitFor(() -> detail.findViewById(R.id.tvBuildPoster).isEnabled());
        // the hint's link to the studio editor, tapped while the studio's answer is still on its way
        TextView hint = detail.findViewById(R.id.tvPersonMessageHint);
        Spanned text = (Spanned) hint.getText();
        // Calls the first ClickableSpan in the hint's text directly, as a tap on the link would;
        // with the studio held, nothing may start and the page must stay open.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(hint);
        assertTrue(shadowOf(detail).peekNextStartedActivity() == null && !detail.isFinishing());
    }

    @Test
    public void aMenuWhoseLaterPostersAreOfflineStopsLoadingAtItsEnd() throws Exception {
        // eleven more posters of the first menu, taken offline (status 0): the server counts them, the list shows PO1 alone
        JsonArray posters = backend.store().collection("posters");
        // The copies keep the first poster's other fields, so the backend counts twelve posters in
        // its menu, eleven of them offline.
        for (int i = 0; i < 11; i++) {
            JsonObject offline = posters.get(0).getAsJsonObject().deepCopy();
            offline.addProperty("id", "PX" + i);
            offline.addProperty("posterId", "PX" + i);
            offline.addProperty("status", "0");
            posters.add(offline);
        }
        PosterIndexActivity index = open(PosterIndexActivity.class, new Intent(context, PosterIndexActivity.class));
        RecyclerView list = index.findViewById(R.id.recyclerPosterList);
        // Only PO1 may show; the load-more module must then reach End instead of requesting
        // further pages.
        Screens.waitFor(() -> list.getAdapter() != null && rows(list) == 1);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        // the pages after the first bring nothing to show: loading ends at the server's last page
        Screens.waitFor(() -> more.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(LoadMoreStatus.End, more.getLoadMoreStatus());
        assertEquals(1, rows(list));
    }

    @Test
    public void anotherAgentsPosterCarriesTheirOwnStudio() throws Exception {
        // Logging in as another agent before the page opens makes the studio answer belong to that
        // agent.
        AgentLogin.login(context, backend, "13800000002", "Passw0rd");
        // here the studio's answer comes before the poster's: the QR code shows once both are in
        PosterDetailActivity detail = openHeld(new Intent(context, PosterDetailActivity.class).putExtra("id", "PO1"));
        // The studio request is released first; its agent's name shows before the poster's request
        // is let go.
        letGo(1);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("周凡"));
        letGo(0);
        ImageView qr = detail.findViewById(R.id.ivPosterCode);
        Screens.waitFor(() -> qr.getDrawable() != null);
        JsonArray links = backend.store().collection("shortUrls");
        assertFalse(links.toString(), links.isEmpty());
        for (int i = 0; i < links.size(); i++) {
            // Every short link must point at this agent's studio, S10002, and none at the first
            // agent's.
            assertTrue(links.toString(), links.get(i).getAsJsonObject().get("url").getAsString().endsWith("h5/studio?id=S10002"));
        }
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        // The second agent's name must show and the first agent's must not.
        assertTrue(texts.toString(), texts.contains("周凡") && !texts.contains("林晓"));
    }

    @Test
    public void searchFindsAPartOfATitleAndShowsTheEmptyStateForAnUnknownWord() throws Exception {
        PosterSearchActivity search = open(PosterSearchActivity.class, new Intent(context, PosterSearchActivity.class));
        EditText field = search.findViewById(R.id.etSearchContent);
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        field.setText("早安");
        // IME_ACTION_SEARCH runs the search the way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapRow(results, 0);
        assertEquals(1, rows(results));
        Screens.assertShown(results.findViewHolderForAdapterPosition(0).itemView);
        // The single result must open PO1.
        assertEquals("PO1", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        field.setText("不存在的海报");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = search.findViewById(R.id.pageStateView);
        // An unknown word must leave zero rows and show the page state view.
        Screens.waitFor(() -> rows(results) == 0 && empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(results));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aProductsPostersFromItsShareAreShown() throws Exception {
        // the share sheet's 生成海报 of a product opens its posters this way
        ActivityJumpUtil.openPosterProductActivity(context, "PR1", "0", backend.baseUrl() + "h5/product?id=PR1");
        PosterProductActivity product = open(PosterProductActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = product.findViewById(R.id.rvPublicPoster);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows(list));
        Screens.assertShown(list.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void aProductsPostersShowOnceTheRetryAfterAFailedLoadSucceeds() throws Exception {
        // no network: the first load fails and the error view offers the retry
        System.setProperty(HostConfig.PROPERTY, "http://localhost:1/");
        // The host property points at an unreachable address before the screen opens, so its first
        // load fails.
        PosterProductActivity product = open(PosterProductActivity.class, new Intent(context, PosterProductActivity.class).putExtra("id", "PR1"));
        View state = product.findViewById(R.id.pageStateView);
        Screens.waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, state.getVisibility());
        // The backend's URL is restored before the retry so the second request reaches it; the
        // retry control is the state view's first child.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        ((ViewGroup) state).getChildAt(0).performClick();
        RecyclerView list = product.findViewById(R.id.rvPublicPoster);
        Screens.waitFor(() -> rows(list) == 1);
        assertEquals(1, rows(list));
        // A successful retry hides the state view again.
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void theCollectionDeletesTheSelectedPoster() throws Exception {
        // Seeds a collection record for PO2 straight into the store, so the screen has a row to
        // delete.
        JsonObject mark = new JsonObject();
        mark.addProperty("posterId", "PO2");
        mark.addProperty("userId", "10001");
        backend.store().collection("postersCollections").add(mark);

        PosterCollectionActivity collection = open(PosterCollectionActivity.class, new Intent(context, PosterCollectionActivity.class));
        RecyclerView list = collection.findViewById(R.id.rvCollectPoster);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // assertShown returns the view it found, so the 编辑 label is tapped to enter edit mode.
        Screens.assertShown(collection.getWindow().getDecorView(), "编辑").performClick();
        assertTrue(Screens.texts(collection.getWindow().getDecorView()).containsAll(List.of("取消", "全选", "删除")));
        // In edit mode a tap selects the row; delete must then empty postersCollections in the
        // store.
        tapRow(list, 0);
        collection.findViewById(R.id.tvDelete).performClick();
        Screens.waitFor(() -> backend.store().collection("postersCollections").size() == 0);
        assertEquals(0, backend.store().collection("postersCollections").size());
    }

    @Test
    public void aBuiltPosterStaysShownWhenItsScreenIsRecreated() {
        // the poster's page hands the built picture over this way
        MemorySaveManager.getInstance().bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ActivityController<PosterShowActivity> shown = Robolectric.buildActivity(PosterShowActivity.class, new Intent(context, PosterShowActivity.class)).setup();
        // Added by hand because this controller is built without open, so stop still takes it
        // down.
        opened.add(shown);
        // recreate destroys and rebuilds the activity; the image must still hold a bitmap
        // afterwards.
        shown.recreate();
        assertNotNull(((BitmapDrawable) ((ImageView) shown.get().findViewById(R.id.ivVisiblePoster)).getDrawable()).getBitmap());
    }
}
