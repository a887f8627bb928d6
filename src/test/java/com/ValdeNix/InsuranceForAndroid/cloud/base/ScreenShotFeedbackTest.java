/*
 * Checks, while logged in, that a screenshot brings up the feedback overlay and that the feedback
 * page uploads it. A test content provider stands in for the media store and answers every query
 * with one row: the screenshot's path, dated now. A PNG is written, the images URI is notified,
 * and the main looper is idled, so the About screen shows the overlay's texts. Tapping feedback
 * saves the path and starts the web page. The page's JavaScript bridge then opens the Matisse
 * picker, gets the screenshot back, and reports an upload key whose stored bytes must equal the
 * file's. setUp starts the backend before logging in, and tearDown logs out before stopping it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.AboutUsActivity;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/**
 * A screenshot taken on a screen brings up the feedback overlay; 反馈 keeps the image and opens the feedback page,
 * whose upload bridge sends the picked screenshot to the object storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotFeedbackTest {
    /**
     * Started in setUp and stopped in tearDown; its base URL prefixes the feedback page and it
     * holds the uploaded objects.
     */
    private Backend backend;

    /** The system's media store, holding the one screenshot just taken. */
    public static class MediaStoreWithShot extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test sets it after writing
         * the file and before the change notice that makes the app query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row, whatever the projection, selection or order.
            // The time taken is the time of the query, so the row always reads as just taken.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN});
            cursor.addRow(new Object[]{path, System.currentTimeMillis()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing; the test needs only queries.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The login posts to the backend, so the backend must already be running.
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
    }

    @After
    public void tearDown() {
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void screenshotFeedbackUploadsTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the media, camera and storage permissions up front, so no screen in the flow
        // stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Registered under MediaStore.AUTHORITY, so the resolver's queries on media URIs reach
        // this provider.
        Robolectric.buildContentProvider(MediaStoreWithShot.class).create(MediaStore.AUTHORITY);
        // Set up before the change notice, so the screen is resumed when the screenshot arrives.
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();

        File shot = new File(app.getExternalFilesDir("Pictures"), "Screenshots/Screenshot_20261216.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 108×192 PNG is enough; the test compares only its bytes with the uploaded
            // object.
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreWithShot.path = shot.getAbsolutePath();
        // This change notice is what brings the overlay up; the idle after it runs the resulting
        // main-thread work.
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        ShadowLooper.idleMainLooper();

        View content = about.get().getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        List<String> texts = Screens.texts(content);
        assertTrue(texts.toString(), texts.contains("反馈") && texts.contains("分享"));
        // Clears earlier starts, so the next started activity is the one the feedback tap starts.
        shadowOf(about.get()).clearNextStartedActivities();
        // The last click time is zeroed, so an earlier click's time is not counted against this
        // tap.
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(content, "反馈").performClick();
        ShadowLooper.idleMainLooper();

        // The tap must also save the screenshot's path under clipImagePath, besides opening the
        // page.
        assertEquals(shot.getAbsolutePath(), PreferenceUtil.getInstance(app).getString("clipImagePath", ""));
        Intent feedback = shadowOf(about.get()).getNextStartedActivity();
        // The message shows the actual URL if it does not start with the backend's feedback path.
        assertTrue(feedback.getStringExtra("webViewUrl"), feedback.getStringExtra("webViewUrl").startsWith(backend.baseUrl() + "kf/feedback"));

        // the feedback page asks for a picture to upload; the agent picks the screenshot
        ActivityController<WebViewActivity_V2> page = Robolectric.buildActivity(WebViewActivity_V2.class, feedback).setup();
        // The web view's shadow gives the registered JavaScript interfaces and the last script the
        // page evaluated.
        ShadowWebView webView = shadowOf(page.get().mWebView);
        ((KbInterfaceSdk) webView.getJavascriptInterface("kbAndroid")).uploadPhotos("1", "feedback");
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(page.get()).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Returns the picker's result as Matisse does, with the path list under its selection
        // extra.
        shadowOf(page.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(shot.getAbsolutePath()))));
        // The upload runs off the main thread, so the test polls until the result callback has
        // been evaluated.
        Screens.waitFor(() -> String.valueOf(webView.getLastEvaluatedJavascript()).startsWith("javascript:uploadPhotosResult"));
        String js = webView.getLastEvaluatedJavascript();
        // The JSON payload is taken between the script's first and last single quote.
        JsonObject result = JsonParser.parseString(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\''))).getAsJsonObject();
        assertEquals(js, "1", result.get("success").getAsString());
        String key = result.getAsJsonArray("imgUrls").get(0).getAsString();
        assertTrue(key, key.startsWith("upload/feedback/"));
        // The object stored under the reported key must be byte for byte the screenshot file.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), backend.store().storedObject(key));
        // Both activities are destroyed, so their callbacks do not run on into the logout in
        // tearDown.
        page.pause().stop().destroy();
        about.pause().stop().destroy();
    }
}
