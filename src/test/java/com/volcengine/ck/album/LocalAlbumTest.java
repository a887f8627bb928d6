/*
 * Tests the album picker and the loading layers behind it under Robolectric. FakeMediaStore is
 * registered under MediaStore.AUTHORITY and serves three images and one video, building each row
 * from the requested projection and honouring offset and limit arguments; a subclass answers with
 * one row of nulls. Screen tests open LocalAlbumActivity through AlbumEntrance's intent and locate
 * views by walking the decor view with collectLists, itemsShown and find. The other tests call
 * single parts directly: the ratio validator, two overlapping AlbumSource loads, the footer
 * adapter's notifications, the broadcast source after a failed load, and the combined iterator
 * over two fetchers.
 */
package com.volcengine.ck.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher;
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem;
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator;
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor;
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange;
import com.bytedance.creativex.mediaimport.repository.internal.iterablesource.DefaultBroadcastSource;
import com.bytedance.creativex.mediaimport.repository.internal.iterablesource.DefaultMaterialItemCombinedIterator;
import com.volcano.publish.album.R;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.ss.android.ugc.tools.view.widget.adapter.FooterRecyclerViewAdapter;
import com.volcengine.ck.album.base.AlbumConfig;
import com.volcengine.ck.album.base.AlbumSource;
import com.volcengine.ck.album.base.RatioConfig;
import com.volcengine.ck.album.utils.AlbumExtKt;
import com.volcengine.ck.album.validator.RatioCheckValidator;
import com.volcengine.effectone.singleton.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The album screen lists the device's images and videos from MediaStore, shows a selected video's
 * length in its selection strip and, on partial access, offers the access sheet and the settings
 * tips; the aspect-ratio rule.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {

    /** MediaStore with three images and one video; honours the limit/offset of paged queries. */
    public static class FakeMediaStore extends ContentProvider {
        /** Where the listed files are. */
        static String folder = "/sdcard/DCIM/Camera/";

        /**
         * Nothing needs preparing; returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // Any URI whose path contains "video" gets the one-row video table; every other URI
            // gets the three images.
            boolean video = uri.getPath().contains("video");
            int count = video ? 1 : 3;
            // A null Bundle, as the five-argument overload passes, and absent keys both fall back
            // to offset 0 and the whole table.
            int offset = args == null ? 0 : args.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0);
            int limit = args == null ? count : args.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, count);
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows run from offset up to min(count, offset + limit): for images, offset 2 with
            // limit 5 yields only row 2, and offset 3 yields an empty cursor.
            for (int i = offset; i < Math.min(count, offset + limit); i++) {
                Object[] row = new Object[projection.length];
                // Each cell is filled from its column name, so the cursor matches whatever
                // projection the caller asks for, in that order.
                for (int c = 0; c < projection.length; c++) row[c] = value(projection[c], video, i);
                cursor.addRow(row);
            }
            return cursor;
        }

        private static Object value(String column, boolean video, int i) {
            switch (column) {
                // Images get ids 1 to 3 and the video gets 100, so the two tables never share an
                // id.
                case MediaStore.MediaColumns._ID: return (video ? 100 : 1) + i;
                case MediaStore.MediaColumns.RELATIVE_PATH: return "DCIM/Camera/";
                // The path joins the static folder with m and the row index;
                // previewOfASelectedVideoShowsItsLength repoints folder at a temp directory
                // holding m0 to m2.
                case MediaStore.MediaColumns.DATA: return folder + "m" + i;
                case MediaStore.MediaColumns.DISPLAY_NAME: return (video ? "v" : "p") + i + (video ? ".mp4" : ".jpg");
                case MediaStore.MediaColumns.MIME_TYPE: return video ? "video/mp4" : "image/jpeg";
                case MediaStore.MediaColumns.WIDTH: return 1080;
                case MediaStore.MediaColumns.HEIGHT: return 1920;
                // Every row reports 5000 ms, which the preview test expects to see as 00:05.
                case MediaStore.Video.VideoColumns.DURATION: return 5000;
                case MediaStore.MediaColumns.SIZE: return 1024;
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return "Camera";
                case MediaStore.MediaColumns.BUCKET_ID: return 7;
                // Any column not listed gets 1700000000 minus the row index, so row 0 carries the
                // largest value.
                default: return 1700000000L - i;
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection, arguments and sort order are dropped; the whole table is answered through
            // the Bundle overload.
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * None of the write methods change anything: insert returns null, and delete and update
         * report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Depth-first walk that adds every RecyclerView carrying the media_list id, gathering all
     * matches rather than stopping at the first.
     */
    private static void collectLists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.getId() == com.volcano.publish.album.R.id.media_list) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectLists(group.getChildAt(i), out);
        }
    }

    /**
     * Returns the largest adapter item count among the media lists, taking the maximum rather than
     * the sum, and 0 while no list has an adapter.
     */
    private static int itemsShown(View root) {
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        int max = 0;
        for (RecyclerView list : lists) {
            if (list.getAdapter() != null) max = Math.max(max, list.getAdapter().getItemCount());
        }
        return max;
    }

    @Test
    public void albumListsDeviceImagesAndVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the per-media read permissions and the older storage permission together.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Routes the activity's MediaStore queries to FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);

        AlbumConfig config = new AlbumConfig();
        config.setAllEnable(true);
        Intent intent = AlbumEntrance.INSTANCE.getAlbumIntent(app, config);
        LocalAlbumActivity activity = Robolectric.buildActivity(LocalAlbumActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // The repository queries on an I/O thread and publishes on the main thread.
        long end = System.currentTimeMillis() + 10_000;
        // Ends as soon as all four rows, three images and one video, are listed, or after ten
        // seconds; idling the main looper delivers posted results, and the sleep leaves time for
        // the background query.
        while (itemsShown(root) < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("all four device items are listed", 4, itemsShown(root));
    }

    @Test
    public void ratioRuleRefusesPanoramas() throws Exception {
        RatioCheckValidator validator = new RatioCheckValidator(new RatioConfig());
        // 1080x1920 is a 9:16 portrait, while 8000x1000 is 8:1; only the wide one is expected to
        // fail the default RatioConfig.
        IMaterialItem portrait = AlbumEntrance.INSTANCE.createMediaItem(1L, "/sdcard/a.jpg", MediaType.IMAGE, 1080, 1920, 0L, "image/jpeg");
        IMaterialItem panorama = AlbumEntrance.INSTANCE.createMediaItem(2L, "/sdcard/b.jpg", MediaType.IMAGE, 8000, 1000, 0L, "image/jpeg");
        List<IMaterialItem> none = Collections.emptyList();
        // preCheck is a suspending call; runBlocking supplies its continuation and returns the
        // Boolean it produces, with empty lists for every list argument.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> validator.preCheck(portrait, none, none, none, true, cont)));
        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> validator.preCheck(panorama, none, none, none, true, cont)));
        // The refusal's toast shows its reason.
        View toast = ShadowToast.getLatestToast().getView();
        // The toast view is not attached to a window, so it is measured within 1080x1920 and laid
        // out by hand before its size can be read.
        toast.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
        TextView reason = toast.findViewById(R.id.eo_toast_tv);
        assertEquals("素材比例不符合要求", reason.getText().toString());
        assertEquals(View.VISIBLE, reason.getVisibility());
        // A visible but zero-sized label would pass the two checks above, so the reason must also
        // take up real space.
        assertTrue(reason.getWidth() > 0 && reason.getHeight() > 0);
    }

    /** MediaStore whose rows have no file path (DATA is null). */
    public static class FakeMediaStoreWithoutPaths extends FakeMediaStore {
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // One row whose cells are all null, DATA included, whatever projection is asked for.
            cursor.addRow(new Object[projection.length]);
            return cursor;
        }
    }

    @Test
    public void aPickedItemWithoutAFilePathKeepsItsUri() {
        Robolectric.setupContentProvider(FakeMediaStoreWithoutPaths.class, MediaStore.AUTHORITY);
        String uri = "content://media/external/images/media/1";
        // The item's path is the content URI itself, and that URI is what getAbsolutePath must
        // return.
        IMaterialItem item = AlbumEntrance.INSTANCE.createMediaItem(1L, uri, MediaType.IMAGE, 1080, 1920, 0L, "image/jpeg");
        // The picker's result goes through getAbsolutePath (BaseGLActivity.onMediaSelected).
        assertEquals(uri, AlbumExtKt.getAbsolutePath(item));
    }

    /**
     * Registers FakeMediaStore and runs LocalAlbumActivity through setup with all features
     * enabled; permissions are left to the caller, so the partial-access test can grant only
     * user-selected access.
     */
    private static LocalAlbumActivity openAlbum(Application app) {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        AlbumConfig config = new AlbumConfig();
        config.setAllEnable(true);
        return Robolectric.buildActivity(LocalAlbumActivity.class, AlbumEntrance.INSTANCE.getAlbumIntent(app, config)).setup().get();
    }

    /**
     * Depth-first search for the first shown view with the given id and, when text is non-null, a
     * TextView whose text equals it; returns null if none matches, and isShown skips views hidden
     * themselves or through an ancestor.
     */
    private static View find(View view, int id, String text) {
        if (view.getId() == id && view.isShown() && (text == null
                || (view instanceof TextView && text.contentEquals(((TextView) view).getText())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void previewOfASelectedVideoShowsItsLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = java.nio.file.Files.createTempDirectory("dcim").toFile();
        for (int i = 0; i < 3; i++) new File(folder, "m" + i).createNewFile();
        // Every DATA path the provider lists now names a real file; folder is static, so this
        // assignment holds for later queries too.
        FakeMediaStore.folder = folder.getPath() + "/";
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        LocalAlbumActivity activity = openAlbum(app);
        View root = activity.getWindow().getDecorView();
        // Waits for a shown duration label reading 00:05, the video's 5000 ms.
        Screens.waitFor(() -> find(root, R.id.duration_view, "00:05") != null);

        // The duration label's parent is the video's cell; clicking its indicator selects it, and
        // clicking the cell itself opens the preview.
        View cell = (View) find(root, R.id.duration_view, "00:05").getParent();
        cell.findViewById(R.id.fl_image_select_indicator).performClick();
        // Waits for the bottom bar's selection count to read one item.
        Screens.waitFor(() -> Screens.texts(root).contains("已选择1个"));
        // The preview of a selected item lists the selection with each video's length.
        cell.performClick();
        Screens.waitFor(() -> find(root, R.id.duration_text, "00:05") != null);
        assertNotNull("the preview's strip shows the video's length", find(root, R.id.duration_text, "00:05"));
        // The strip and the bottom bar sit at the bottom and leave the page above them in view.
        View preview = activity.findViewById(R.id.album_preview_root);
        View pager = find(preview, R.id.preview_view_pager, null);
        View strip = find(preview, R.id.selection_list_view_container, null);
        View bar = find(preview, R.id.selector_view_content, null);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Window y coordinates: the bar's bottom must match the pager's bottom, and the strip's
        // top must lie more than half the pager's height below the pager's top, for example below
        // 960 when the pager starts at 0 and is 1920 tall.
        int pageTop = at[1], pageBottom = at[1] + pager.getHeight();
        bar.getLocationInWindow(at);
        assertEquals(pageBottom, at[1] + bar.getHeight());
        strip.getLocationInWindow(at);
        assertTrue("the page shows above the strip", at[1] - pageTop > pager.getHeight() / 2);
        activity.finish();
    }

    @Test
    public void partialAccessOffersTheAccessSheetAndTheSettingsTips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the user-selected media permission is granted, which is the partial-access state
        // the prompt reacts to.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        LocalAlbumActivity activity = openAlbum(app);
        TextView prompt = activity.findViewById(R.id.eo_album_tv_set_prompt);
        assertTrue(prompt.isShown());
        assertEquals("当前仅能访问部分照片，去设置", prompt.getText().toString());

        prompt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recent dialog is the sheet that the prompt's click opened.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(sheet).containsAll(Arrays.asList("选择更多照片", "去设置", "取消")));

        // More photos asks for full access again; refused, the tips point to the settings.
        sheet.findViewById(R.id.eo_album_auth_add_more_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test answers the recorded request itself: it calls the activity's result callback
        // with the same code and a denial for each requested permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The whole list is compared, so both the tip texts and their order are fixed.
        assertEquals(Arrays.asList("无法访问相册", "请在系统设置中允许访问相册", "取消", "去设置"), Screens.texts(tips));
        activity.finish();
    }

    @Test
    public void twoLoadsOfTheLocalMaterialsAtOnceBothDeliver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // There is no album activity here, so AppSingleton is bound to the application before
        // AlbumSource is called.
        AppSingleton.INSTANCE.bindInstance(app);
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> delivered = new ArrayList<>();
        // Both loads of 4 items start before either has delivered; each callback records the size
        // of the list it received.
        AlbumSource.INSTANCE.getMaterials(4, owner, list -> { delivered.add(list.size()); return Unit.INSTANCE; });
        AlbumSource.INSTANCE.getMaterials(4, owner, list -> { delivered.add(list.size()); return Unit.INSTANCE; });
        Screens.waitFor(() -> delivered.size() == 2);
        // Both overlapping loads must deliver all four items, rather than one load being dropped.
        assertEquals(Arrays.asList(4, 4), delivered);
    }

    @Test
    public void theFooterRowsComingAndGoingAreNotified() {
        List<String> items = new ArrayList<>();
        // A plain adapter over items, which the footer adapter wraps and whose notifications drive
        // the check.
        RecyclerView.Adapter<RecyclerView.ViewHolder> delegate = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        // The footer holder is an empty TextView, and binding it does nothing, because only row
        // counts matter here.
        FooterRecyclerViewAdapter footer = new FooterRecyclerViewAdapter(delegate, true) {
            @Override
            public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
            }
        };
        // The row count as a list knows it: from the notifications alone.
        int[] rows = {footer.getItemCount()};
        // The observer only adds inserted counts and subtracts removed ones, so rows matches
        // getItemCount only if the footer adapter forwards the delegate's changes and also reports
        // its own footer row coming or going.
        footer.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });
        items.addAll(Arrays.asList("a", "b"));
        delegate.notifyItemRangeInserted(0, 2);
        assertEquals("two items and the footer", footer.getItemCount(), rows[0]);
        items.clear();
        delegate.notifyItemRangeRemoved(0, 2);
        assertEquals(footer.getItemCount(), rows[0]);
    }

    /**
     * Image items for ids from to to minus 1, each 1080x1920 at /sdcard/p followed by the id and
     * .jpg.
     */
    private static List<IMaterialItem> images(int from, int to) {
        List<IMaterialItem> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(AlbumEntrance.INSTANCE.createMediaItem(i, "/sdcard/p" + i + ".jpg", MediaType.IMAGE, 1080, 1920, 0L, "image/jpeg"));
        }
        return list;
    }

    @Test
    public void aFailedPageLoadLeavesLaterLoadsFree() {
        List<IMaterialItem> two = images(0, 2);
        int[] calls = {0};
        IMaterialIterator<IMaterialItem> store = new IMaterialIterator<IMaterialItem>() {
            @Override
            public int getPosition() {
                return 0;
            }

            @Override
            public boolean hasNext() {
                return true;
            }

            @Override
            public Single<List<IMaterialItem>> next(int count) {
                // The first call fails with "busy" and every later call returns the same two
                // items; hasNext always reports true and the position stays 0.
                return calls[0]++ == 0 ? Single.error(new IllegalStateException("busy")) : Single.just(two);
            }

            @Override
            public Single<Pair<List<IMaterialItem>, Unit>> nextWithExtra(int count) {
                return next(count).map(list -> new Pair<>(list, Unit.INSTANCE));
            }
        };
        DefaultBroadcastSource source = new DefaultBroadcastSource(store, true, () -> 2);
        // test() subscribes and checks that the first load failed; the second request is bounded
        // by a 5 s timeout, so a load left waiting on the failure fails the test instead of
        // hanging.
        source.next(new MaterialRange(0, 2)).test().assertError(IllegalStateException.class);
        // The next request loads again instead of waiting for the failed load to end.
        assertEquals(two, source.next(new MaterialRange(0, 2)).timeout(5, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void theAllTabKeepsPagingWhileOneSourceCameUpShort() {
        // Images give 2 of the 5 asked for though 3 more follow; the 6 videos run out in a second round.
        IMaterialFetcher<IMaterialItem, MaterialCursor> photos = (count, cursor) -> cursor.getPosition() == 0
                ? Observable.just(new Pair<>(new MaterialCursor(2, true), images(0, 2)))
                : Observable.just(new Pair<>(new MaterialCursor(5, false), images(2, 5)));
        // Returns count items from the cursor position, capped at 6, with hasMore true while end
        // is below 6; ids start at 100 so they never equal image ids.
        IMaterialFetcher<IMaterialItem, MaterialCursor> videos = (count, cursor) -> {
            int end = Math.min(6, cursor.getPosition() + count);
            return Observable.just(new Pair<>(new MaterialCursor(end, end < 6), images(100 + cursor.getPosition(), 100 + end)));
        };
        MaterialRange all = new MaterialRange(0, -1);
        DefaultMaterialItemCombinedIterator both = new DefaultMaterialItemCombinedIterator(
                Arrays.asList(photos, videos), Arrays.asList(all, all), new MaterialCursor(0, true));
        // First round of 10: images give ids 0 and 1 with more to come, and videos give min(6, 0 +
        // 10) = 6, for 8 in total.
        assertEquals(8, both.next(10).blockingGet().size());
        // The videos are exhausted, but the image cursor still reports more, so the combined
        // iterator must go on.
        assertTrue("the images still to come keep the list paging", both.hasNext());
        // Second round: images give ids 2 to 4 and report no more, while videos add nothing after
        // reporting their end at 6, for 3 in total.
        assertEquals(3, both.next(10).blockingGet().size());
    }
}
