package com.volcengine.ck.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.valdenix.hslib.HSBeautyFacade;
import com.volcengine.ck.album.base.AlbumConfig;
import com.volcengine.ck.album.base.RatioConfig;
import com.volcengine.ck.album.validator.RatioCheckValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The album screen lists the device's images and videos from MediaStore; the aspect-ratio rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalAlbumTest {

    /** MediaStore with three images and one video; honours the limit/offset of paged queries. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            boolean video = uri.getPath().contains("video");
            int count = video ? 1 : 3;
            int offset = args == null ? 0 : args.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0);
            int limit = args == null ? count : args.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, count);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = offset; i < Math.min(count, offset + limit); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) row[c] = value(projection[c], video, i);
                cursor.addRow(row);
            }
            return cursor;
        }

        private static Object value(String column, boolean video, int i) {
            switch (column) {
                case MediaStore.MediaColumns._ID: return (video ? 100 : 1) + i;
                case MediaStore.MediaColumns.RELATIVE_PATH: return "DCIM/Camera/";
                case MediaStore.MediaColumns.DATA: return "/sdcard/DCIM/Camera/m" + i;
                case MediaStore.MediaColumns.DISPLAY_NAME: return (video ? "v" : "p") + i + (video ? ".mp4" : ".jpg");
                case MediaStore.MediaColumns.MIME_TYPE: return video ? "video/mp4" : "image/jpeg";
                case MediaStore.MediaColumns.WIDTH: return 1080;
                case MediaStore.MediaColumns.HEIGHT: return 1920;
                case MediaStore.Video.VideoColumns.DURATION: return 5000;
                case MediaStore.MediaColumns.SIZE: return 1024;
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return "Camera";
                case MediaStore.MediaColumns.BUCKET_ID: return 7;
                default: return 1700000000L - i;
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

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

    private static void collectLists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.getId() == com.volcano.publish.album.R.id.media_list) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectLists(group.getChildAt(i), out);
        }
    }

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
        HSBeautyFacade.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);

        AlbumConfig config = new AlbumConfig();
        config.setAllEnable(true);
        Intent intent = AlbumEntrance.INSTANCE.getAlbumIntent(app, config);
        LocalAlbumActivity activity = Robolectric.buildActivity(LocalAlbumActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // The repository queries on an I/O thread and publishes on the main thread.
        long end = System.currentTimeMillis() + 10_000;
        while (itemsShown(root) < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("all four device items are listed", 4, itemsShown(root));
    }

    @Test
    public void ratioRuleRefusesPanoramas() throws Exception {
        HSBeautyFacade.getInstance().init(RuntimeEnvironment.getApplication());
        RatioCheckValidator validator = new RatioCheckValidator(new RatioConfig());
        IMaterialItem portrait = AlbumEntrance.INSTANCE.createMediaItem(1L, "/sdcard/a.jpg", MediaType.IMAGE, 1080, 1920, 0L, "image/jpeg");
        IMaterialItem panorama = AlbumEntrance.INSTANCE.createMediaItem(2L, "/sdcard/b.jpg", MediaType.IMAGE, 8000, 1000, 0L, "image/jpeg");
        List<IMaterialItem> none = Collections.emptyList();
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> validator.preCheck(portrait, none, none, none, true, cont)));
        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> validator.preCheck(panorama, none, none, none, true, cont)));
    }
}
