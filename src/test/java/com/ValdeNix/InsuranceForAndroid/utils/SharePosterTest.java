/*
 * Builds each share-poster screen with a QR bitmap and, where needed, a poster URL on the test
 * backend. Each test waits for the title bar's right button to become clickable, clicks it, and
 * checks that exactly one JPEG row was inserted into the external image store. Setup starts the
 * backend, logs in and grants storage-write permission; teardown logs out and stops the backend. A
 * second test checks that, by the time saving is offered, the poster shows the loaded portrait
 * picture rather than the placeholder.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.utils.shares.EduSharePostersActivity;
import com.ValdeNix.InsuranceForAndroid.utils.shares.KBSharePostersActivity;
import com.ValdeNix.InsuranceForAndroid.utils.shares.ProductShareQRCodeActivity;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.Backend;

/** The share posters are composed on screen and saved to the picture album. */
@RunWith(RobolectricTestRunner.class)
public class SharePosterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        AgentLogin.login(app, backend);
        // Granted before any screen is built, because writing to the album needs it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        AgentLogin.logout(app);
        backend.stop();
    }

    /**
     * Polls the condition for up to ten seconds, idling the main looper between checks so posted
     * UI work runs. On timeout it returns without failing, so callers assert the condition again
     * afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Waits until the screen offers saving, saves, and checks that one picture reached the album. */
    private void savesToTheAlbum(Activity activity) throws InterruptedException {
        EduTitleBar title = activity.findViewById(R.id.sharePosterTitle);
        // saving is offered once the poster has been composed
        waitFor(() -> title.tvRight.hasOnClickListeners());
        // Asserted again because waitFor returns on timeout without failing.
        assertTrue(title.tvRight.hasOnClickListeners());

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The insert count before the click marks where this save's entry begins, so saves made
        // earlier in the same test do not interfere.
        int before = resolver.getInsertStatements().size();
        title.tvRight.performClick();
        waitFor(() -> resolver.getInsertStatements().size() > before);
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // Exactly one new insert is required; no save, or two saves, would fail here.
        assertEquals(before + 1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(before).getUri());
        assertEquals("image/jpeg", inserts.get(before).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void postersAreComposedAndSavedToTheAlbum() throws Exception {
        // A blank bitmap is enough, since the checks look at the save and not at the picture.
        Bitmap qr = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // the studio card: poster, the agent's studio info from the backend and the QR code
        savesToTheAlbum(Robolectric.buildActivity(KBSharePostersActivity.class, new Intent(app, KBSharePostersActivity.class)
                .putExtra("posterUrl", backend.baseUrl() + "files/avatar").putExtra("bitmap", qr)).setup().get());
        // the course poster: picture, description, discount and QR code
        savesToTheAlbum(Robolectric.buildActivity(EduSharePostersActivity.class, new Intent(app, EduSharePostersActivity.class)
                .putExtra("posterUrl", backend.baseUrl() + "files/avatar").putExtra("posterDesc", "课程")
                .putExtra("discount", "8折").putExtra("bitmap", qr)).setup().get());
        // the product QR code
        savesToTheAlbum(Robolectric.buildActivity(ProductShareQRCodeActivity.class, new Intent(app, ProductShareQRCodeActivity.class)
                .putExtra("bitmap", qr)).setup().get());
    }

    @Test
    public void coursePosterIsOfferedForSavingWithItsPicture() throws Exception {
        Bitmap qr = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Activity activity = Robolectric.buildActivity(EduSharePostersActivity.class, new Intent(app, EduSharePostersActivity.class)
                .putExtra("posterUrl", backend.baseUrl() + "files/poster1").putExtra("posterDesc", "课程")
                .putExtra("bitmap", qr)).setup().get();
        EduTitleBar title = activity.findViewById(R.id.sharePosterTitle);
        // Saving is offered only after the poster has been composed, so the drawable is read after
        // this wait.
        waitFor(() -> title.tvRight.hasOnClickListeners());
        assertTrue(title.tvRight.hasOnClickListeners());
        // when saving is offered the poster holds the course picture (the backend's portrait
        // poster1), not the landscape placeholder shown while it loads
        Drawable poster = ((ImageView) activity.findViewById(R.id.ivPoster)).getDrawable();
        // The size is the failure message; the check is that the height exceeds the width.
        assertTrue(poster.getIntrinsicWidth() + "x" + poster.getIntrinsicHeight(), poster.getIntrinsicHeight() > poster.getIntrinsicWidth());
    }
}
