/*
 * Checks two bridge calls of WebViewActivity_V2 against a started backend. pmShowPDF must start
 * ShowPdfActivity with the remote PDF URL, and that screen must render the backend's single-page
 * PDF under the given title with its page count. downloadShowPDF must save the file and start the
 * viewer on the saved copy's path. The saved bytes must equal the backend/files resource on the
 * test class path. The backend's base URL is set as the host property for each test and cleared
 * afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.valdenix.net.utils.HostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import backend.Backend;

/** A page's pmShowPDF opens the PDF viewer on the backend's PDF, under the page's title. */
@RunWith(RobolectricTestRunner.class)
public class ShowPdfTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(HostConfig.PROPERTY);
        backend.stop();
    }

    @Test
    public void pageOpensTheSeededPdfUnderItsTitle() throws Exception {
        // The web screen is opened on a backend page so that it has a loaded page and its script
        // bridge.
        Intent page = new Intent().setClassName("com.ValdeNix.InsuranceForAndroid", WebViewActivity_V2.class.getName())
                .putExtra("webViewUrl", backend.baseUrl() + "h5/terms/PR1");
        WebViewActivity_V2 web = Robolectric.buildActivity(WebViewActivity_V2.class, page).setup().get();
        shadowOf(web).clearNextStartedActivities();
        // Fetches the object registered as kbAndroid on the shadow WebView and calls it directly,
        // as page script would.
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(web.mWebView).getJavascriptInterface("kbAndroid");
        String pdf = backend.baseUrl() + "files/terms-PR1.pdf";
        // The second argument ends up as the viewer's title, as the assertions below show.
        kb.pmShowPDF(pdf, "保险条款", "安心重疾险条款", "terms-PR1.pdf", "true");
        ShadowLooper.idleMainLooper();

        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf, viewer.getStringExtra("pdfUrl"));
        ActivityController<ShowPdfActivity> controller = Robolectric.buildActivity(ShowPdfActivity.class, viewer).setup();
        ShowPdfActivity screen = controller.get();
        assertTrue(Screens.texts(screen.binding.showPdfTitle).contains("保险条款"));
        // Rendering is asynchronous: the title gains its page position only after the pages load,
        // so the page count and the 1 / 1 suffix are waited for together.
        Screens.waitFor(() -> screen.binding.pdfView.getPageCount() > 0 && screen.getTitle() != null && screen.getTitle().toString().endsWith("1 / 1"));
        assertEquals(1, screen.binding.pdfView.getPageCount());
        // Two spaces separate the title from the current and total page numbers.
        assertEquals("保险条款  1 / 1", screen.getTitle().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void pageDownloadsThePdfAndOpensTheSavedCopy() throws Exception {
        Intent page = new Intent().setClassName("com.ValdeNix.InsuranceForAndroid", WebViewActivity_V2.class.getName())
                .putExtra("webViewUrl", backend.baseUrl() + "h5/terms/PR1");
        WebViewActivity_V2 web = Robolectric.buildActivity(WebViewActivity_V2.class, page).setup().get();
        shadowOf(web).clearNextStartedActivities();
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(web.mWebView).getJavascriptInterface("kbAndroid");
        kb.downloadShowPDF(backend.baseUrl() + "files/terms-PR1.pdf", "保险条款");
        // The download runs in the background, so the test waits for an activity start instead of
        // idling the looper once.
        Screens.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), viewer.getComponent().getClassName());
        byte[] seeded;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("backend/files/terms-PR1.pdf")) {
            seeded = in.readAllBytes();
        }
        // After a download, pdfUrl holds a local file path rather than a remote URL.
        assertArrayEquals(seeded, Files.readAllBytes(new File(viewer.getStringExtra("pdfUrl")).toPath()));
    }
}
