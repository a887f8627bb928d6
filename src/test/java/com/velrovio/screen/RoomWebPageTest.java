/*
 * Runs the room's web page under Robolectric against a started backend. Every test first has the
 * room page's kb object open the records URL on that backend, then takes the resulting
 * AIWebViewActivity and reaches the embedded WebView inside its container. Three tests also pull
 * the JavaScript interface registered as "kxbAndroid" and call it directly to show a PDF, play a
 * recording or delete files. The fourth test asks the page's WebViewClient which links it keeps.
 * The fields are rebuilt in logIn and released in logOut, which closes the room and the
 * AITICManager singleton before stopping the backend and logging out.
 */
package com.velrovio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.github.barteksc.pdfviewer.PDFView;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.valdenix.mqttlib.TestBroker;
import com.tencent.smtt.sdk.WebView;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.pdf.AIShowPdfFragment;
import com.velrovio.screen.utils.AIStorageUtils;
import com.velrovio.screen.web.AIKbInterfaceSdk;
import com.velrovio.screen.web.AIWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

/** The page opens the room's own web page; its bridge shows a PDF the server holds. */
@RunWith(RobolectricTestRunner.class)
public class RoomWebPageTest {
    /**
     * Started fresh for each test; tests build page and file addresses from its base URL.
     */
    private Backend backend;
    private Context app;
    /**
     * Created only after the agent has logged in; its open method returns the activity started
     * from room.page, cast to the requested class.
     */
    private RoomPage room;

    @Before
    public void logIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the logged-in app binds the MQ service, before the login starts it
        AgentLogin.login(app, backend);
        room = new RoomPage();
    }

    @After
    public void logOut() {
        room.close();
        // AITICManager is reached through getInstance, so its state would otherwise outlive the
        // test; unInit runs before the backend stops.
        AITICManager.getInstance().unInit();
        backend.stop();
        AgentLogin.logout(app);
        ShadowLooper.idleMainLooper(); // what logging out queued runs in this test's app
    }

    @Test
    public void roomPageShowsTheSeededPdf() throws Exception {
        // The second argument is the title; the next lines check that it appears among the
        // activity's texts.
        room.kb.openKxbWebActivity(backend.baseUrl() + "h5/room/records", "会客记录");
        AIWebViewActivity web = room.open(room.page, AIWebViewActivity.class);
        assertTrue(Screens.texts(web.getWindow().getDecorView()).contains("会客记录"));

        // The container's first child is the WebView wrapper; getView() gives the platform
        // WebView, whose shadow holds the registered JavaScript interfaces.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview_container)).getChildAt(0);
        AIKbInterfaceSdk bridge = (AIKbInterfaceSdk) shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("kxbAndroid");
        // The last argument is the URL the backend serves the PDF from; the title given first is
        // later looked for in the fragment.
        bridge.pmShowPDF("重疾险条款", "", "room-guide", "1", backend.baseUrl() + "files/room-guide.pdf");
        // The fragment is added asynchronously, so the wait requires it to be present and visible
        // before it is looked up.
        Screens.waitFor(() -> web.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AIShowPdfFragment && f.isVisible()));

        AIShowPdfFragment pdf = (AIShowPdfFragment) web.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AIShowPdfFragment).findFirst().get();
        assertTrue(Screens.texts(pdf.getView()).contains("重疾险条款"));
        // the file arrives from the server and the viewer shows its one page
        PDFView viewer = pdf.getView().findViewById(R.id.pdfView);
        // The page count stays zero until the file has arrived and loaded, so waiting first keeps
        // the count assertion from running ahead of the download.
        Screens.waitFor(() -> viewer.getPageCount() > 0);
        assertEquals(1, viewer.getPageCount());
        // With pages loaded, the page-state view must be hidden.
        assertEquals(View.GONE, pdf.getView().findViewById(R.id.aiPageStateView).getVisibility());
    }

    @Test
    public void aRecordingPlayedAfterThePlayerWasClosedTellsThePageItEnded() throws Exception {
        room.kb.openKxbWebActivity(backend.baseUrl() + "h5/room/records", "会客记录");
        AIWebViewActivity web = room.open(room.page, AIWebViewActivity.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview_container)).getChildAt(0);
        android.webkit.WebView view = (android.webkit.WebView) page.getView();
        AIKbInterfaceSdk bridge = (AIKbInterfaceSdk) shadowOf(view).getJavascriptInterface("kxbAndroid");
        // a recorded talk of two seconds on the phone
        File talk = new File(app.getExternalFilesDir(null), "talk.aac");
        // The 64 zero bytes are never decoded: ShadowMediaPlayer answers from the media info
        // registered for this path.
        Files.write(talk.toPath(), new byte[64]);
        // MediaInfo(2000, 0) gives the file a 2000 ms duration and no preparation delay, so
        // playback can end once the looper's clock passes 2 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(talk.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));

        bridge.destroyAudio(); // the page closes its player, then plays the talk
        bridge.setAudioUrl(talk.getPath());
        // Advancing the main looper by 3 s moves past the 2 s duration, so the completion callback
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The bridge reports the end by loading a javascript: URL, which the shadow WebView
        // records as the last loaded URL.
        assertEquals("javascript:onPlayComplete()", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theRecordsPageDeletesARecordingButNoOtherFile() throws Exception {
        room.kb.openKxbWebActivity(backend.baseUrl() + "h5/room/records", "会客记录");
        AIWebViewActivity web = room.open(room.page, AIWebViewActivity.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview_container)).getChildAt(0);
        AIKbInterfaceSdk bridge = (AIKbInterfaceSdk) shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("kxbAndroid");
        // The recording sits in the audio-record directory that AIStorageUtils gives for "7" and
        // 1, while the notes file sits in the app's plain files directory.
        File recording = new File(AIStorageUtils.getAudioRecordDirectory(app, "7", 1), "1700000000000.aac");
        Files.write(recording.toPath(), new byte[64]);
        File notes = new File(app.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), new byte[64]);

        // Both files go through the same bridge call, and only the one inside the recording
        // directory may disappear.
        bridge.deleteFile(recording.getPath());
        bridge.deleteFile(notes.getPath());
        assertFalse(recording.exists());
        assertTrue(notes.exists());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheRoomPage() {
        room.kb.openKxbWebActivity(backend.baseUrl() + "h5/room/records", "会客记录");
        AIWebViewActivity web = room.open(room.page, AIWebViewActivity.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview_container)).getChildAt(0);

        // false means the WebView loads a URL on the backend's own site itself.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(page, backend.baseUrl() + "h5/room/records?page=2"));
        // true means the client took the URL over, here by starting the view intent read back
        // below.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page, "https://news.other-site.example/today"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.other-site.example/today", browser.getDataString());
    }
}
