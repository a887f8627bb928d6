package com.ValdeNix.InsuranceForAndroid.cloud.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.MainIndexFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.db.RecordUploadSQLHelper;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.mqttlib.TestBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import backend.Backend;
import backend.Store;

/**
 * The upload of a finished local recording: the upload screen as the recording screen opens it, its
 * copy in the album, its file's parts to the object storage stand-in, the home's floating tile, the
 * saved-file report with the recording's length; a pause and a resume that sends only the parts the
 * storage lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordUploadTest {

    private Backend backend;
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private ActivityController<RecordUploadActivity> upload;

    @Before
    public void startBackend() throws Exception {
        RecordingDevice.clearFileProviderRoots();
        backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        AgentLogin.login(app, backend);
        RecordingDevice.install(); // the phone, whose player reads the recording
        TestBroker.bindMqttService(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBackend() throws Exception {
        if (upload != null) {
            upload.pause().stop().destroy();
        }
        homeController.pause().stop().destroy();
        // the app's upload table outlives the test (a singleton helper); the next test's backend hands out the same ids
        RecordUploadSQLHelper.getInstance(RuntimeEnvironment.getApplication()).truncateTable();
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
        // roots left cached here would keep a later test's files (the update's apk) out of the provider
        RecordingDevice.clearFileProviderRoots();
    }

    /**
     * A recording the recording screen finished in an earlier run: its MP4 (36 minutes 16 seconds, a few storage
     * parts long) and its step, then the upload screen it opens.
     */
    private byte[] finishedRecording(String order) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] video = RecordingDevice.earlierRecording(2176, new Random(7));
        File mp4 = new File(PartStorageUtil.getDoubleRecordFile(app, order, ""), order + ".mp4");
        Files.write(mp4.toPath(), video);
        RecordStepSQLBean step = new RecordStepSQLBean();
        step.orderCode = order;
        step.parentId = "";
        step.fileId = "";
        step.recordType = "local";
        step.title = "身份确认";
        step.isFinish = "1";
        RecordStepSQLHelper.getInstance(app).insert(step);

        Bundle bundle = new Bundle();
        bundle.putString("isNeedCopy", "1");
        bundle.putString("companyName", "测试保险");
        bundle.putString("orderNumber", order);
        bundle.putString("productName", "安心重疾险");
        bundle.putString("insureNum", "");
        bundle.putString("parentId", "");
        bundle.putString("startTime", "2026-12-16 10:00:00");
        bundle.putString("endTime", "2026-12-16 10:05:00");
        ActivityJumpUtil.openActivity(home, RecordUploadActivity.class, bundle);
        Intent open = shadowOf(home).getNextStartedActivity();
        upload = Robolectric.buildActivity(RecordUploadActivity.class, open).setup();
        RecordUploadActivity screen = upload.get();
        Screens.waitFor(() -> screen.findViewById(R.id.llLoadVideo).getVisibility() != View.VISIBLE);
        assertEquals("video still processing", View.GONE, screen.findViewById(R.id.llLoadVideo).getVisibility());
        return video;
    }

    /** The upload screen of an order whose recording file is gone says so and clears its processing cover. */
    @Test
    public void uploadScreenWithoutItsRecordingClearsItsProcessingCover() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", "PO20240601003");
        bundle.putString("parentId", "");
        ActivityJumpUtil.openActivity(home, RecordUploadActivity.class, bundle);
        upload = Robolectric.buildActivity(RecordUploadActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        View cover = upload.get().findViewById(R.id.llLoadVideo);
        Screens.waitFor(() -> ShadowToast.showedToast("视频不存在") && cover.getVisibility() != View.VISIBLE);
        assertTrue(ShadowToast.showedToast("视频不存在"));
        assertEquals("视频处理中 still shown", View.GONE, cover.getVisibility());
    }

    private void tap(int id) {
        FastClickBlockUtil.lastClickTime = 0;
        upload.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text, dialog.isShowing());
        FastClickBlockUtil.lastClickTime = 0;
        Screens.clickable(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String objectKey(String order) {
        return "upload/" + order + "/" + RecordStepSQLHelper.getInstance(upload.get()).findUploadId(order, "") + ".mp4";
    }

    private MainIndexFragment homeTab() {
        return (MainIndexFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAB_HOME);
    }

    @Test
    public void uploadSendsTheRecordingAndReportsItDone() throws Exception {
        byte[] video = finishedRecording("PO20240601001");
        assertTrue(Screens.texts(upload.get().getWindow().getDecorView()).contains("上传视频"));
        tap(R.id.tvUploadVideo);
        // on mobile data the screen asks first
        tapInDialog("继续上传");

        // the home shows its floating tile while the file goes up; the saved-file report ends the upload
        Screens.waitFor(() -> homeTab().uploadView != null);
        assertNotNull("no upload tile on the home", homeTab().uploadView);
        Screens.waitFor(() -> upload.get().isFinishing());
        assertTrue("upload not finished", upload.get().isFinishing());
        assertTrue(ShadowToast.showedToast("上传成功"));
        assertNull(homeTab().uploadView);

        Store store = backend.store();
        String key = objectKey("PO20240601001");
        assertArrayEquals(video, store.storedObject(key));
        assertEquals(12, store.partUploads(key));
        // the saved-file report names the stored object on the recording's record, which holds the recording's length
        JsonObject saved = null;
        for (JsonElement record : store.collection("recordFiles")) {
            if (key.endsWith("/" + record.getAsJsonObject().get("id").getAsString() + ".mp4")) {
                saved = record.getAsJsonObject();
            }
        }
        assertEquals(key, saved.get("serverPath").getAsString());
        assertEquals(2176, saved.get("timeLength").getAsInt());
    }

    /** The upload screen saves a copy of the recording to the album, where the user is told to find it. */
    @Test
    public void uploadScreenSavesTheRecordingToTheAlbum() throws Exception {
        byte[] video = finishedRecording("PO20240601001");
        Screens.waitFor(() -> albumCopy("PO20240601001").length() == video.length);
        assertArrayEquals(video, Files.readAllBytes(albumCopy("PO20240601001").toPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("保存相册失败"));
        tap(R.id.tvSaveVideo);
        Screens.assertShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "双录视频已保存到手机相册，可在相册中查看");
    }

    /** The album's file of the order's recording (the album names a copy after the order). */
    private static File albumCopy(String order) {
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?", new String[]{order + "_%"}, null)) {
            return new File(row.moveToFirst() ? row.getString(0) : "");
        }
    }

    @Test
    public void pausedUploadResumesFromTheHomeTileWithTheMissingPartsOnly() throws Exception {
        byte[] video = finishedRecording("PO20240601002");
        tap(R.id.tvUploadVideo);
        tapInDialog("继续上传");
        Store store = backend.store();
        Screens.waitFor(() -> RecordStepSQLHelper.getInstance(upload.get()).findUploadId("PO20240601002", "") != null);
        String key = objectKey("PO20240601002");
        // the user pauses once a part has arrived (the storage takes no further part meanwhile)
        long end = System.currentTimeMillis() + 20_000;
        boolean paused = false;
        while (!paused && System.currentTimeMillis() < end) {
            synchronized (store) {
                if (store.partUploads(key) > 0) {
                    tap(R.id.cpbUploadProgress);
                    tapInDialog("暂停上传");
                    paused = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1);
        }
        assertTrue("never paused", paused);
        Screens.waitFor(() -> Screens.texts(upload.get().getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("已暂停上传")));
        Thread.sleep(500);
        int sent = store.partUploads(key);
        assertTrue("paused after " + sent + " parts", sent < 12);
        assertNull(store.storedObject(key));

        // back on the home, its tile resumes the upload
        upload.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        MainIndexFragment tab = homeTab();
        assertTrue(Screens.texts(tab.uploadView).contains("已暂停上传"));
        FastClickBlockUtil.lastClickTime = 0;
        tab.uploadView.findViewById(R.id.dragView).performClick();
        Screens.waitFor(() -> Screens.texts(tab.uploadView).contains("上传成功"));
        assertTrue(Screens.texts(tab.uploadView).contains("上传成功"));
        assertArrayEquals(video, store.storedObject(key));
        assertEquals("each part once", 12, store.partUploads(key));
    }
}
