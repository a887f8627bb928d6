/*
 * Watches the media store for new screenshots while started: a newly added image whose path names
 * a screenshot folder/file and that was taken in the last seconds is reported once to the
 * listener with its size; without permission to read images the listener hears noPermissions().
 */
package com.valdenix.baselibrary.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Process-wide singleton with mutable state; registerListener must run before startListener, or
 * start only stores the listener and watches nothing.
 */
public class ScreenShotListenManager {
    /**
     * Matched as substrings of the lowercased path, so every entry is written in lowercase.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /**
     * Upper age limit for an image's DATE_TAKEN at the time of the change: taken at 5000 ms and
     * checked at 16000 ms is 11000 ms old and is ignored.
     */
    private static final long MAX_AGE_MS = 10_000;

    private static final ScreenShotListenManager INSTANCE = new ScreenShotListenManager();
    private Context context;
    private OnScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    /**
     * Path last reported; both observers and repeated change events for the same insert hit this,
     * so one screenshot is reported once.
     */
    private String lastPath;
    /**
     * Images taken before the current startListener call are ignored.
     */
    private long startTime;

    public static ScreenShotListenManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startListener(OnScreenShotListener listener) {
        this.listener = listener;
        // Without a context the listener is kept, but no observer is registered and noPermissions
        // is not called.
        if (context == null) {
            return;
        }
        // From API 33 reading images needs READ_MEDIA_IMAGES, and below it READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            listener.noPermissions();
            return;
        }
        // Unregisters any earlier observers so repeated starts do not stack them; it also clears
        // listener, hence the reassignment after it.
        stopListener();
        this.listener = listener;
        startTime = System.currentTimeMillis();
        // Change callbacks, and so the query in handleMediaChange, run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        ContentResolver resolver = context.getContentResolver();
        // notifyForDescendants true makes changes to single image URIs under each collection
        // trigger onChange.
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListener() {
        if (context != null) {
            if (internalObserver != null) {
                context.getContentResolver().unregisterContentObserver(internalObserver);
            }
            if (externalObserver != null) {
                context.getContentResolver().unregisterContentObserver(externalObserver);
            }
        }
        // Fields are cleared even without a context, so a later start begins clean.
        internalObserver = null;
        externalObserver = null;
        // With the listener gone, a screenshot found by a late callback is no longer reported.
        listener = null;
    }

    private void handleMediaChange(Uri contentUri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN};
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            // A null or empty cursor means there is nothing to check.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN));
            if (TextUtils.isEmpty(path) || TextUtils.equals(path, lastPath)) {
                return;
            }
            // The image must be taken after start and no more than MAX_AGE_MS before now.
            if (dateTaken < startTime || System.currentTimeMillis() - dateTaken > MAX_AGE_MS) {
                return;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    // lastPath is set before notifying, so the path counts as handled even when no
                    // listener is set.
                    lastPath = path;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decoding reads just the image size without loading pixels; if
                    // decoding fails, outWidth and outHeight are -1.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    if (listener != null) {
                        listener.onShot(path, options.outWidth, options.outHeight);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a column missing for getColumnIndexOrThrow, is printed and that
            // change is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Each observer keeps its collection URI, so the query looks at the collection that changed.
     */
    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri, Handler handler) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaChange(contentUri);
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath, int width, int height);

        void noPermissions();
    }
}
