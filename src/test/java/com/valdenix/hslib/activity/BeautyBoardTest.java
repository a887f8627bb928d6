/*
 * Drives BeautyActivity end to end under Robolectric. Each test writes effect item lists as JSON
 * into a resource folder, starts the camera through HSBeautyFacade.startBeauty from a host
 * FragmentActivity, and clicks board buttons and list rows found by their shown text. It then
 * checks the activity's renderManager, musicPath, boardFragment, recording state and toasts.
 * Playback is watched through ShadowMediaPlayer create listeners, and the crop flow through
 * started intents and returned results. Later tests open CropImageActivityNew directly on a
 * 400x300 picture, or build a CropImageView or MarqueeTextViewV2 alone.
 */
package com.valdenix.hslib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ValdeNix.InsuranceForAndroid.Screens;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.hslib.HSBeautyFacade;
import com.valdenix.hslib.R;
import com.valdenix.hslib.tools.common.view.LoadingLicenseDialog;
import com.ss.android.ugc.tools.view.widget.MarqueeTextViewV2;
import com.volcengine.effectone.contract.IActivityContractFactory;
import com.volcengine.effectone.crop.CropImageView;
import com.volcengine.effectone.crop.CropOverlayView;
import com.volcengine.effectone.editorui.sticker.album.CropImageActivityNew;
import com.volcengine.effectone.music.base.EOBaseMusicPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The beauty camera opened from the intent HSBeautyFacade.startBeauty builds: its board's buttons
 * open the panels over the installed effect resources, a panel's choice reaches the renderer (the
 * music panel's, the recording), the crop returns its image and the record button records, take after take (whatever stopped the last).
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyBoardTest {
    /**
     * Every controller built through open, in creation order; closeScreens walks it, and the
     * recreation tests take its last entry as the camera's controller.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Root of the resource folder under the app's external "assets" files dir. The item paths in
     * the JSON are relative to it, which is why assertions rebuild absolute paths from it.
     */
    private File resources;

    @Before
    public void installResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // What the effect resource zip unpacks: the panels' lists and their materials.
        resources = new File(app.getExternalFilesDir("assets"), "resource");
        // Only the filter items' folders are created on disk; the beauty item's path is used in
        // the assertions only as a map key.
        new File(resources, "material/filter/Filter_01").mkdirs();
        new File(resources, "material/filter/Filter_02").mkdirs();
        write("recorder_filter.json", "[{\"uniqueId\":\"filter\",\"title\":\"滤镜\",\"subItems\":["
                + "{\"uniqueId\":\"f1\",\"title\":\"清晰\",\"path\":\"material/filter/Filter_01\"},"
                + "{\"uniqueId\":\"f2\",\"title\":\"柔和\",\"path\":\"material/filter/Filter_02\"}]}]");
        write("recorder_beauty.json", "[{\"uniqueId\":\"face\",\"title\":\"基础美颜\",\"subItems\":["
                + "{\"uniqueId\":\"smooth\",\"title\":\"磨皮\",\"path\":\"material/ComposeMakeup/beauty\","
                + "\"extra\":{\"config\":{\"composerNodes\":[{\"key\":\"smooth\",\"intensity\":50,\"range\":[0,100]}]}}}]}]");
    }

    private void write(String name, String text) throws Exception {
        // Overwrites any earlier file of that name, encoding as UTF-8 so the Chinese titles read
        // back as written.
        Files.write(new File(resources, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void closeScreens() {
        // Takes every opened activity through pause, stop and destroy, so no screen from one test
        // stays alive into the next.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible; keeping
        // the controller lets teardown and recreate reach it later.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** BeautyActivity as startBeauty starts it from the debug screen's way in. */
    private BeautyActivity openCamera() throws Exception {
        // A bare host gives the facade a context; its dialog and permission helper are replaced
        // with ones bound to that host.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        HSBeautyFacade facade = HSBeautyFacade.getInstance();
        facade.loadingDialog = new LoadingLicenseDialog(host);
        facade.permissionUtils = new BasePermissionUtils(host);
        // The start may not be queued at once, so the next line waits until the host has a started
        // intent to read.
        facade.startBeauty(host, "您好");
        Screens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Drains the host's for-result queue, where the same start is listed again, leaving
        // nothing stale behind.
        while (shadowOf(host).getNextStartedActivityForResult() != null) {
            // the same start, as the instrumentation lists it
        }
        // Confirms the facade opened the camera screen before that same intent is used to build
        // it.
        assertEquals(BeautyActivity.class.getName(), intent.getComponent().getClassName());
        return open(BeautyActivity.class, intent);
    }

    private static TextView findText(View root, String text) {
        // Depth-first search for the first shown TextView whose text equals the given text
        // exactly. It returns null when none matches, so hidden panels never count. Tests click
        // the found label's parent as the row.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touchPreview(BeautyActivity camera) throws Exception {
        // A down event at (10,10) on root_view is the tap on the preview; the wait then holds
        // until bottomBar is visible again, so the next board button can be reached.
        camera.findViewById(R.id.root_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Screens.waitFor(() -> camera.bottomBar.getVisibility() == View.VISIBLE);
    }

    @Test
    public void boardButtonsOpenThePanelsAndAChoiceReachesTheRenderer() throws Exception {
        BeautyActivity camera = openCamera();
        View board = camera.findViewById(R.id.fl_board_container);

        camera.findViewById(R.id.tv_board_beauty).performClick();
        Screens.waitFor(() -> Screens.texts(board).contains("磨皮"));
        // Opening the beauty panel lists both the group title and its item from
        // recorder_beauty.json.
        assertTrue(Screens.texts(board).toString(), Screens.texts(board).contains("基础美颜"));
        // Choosing an item applies its nodes at their configured intensity.
        ((View) findText(board, "磨皮").getParent()).performClick();
        Screens.waitFor(() -> !camera.renderManager.getComposerNodes().isEmpty());
        // Nodes are keyed first by the item's absolute folder path and then by node key; intensity
        // 50 over range 0..100 gives 50 / 100 = 0.5.
        assertEquals(0.5f, camera.renderManager.getComposerNodes()
                .get(new File(resources, "material/ComposeMakeup/beauty").getAbsolutePath()).get("smooth"), 0.001f);

        // The chosen panel stays open, so the preview tap closes it before the next board button
        // is clicked.
        touchPreview(camera);
        camera.findViewById(R.id.tv_board_filter).performClick();
        Screens.waitFor(() -> findText(board, "柔和") != null);
        ((View) findText(board, "柔和").getParent()).performClick();
        Screens.waitFor(() -> !camera.renderManager.getFilterPath().isEmpty());
        // The second filter row was chosen, so Filter_02's absolute path is the one the renderer
        // holds.
        assertEquals(new File(resources, "material/filter/Filter_02").getAbsolutePath(), camera.renderManager.getFilterPath());
        // with a filter on, the clear button (无) takes it off
        board.findViewById(R.id.eo_base_filter_close_item).performClick();
        Screens.waitFor(() -> camera.renderManager.getFilterPath().isEmpty());
        assertEquals("", camera.renderManager.getFilterPath());

        touchPreview(camera);
        camera.findViewById(R.id.tv_board_sticker).performClick();
        // No sticker list is written here, so the sticker panel can only show its empty-list text.
        Screens.waitFor(() -> Screens.texts(board).contains("暂无贴纸"));
        touchPreview(camera);
        camera.findViewById(R.id.tv_board_music).performClick();
        // The music panel has no list to wait on here, so the test waits for the fragment to
        // resume and then checks its type.
        Screens.waitFor(() -> camera.boardFragment != null && camera.boardFragment.isResumed());
        assertTrue(camera.boardFragment instanceof EOBaseMusicPanel);

        // While a panel is open the board buttons are not shown.
        assertFalse(camera.findViewById(R.id.tv_board_beauty).isShown());
        // A touch on the preview closes the open panel and brings the buttons and the bottom bar back.
        touchPreview(camera);
        assertTrue(camera.boardFragment.isHidden());
        assertTrue(camera.findViewById(R.id.tv_board_beauty).isShown());
    }

    /** The music panel lists the songs with their singers and lengths; the chosen one plays while the camera records. */
    @Test
    public void aChosenSongPlaysInTheRecording() throws Exception {
        File morning = new File(resources, "material/music/morning.mp3");
        morning.getParentFile().mkdirs();
        // The 1024 zero bytes only make the paths real files; the shadow player takes the length
        // from the MediaInfo added below.
        Files.write(morning.toPath(), new byte[1024]);
        Files.write(new File(resources, "material/music/rain.mp3").toPath(), new byte[1024]);
        // The first song's duration is in milliseconds and its author map has an empty key, while
        // the second's is already a clock string. The list must show 185000 ms as 03:05 (185 s is
        // 3 min 5 s) and keep 02:40 as given.
        write("eo_music.json", "[{\"uniqueId\":\"music\",\"title\":\"音乐\",\"subItems\":["
                + "{\"uniqueId\":\"m1\",\"title\":\"晨光\",\"path\":\"material/music/morning.mp3\",\"extra\":{\"duration\":185000,\"author\":{\"\":\"林海\"}}},"
                + "{\"uniqueId\":\"m2\",\"title\":\"听雨\",\"path\":\"material/music/rain.mp3\",\"extra\":{\"duration\":\"02:40\"}}]}]");
        // the phone's player knows the song to be chosen
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(morning.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(185_000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every player the code creates, so the test can find the playing
        // one however many exist.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        BeautyActivity camera = openCamera();
        View board = camera.findViewById(R.id.fl_board_container);
        camera.findViewById(R.id.tv_board_music).performClick();
        Screens.waitFor(() -> findText(board, "晨光") != null);
        TextView song = findText(board, "晨光");
        assertNotNull(Screens.texts(board).toString(), song);
        // A width above zero shows the row was laid out, not only added to the list.
        assertTrue(song.getWidth() > 0);
        List<String> texts = Screens.texts(board);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("林海", "03:05", "听雨", "02:40")));

        // choosing the song; the recording then plays it until it stops
        ((View) song.getParent()).performClick();
        Screens.waitFor(() -> camera.musicPath != null);
        // musicPath holds the absolute path built from the resource root and the item's relative
        // path.
        assertEquals(morning.getAbsolutePath(), camera.musicPath);
        touchPreview(camera);
        View record = camera.findViewById(R.id.eo_record_button);
        record.performClick();
        assertTrue(camera.isRecording());
        // Runs queued main-thread work so the player started by the recording gets to play.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowMediaPlayer playing = null;
        // Exactly one player may be playing; finding a second one fails the test.
        for (ShadowMediaPlayer player : players) {
            if (player.isReallyPlaying()) {
                assertNull("two players sound", playing);
                playing = player;
            }
        }
        assertNotNull("the song does not play", playing);
        assertEquals(DataSource.toDataSource(morning.getAbsolutePath()), playing.getDataSource());
        // Waits past the record button's 300 ms tap guard; a quicker click would be dropped and
        // the recording would not stop.
        Thread.sleep(400);
        record.performClick();
        assertFalse(camera.isRecording());
        assertFalse(playing.isReallyPlaying());
    }

    /** A song chosen, unchosen and chosen again while its player still gets ready plays once ready. */
    @Test
    public void aSongChosenAgainWhileGettingReadyPlays() throws Exception {
        File morning = new File(resources, "material/music/morning.mp3");
        File rain = new File(resources, "material/music/rain.mp3");
        morning.getParentFile().mkdirs();
        Files.write(morning.toPath(), new byte[1024]);
        Files.write(rain.toPath(), new byte[1024]);
        write("eo_music.json", "[{\"uniqueId\":\"music\",\"title\":\"音乐\",\"subItems\":["
                + "{\"uniqueId\":\"m1\",\"title\":\"晨光\",\"path\":\"material/music/morning.mp3\",\"extra\":{\"duration\":185000}},"
                + "{\"uniqueId\":\"m2\",\"title\":\"听雨\",\"path\":\"material/music/rain.mp3\",\"extra\":{\"duration\":160000}}]}]");
        // the second song takes a second to get ready
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(morning.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(185_000, 0));
        // The first song has no preparation delay, so its player plays as soon as it is chosen;
        // only the second song waits.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rain.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(160_000, 1000));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // as the phone's player, a start before it is ready throws
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(shadow);
        });

        BeautyActivity camera = openCamera();
        View board = camera.findViewById(R.id.fl_board_container);
        camera.findViewById(R.id.tv_board_music).performClick();
        Screens.waitFor(() -> findText(board, "听雨") != null);
        ((View) findText(board, "晨光").getParent()).performClick();
        // The first player created serves the first song; the wait holds until it is actually
        // playing.
        Screens.waitFor(() -> !players.isEmpty() && players.get(0).isReallyPlaying());
        View rainRow = (View) findText(board, "听雨").getParent();
        DataSource rainSource = DataSource.toDataSource(rain.getAbsolutePath());
        rainRow.performClick();
        // Choosing the second song switches the data source of that same first player rather than
        // going through another.
        Screens.waitFor(() -> rainSource.equals(players.get(0).getDataSource()));
        // A second click on the same row unchooses the song, which clears musicPath while the
        // player is still preparing.
        rainRow.performClick();
        Screens.waitFor(() -> camera.musicPath == null);
        // The third click chooses it again before the 1000 ms preparation ends; with ASSERT
        // behaviour, a start in that state fails the test.
        rainRow.performClick();
        Screens.waitFor(() -> rain.getAbsolutePath().equals(camera.musicPath));

        // Advances looper time past the preparation delay, after which the player may start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        boolean rainPlays = false;
        // Any player may hold the song, so each one is checked.
        for (ShadowMediaPlayer player : players) {
            rainPlays |= player.isReallyPlaying() && rainSource.equals(player.getDataSource());
        }
        assertTrue("the song chosen again does not play", rainPlays);
    }

    @Test
    public void cropReturnsTheCroppedPicture() throws Exception {
        // A 400x300 PNG in the cache dir is the picture later handed to processSelectedMedia.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BeautyActivity camera = openCamera();
        camera.findViewById(R.id.tv_board_crop).performClick();
        // Idling runs the queued toast so the latest toast text can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先从相册选择一张图片", ShadowToast.getTextOfLatestToast());

        // The album's pick restarts the camera on the picture; its crop opens the crop screen.
        camera.processSelectedMedia(picture.getAbsolutePath());
        // processSelectedMedia starts a new camera instance on the picture, which is built from
        // that started intent.
        BeautyActivity onPicture = open(BeautyActivity.class, shadowOf(camera).getNextStartedActivity());
        onPicture.findViewById(R.id.tv_board_crop).performClick();
        Intent cropIntent = shadowOf(onPicture).getNextStartedActivityForResult().intent;
        // Skips earlier for-result starts until it reaches the crop screen's intent.
        while (!cropIntent.getComponent().getClassName().equals(CropImageActivityNew.class.getName())) {
            cropIntent = shadowOf(onPicture).getNextStartedActivityForResult().intent; // the restart came first
        }
        // The output uri is taken from the bundle the crop contract built; the crop screen writes
        // its result there.
        Uri target = cropIntent.getBundleExtra(IActivityContractFactory.CROP_IMAGE_EXTRA_BUNDLE)
                .getParcelable(IActivityContractFactory.CROP_IMAGE_OUTPUT_URI);
        // The host's content resolver writes file URIs only where a stream is registered.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(target, new FileOutputStream(target.getPath()));
        // The crop screen is opened from the very intent the camera started, so it sees the same
        // bundle.
        CropImageActivityNew crop = open(CropImageActivityNew.class, cropIntent);
        android.widget.ImageView image = crop.findViewById(com.volcano.publish.album.R.id.crop_image_view);
        Screens.waitFor(() -> image.getDrawable() != null);
        crop.findViewById(com.volcano.publish.album.R.id.eo_crop_confirm).performClick();
        // Confirm must finish the screen with RESULT_OK and an output uri whose file decodes as an
        // image.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        Uri output = result.getParcelableExtra(IActivityContractFactory.CROP_IMAGE_EXTRA_RESULT);
        assertNotNull(BitmapFactory.decodeFile(output.getPath()));

        // The cropped picture takes the place of the one in use.
        shadowOf(onPicture).receiveResult(cropIntent, Activity.RESULT_OK, result);
        Intent next = shadowOf(onPicture).getNextStartedActivity();
        assertTrue(next.getStringExtra("image_source_config_key").contains(new File(output.getPath()).getName()));
    }

    /** On the phone's GL view, camera and recorder (the host's: CameraRecordingDevice) the recording leaves its file. */
    @Test
    public void recordButtonRecords() throws Exception {
        // A back and a front camera are both registered, each at 90 degrees, so a device exists
        // whichever side the camera opens.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        BeautyActivity camera = openCamera();
        View record = camera.findViewById(R.id.eo_record_button);
        // Two takes run in one session, so a second start after a stop must record again.
        for (int take = 1; take <= 2; take++) { // a second take in the same camera session as well
            record.performClick();
            assertTrue("take " + take, camera.isRecording());
            long end = System.currentTimeMillis() + 2500; // a recording under 2 s is not kept
            Screens.waitFor(() -> System.currentTimeMillis() > end);
            // the first take is stopped by the centre ring: the button's next tap starts the next take
            camera.findViewById(take == 1 ? R.id.cp_record_progress : R.id.eo_record_button).performClick();
            assertFalse(camera.isRecording());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the stop animation
            // The toast confirms the take was saved once the stop animation has run.
            assertEquals("视频已保存", ShadowToast.getTextOfLatestToast());
            Thread.sleep(400); // the button drops a tap within 300 ms of the last
        }
        // Each take leaves one file in the public Movies folder, so two takes give exactly two
        // non-empty files.
        File[] videos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(2, videos.length);
        for (File video : videos) assertTrue(video.getName(), video.length() > 0);
    }

    @Test
    public void launchWithoutAResourceAddressClosesItsLoadingDialog() throws Exception {
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // a minimum version above the stored one asks for the download, and the config gave no address
        HSBeautyFacade.getInstance().launchBeauty(host, null, "license", 99, "您好");
        // The failure is reported by toast, and the facade's loadingDialog must not be left
        // showing.
        assertEquals("资源为空,加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(HSBeautyFacade.getInstance().loadingDialog.isShowing());
    }

    /** An item with more adjustable values than the node list has dot colours lists every one of them. */
    @Test
    public void anItemWithSevenSlidersListsThemAll() throws Exception {
        StringBuilder nodes = new StringBuilder();
        // Builds seven nodes k1 to k7 titled n1 to n7 in both languages, with a comma before every
        // node after the first.
        for (int i = 1; i <= 7; i++) {
            nodes.append(i > 1 ? "," : "").append("{\"key\":\"k" + i + "\",\"intensity\":50,\"range\":[0,100],"
                    + "\"slider_title\":{\"en\":\"n" + i + "\",\"zh\":\"n" + i + "\"}}");
        }
        write("recorder_beauty.json", "[{\"uniqueId\":\"face\",\"title\":\"基础美颜\",\"subItems\":["
                + "{\"uniqueId\":\"smooth\",\"title\":\"磨皮\",\"path\":\"material/ComposeMakeup/beauty\","
                + "\"extra\":{\"config\":{\"composerNodes\":[" + nodes + "]}}}]}]");
        BeautyActivity camera = openCamera();
        View board = camera.findViewById(R.id.fl_board_container);
        camera.findViewById(R.id.tv_board_beauty).performClick();
        Screens.waitFor(() -> Screens.texts(board).contains("磨皮"));
        ((View) findText(board, "磨皮").getParent()).performClick();
        // Waiting for n7 shows the last slider was listed; n1 and n6 then check the first and the
        // sixth.
        Screens.waitFor(() -> Screens.texts(board).contains("n7"));
        assertTrue(Screens.texts(board).toString(), Screens.texts(board).containsAll(Arrays.asList("n1", "n6", "n7")));
    }

    /** The camera recreated (a configuration change) with the beauty panel and a group's sub-list open shows the panel's list again. */
    @Test
    public void theOpenBeautyPanelComesBackAfterRecreation() throws Exception {
        write("recorder_beauty.json", "[{\"uniqueId\":\"face\",\"title\":\"基础美颜\",\"subItems\":["
                + "{\"uniqueId\":\"smooth\",\"title\":\"磨皮\",\"path\":\"material/ComposeMakeup/beauty\","
                + "\"extra\":{\"config\":{\"composerNodes\":[{\"key\":\"smooth\",\"intensity\":50,\"range\":[0,100]}]}}},"
                + "{\"uniqueId\":\"makeup\",\"title\":\"美妆\",\"subItems\":["
                + "{\"uniqueId\":\"lip\",\"title\":\"口红\",\"path\":\"material/ComposeMakeup/lip\","
                + "\"extra\":{\"config\":{\"composerNodes\":[{\"key\":\"lip\",\"intensity\":50,\"range\":[0,100]}]}}}]}]}]");
        BeautyActivity camera = openCamera();
        // The camera's controller is the last one added by open, and recreate is called on it.
        ActivityController<?> controller = opened.get(opened.size() - 1);
        View board = camera.findViewById(R.id.fl_board_container);
        camera.findViewById(R.id.tv_board_beauty).performClick();
        Screens.waitFor(() -> Screens.texts(board).contains("美妆"));
        ((View) findText(board, "磨皮").getParent()).performClick();
        Screens.waitFor(() -> !camera.renderManager.getComposerNodes().isEmpty());
        // the redrawn cells may swap, and a cell drops a tap within 600 ms of its last
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        ((View) findText(board, "美妆").getParent()).performClick();
        Screens.waitFor(() -> Screens.texts(board).contains("口红"));

        // recreate destroys the activity and builds a new one from saved state, so the new
        // instance must be read from the controller.
        controller.recreate();
        BeautyActivity again = (BeautyActivity) controller.get();
        View boardAgain = again.findViewById(R.id.fl_board_container);
        Screens.waitFor(() -> Screens.texts(boardAgain).contains("磨皮"));
        // Both top-level rows are back, so the panel shows its main list rather than the group's
        // sub-list.
        assertTrue(Screens.texts(boardAgain).toString(), Screens.texts(boardAgain).containsAll(Arrays.asList("磨皮", "美妆")));
    }

    /** A reset (the bar's reset) turns the other choice off and shows the item that is on by default as chosen again. */
    @Test
    public void resetShowsTheDefaultItemChosenAgain() throws Exception {
        write("recorder_beauty.json", "[{\"uniqueId\":\"face\",\"title\":\"基础美颜\",\"subItems\":["
                + "{\"uniqueId\":\"smooth\",\"title\":\"磨皮\",\"path\":\"material/ComposeMakeup/beauty\","
                + "\"extra\":{\"config\":{\"defaultOn\":1,\"composerNodes\":[{\"key\":\"smooth\",\"intensity\":50,\"range\":[0,100]}]}}},"
                + "{\"uniqueId\":\"sharp\",\"title\":\"清晰\",\"path\":\"material/ComposeMakeup/sharp\","
                + "\"extra\":{\"config\":{\"composerNodes\":[{\"key\":\"sharp\",\"intensity\":50,\"range\":[0,100]}]}}}]}]");
        BeautyActivity camera = openCamera();
        View board = camera.findViewById(R.id.fl_board_container);
        camera.findViewById(R.id.tv_board_beauty).performClick();
        Screens.waitFor(() -> Screens.texts(board).contains("清晰"));
        ((View) findText(board, "清晰").getParent()).performClick();
        // A chosen item is drawn in bold, so the typeface stands in for the chosen state.
        Screens.waitFor(() -> findText(board, "清晰").getTypeface() == android.graphics.Typeface.DEFAULT_BOLD);

        camera.findViewById(R.id.ll_pill_reset).performClick();
        Screens.waitFor(() -> findText(board, "磨皮").getTypeface() == android.graphics.Typeface.DEFAULT_BOLD);
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, findText(board, "磨皮").getTypeface());
        // Checking both sides proves the reset moved the choice: the default item is bold again
        // and the other is plain.
        assertEquals(android.graphics.Typeface.DEFAULT, findText(board, "清晰").getTypeface());
    }

    /** The camera recreated with the filter panel open lists the panel's filters again. */
    @Test
    public void theOpenFilterPanelListsItsFiltersAfterRecreation() throws Exception {
        BeautyActivity camera = openCamera();
        ActivityController<?> controller = opened.get(opened.size() - 1);
        View board = camera.findViewById(R.id.fl_board_container);
        camera.findViewById(R.id.tv_board_filter).performClick();
        Screens.waitFor(() -> findText(board, "柔和") != null);

        // The recreated activity is read from the controller, since the old one is destroyed.
        controller.recreate();
        View boardAgain = ((Activity) controller.get()).findViewById(R.id.fl_board_container);
        Screens.waitFor(() -> findText(boardAgain, "柔和") != null);
        assertTrue(Screens.texts(boardAgain).toString(), Screens.texts(boardAgain).containsAll(Arrays.asList("清晰", "柔和")));
    }

    /** The crop screen on a 400x300 picture, as the crop contract opens it. */
    private CropImageActivityNew openCrop() throws Exception {
        // Writes the picture, puts its source and an output uri into the bundle under
        // CROP_IMAGE_EXTRA_BUNDLE, and waits for the image view's drawable. Tests therefore act
        // only once the picture is loaded.
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable(IActivityContractFactory.CROP_IMAGE_SOURCE_URI, Uri.fromFile(picture));
        bundle.putParcelable(IActivityContractFactory.CROP_IMAGE_OUTPUT_URI, Uri.fromFile(new File(app.getCacheDir(), "out.png")));
        CropImageActivityNew crop = open(CropImageActivityNew.class, new Intent(app, CropImageActivityNew.class)
                .putExtra(IActivityContractFactory.CROP_IMAGE_EXTRA_BUNDLE, bundle));
        android.widget.ImageView image = crop.findViewById(com.volcano.publish.album.R.id.crop_image_view);
        Screens.waitFor(() -> image.getDrawable() != null);
        return crop;
    }

    /** A turn to the left crops the picture upright, and the turn counts as ended once it has played. */
    @Test
    public void aTurnToTheLeftCropsThePictureUpright() throws Exception {
        CropImageView view = openCrop().findViewById(com.volcano.publish.album.R.id.eo_crop_image_view);
        // A -90 degree turn swaps the sides, so a full-frame crop of the 400x300 picture comes
        // back 300 wide and 400 high.
        view.rotateImage(-90);
        // 500 ms of looper time lets the turn animation end before isChanging is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse("the turn still counts as playing", view.isChanging());
        Bitmap cropped = view.getCroppedImage();
        assertEquals(300, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
    }

    /** A drag of the crop window leaves what the rest of the screen has queued. */
    @Test
    public void aDragOfTheCropWindowLeavesTheScreensQueuedWork() throws Exception {
        CropImageActivityNew crop = openCrop();
        CropOverlayView overlay = crop.findViewById(com.volcano.publish.album.R.id.crop_overlay_view);
        boolean[] ran = {false};
        // A task posted 100 ms ahead on another view of the screen; the drag below must not remove
        // it.
        crop.findViewById(com.volcano.publish.album.R.id.eo_crop_confirm).postDelayed(() -> ran[0] = true, 100);
        android.graphics.RectF window = overlay.getCropWindowRect();
        // Down at the window's top-left corner, then a 20-pixel move down and right, then up.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, window.left, window.top, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, window.left + 20, window.top + 20, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, window.left + 20, window.top + 20, 0));
        // 300 ms passes the task's 100 ms delay, so it must have run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue("the posted work was dropped", ran[0]);
    }

    /** A relayout of the crop screen (a size change) adds no undo step: the picture still counts as uncropped. */
    @Test
    public void aRelayoutAddsNoUndoStep() throws Exception {
        CropImageActivityNew crop = openCrop();
        CropImageView view = crop.findViewById(com.volcano.publish.album.R.id.eo_crop_image_view);
        assertTrue(view.isNotCropped());
        // the title bar hidden, the crop view takes its height
        ((View) crop.findViewById(com.volcano.publish.album.R.id.eo_crop_cancel).getParent()).setVisibility(View.GONE);
        // Runs the relayout; afterwards isNotCropped must still hold.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("a relayout counts as an edit", view.isNotCropped());
    }

    /** A new edit after an undo drops the undone turn: redo then brings nothing back. */
    @Test
    public void aNewEditAfterAnUndoLeavesNothingToRedo() throws Exception {
        CropImageView view = openCrop().findViewById(com.volcano.publish.album.R.id.eo_crop_image_view);
        view.rotateImage(-90);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The cancel undoes the turn and the flip is a new edit. The redo then has no turn to
        // bring back, so the crop stays 400x300, wider than high.
        view.startCancelAnimation();
        view.flipImageHorizontally();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        view.startRedoAnimation();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Bitmap cropped = view.getCroppedImage();
        assertTrue("the undone turn came back", cropped.getWidth() > cropped.getHeight());
    }

    /** A crop view given its picture before it is laid out shows the picture once laid out. */
    @Test
    public void aPictureSetBeforeLayoutIsShown() throws Exception {
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // The view gets its bitmap before it has a parent or a size.
        CropImageView view = new CropImageView(host, null);
        view.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        host.setContentView(view);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        float[] values = new float[9];
        // values[0] is the matrix's x scale; above zero means the picture was fitted once the view
        // was laid out.
        view.getImageView().getImageMatrix().getValues(values);
        assertTrue(Arrays.toString(values), values[0] > 0);
    }

    /** A scrolling marquee title given a new text shows it from its start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScrollingTitleGivenNewTextShowsItFromItsStart() throws Exception {
        // NATIVE graphics mode gives real text measurement, so the long title overflows the
        // 100-pixel width and can scroll.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MarqueeTextViewV2 title = new MarqueeTextViewV2(host);
        title.setSingleLine();
        host.setContentView(title, new android.view.ViewGroup.LayoutParams(100, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setText("一首名字很长很长很长很长的歌");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Scrolling starts; after 500 ms the scroll offset must have moved past zero.
        title.startInfiniteMarquee();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(title.getScrollX() > 0);

        title.setText("短歌");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The new text must reset the scroll offset to 0.
        assertEquals(0, title.getScrollX());
    }
}
