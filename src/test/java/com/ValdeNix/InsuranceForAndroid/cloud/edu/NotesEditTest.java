/*
 * Exercises the note editor reached from my notes under Robolectric, with a local Backend started
 * and logged into for each test. openFirstNote opens my notes, taps the first note and builds the
 * editor from the started intent. It pauses and stops the list around that step, as when another
 * screen covers it, so the picture test can later restart it. It also reports the editor page as
 * loaded, since the host draws no WebView. pageReports plays the page's part as the user edits.
 * The tests check the backend's notes and noteImages collections, the JavaScript evaluated in the
 * page, the poster file, the album insert and the share sheet.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.MyNotesListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotePosterShowActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesEditActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesJsSuper;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.RichEditorNew;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.share.views.share.ShareCustomDialog;
import com.valdenix.mqttlib.TestBroker;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The note editor opened from my notes: writing, a picture through the picker and the upload, saving; the note's poster. */
@RunWith(RobolectricTestRunner.class)
public class NotesEditTest {
    /**
     * The URL passed to onPageFinished as the page the editor's WebView loaded.
     */
    private static final String EDITOR_PAGE = "file:///android_asset/editor.html";
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Kept apart from opened so the picture test can restart and resume my notes after saving; it
     * is set by openFirstNote.
     */
    private ActivityController<MyNotesListActivity> notesScreen;

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(app);
        backend.stop();
    }

    /**
     * Returns the controller rather than the activity, so callers can drive the lifecycle, as
     * openFirstNote does with the list.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** My notes, a tap on the first note: its editor with the saved note in the page. */
    private NotesEditActivity openFirstNote() throws Exception {
        notesScreen = open(MyNotesListActivity.class, new Intent(app, MyNotesListActivity.class));
        RecyclerView list = notesScreen.get().findViewById(R.id.recyclerNotesList);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(notesScreen.get()).getNextStartedActivity();
        // The list is paused before the editor's setup and stopped after it, the order an activity
        // sees when a new one covers it.
        notesScreen.pause();
        NotesEditActivity editor = open(NotesEditActivity.class, next).get();
        notesScreen.stop();
        RichEditorNew page = editor.findViewById(R.id.edteWebView);
        // the WebView has loaded the editor page
        shadowOf(page).getWebViewClient().onPageFinished(page, EDITOR_PAGE);
        // the saved note's HTML goes into the page
        Screens.waitFor(() -> page.getHtml() != null && !page.getHtml().isEmpty());
        // Advances the main looper's clock by 300 ms, running the tasks posted for that span,
        // before the course name is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the note's course above the page (the host draws no WebView, so its size can't be checked here)
        Screens.assertShown(editor.findViewById(R.id.tvCourseName));
        return editor;
    }

    /** What the editor page does as the user types: it reports its HTML and calls the app's bridge. */
    private static void pageReports(RichEditorNew page, String html) {
        // The re-callback scheme carries the page's HTML, URL-encoded; routing that URL through
        // shouldOverrideUrlLoading hands the HTML to the editor. The kbAndroid interface's
        // onPageChangeCallBack then tells the editor that the page changed.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "re-callback://" + Uri.encode(html));
        ((NotesJsSuper) shadowOf(page).getJavascriptInterface("kbAndroid")).onPageChangeCallBack();
    }

    /**
     * Scans the notes collection for the given noteId and returns null when no note has it.
     */
    private static JsonObject note(Backend backend, String id) {
        for (JsonElement e : backend.store().collection("notes")) {
            if (id.equals(e.getAsJsonObject().get("noteId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Writes to the first note, inserts a picture through the picker and the upload, saves, and
     * checks the list's save time.
     */
    @Test
    public void aNoteWithAPictureIsSavedToTheBackendAndListed() throws Exception {
        // Grants the camera, storage and media permissions so the picker can open when its tool is
        // tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        NotesEditActivity editor = openFirstNote();
        RichEditorNew page = editor.findViewById(R.id.edteWebView);
        // The first note's saved HTML, as loaded into the page.
        assertEquals("<p>重疾险要点：确诊即赔</p>", page.getHtml());
        String written = "<p>重疾险要点：确诊即赔</p><p>带上计划书</p>";
        pageReports(page, written);

        // 图片 (the toolbar's first tool) opens the picker; the system's document picker gives a photo
        RecyclerView tools = editor.findViewById(R.id.rvFunctionBottom);
        Screens.waitFor(() -> tools.findViewHolderForAdapterPosition(0) != null);
        while (shadowOf(editor).getNextStartedActivityForResult() != null) ;
        // Earlier result-starts are drained just above, so the next one is the picker's; resetting
        // lastClickTime lets this tap past the quick-click guard.
        FastClickBlockUtil.lastClickTime = 0;
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        MatisseActivity picker = open(MatisseActivity.class, toPicker.intent).get();
        // A 64×48 PNG filled with one colour is written to the cache directory as the photo the
        // document picker returns.
        File photo = new File(app.getCacheDir(), "whiteboard.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own request to the system document picker, which is answered with the
        // photo's file URI.
        ShadowActivity.IntentForResult toDocuments = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(toDocuments.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are handed to the editor as the result of its
        // request for the picker.
        shadowOf(editor).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // compressed, uploaded to the backend and put into the page at the cursor
        Screens.waitFor(() -> backend.store().collection("noteImages").size() > 0
                && String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("insertImage"));
        // The first noteImages record holds the upload's URL and its size; a positive size shows
        // that bytes arrived.
        JsonObject image = backend.store().collection("noteImages").get(0).getAsJsonObject();
        String url = image.get("url").getAsString();
        assertTrue(image.get("size").getAsInt() > 0);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript(), shadowOf(page).getLastEvaluatedJavascript().contains(url));

        // the page now holds the picture; 保存 sends the note
        View save = editor.findViewById(R.id.tvSave);
        // The save button's current background is kept so the wait below can see it replaced once
        // the page reports the new content.
        Drawable before = save.getBackground();
        pageReports(page, written + "<img src=\"" + url + "\" alt=\"image\">");
        Screens.waitFor(() -> save.getBackground() != before);
        FastClickBlockUtil.lastClickTime = 0;
        save.performClick();
        // Waits until note N1's stored content holds the picture's URL.
        Screens.waitFor(() -> note(backend, "N1").get("content").getAsString().contains(url));
        String content = note(backend, "N1").get("content").getAsString();
        assertTrue(content, content.contains("带上计划书") && content.contains(url));
        // Saving updates N1 in place: there are still two notes.
        assertEquals(2, backend.store().collection("notes").size());

        // back on my notes, the list shows the note's new save time
        String saved = note(backend, "N1").get("updateTime").getAsString();
        // Restarting and resuming the stopped list lets it show the note again, now with the new
        // updateTime.
        notesScreen.restart().resume();
        RecyclerView list = notesScreen.get().findViewById(R.id.recyclerNotesList);
        Screens.waitFor(() -> Screens.texts(list).contains(saved));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains(saved));
    }

    /**
     * Opens the share sheet, makes the poster, saves it to the album, then shares the note to a
     * chat app.
     */
    @Test
    public void theNotesPosterIsShownSavedAndShared() throws Exception {
        // Storage permission, so the poster can be written to the album.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NotesEditActivity editor = openFirstNote();
        // the title's share icon: the note's poster goes to the share sheet
        editor.findViewById(R.id.ivTitleRight).performClick();
        Screens.waitFor(() -> sheet(editor) != null && sheet(editor).getDialog() != null);
        View sheetView = sheet(editor).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(sheetView).toString(), Screens.texts(sheetView).containsAll(List.of("微信好友", "生成海报")));

        while (shadowOf(editor).getNextStartedActivity() != null) ;
        // Earlier starts are drained just above so the next one is the poster's; the quick-click
        // guard is reset for this tap.
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(sheetView, "生成海报").performClick();
        Screens.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent toPoster = shadowOf(editor).getNextStartedActivity();
        assertEquals(NotePosterShowActivity.class.getName(), toPoster.getComponent().getClassName());
        // posterUrl is a local file path; a non-empty file shows that the poster was drawn and
        // written.
        String posterPath = toPoster.getStringExtra("posterUrl");
        assertTrue(posterPath, new File(posterPath).length() > 0);

        NotePosterShowActivity poster = open(NotePosterShowActivity.class, toPoster).get();
        ImageView shown = poster.findViewById(R.id.ivVisiblePoster);
        Screens.waitFor(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());
        // 保存 copies the poster into the picture album
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The insert count before saving, so the new insert is read by index afterwards.
        int inserts = resolver.getInsertStatements().size();
        ((EduTitleBar) poster.findViewById(R.id.sharePosterTitle)).tvRight.performClick();
        Screens.waitFor(() -> resolver.getInsertStatements().size() > inserts);
        ShadowContentResolver.InsertStatement saved = resolver.getInsertStatements().get(inserts);
        // The poster is inserted into the external images collection as a PNG.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/png", saved.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // the same note shared to a chat app goes to the share SDK, which has no such app here
        editor.findViewById(R.id.ivTitleRight).performClick();
        // Waits until the sheet is showing again before the chat-app tap.
        Screens.waitFor(() -> sheet(editor) != null && sheet(editor).getDialog() != null && sheet(editor).getDialog().isShowing());
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(sheet(editor).getDialog().getWindow().getDecorView(), "微信好友").performClick();
        Screens.waitFor(() -> "未安装该应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first ShareCustomDialog among the editor's fragments, or null, which the waits
     * above treat as not shown yet.
     */
    private static ShareCustomDialog sheet(NotesEditActivity editor) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareCustomDialog) return (ShareCustomDialog) f;
        }
        return null;
    }
}
