/*
 * Walks the in-app update flow under Robolectric against a backend started for each test, with an
 * agent logged in before each test and logged out after it. Each test taps check-update on the
 * about screen and opens the update screen the tap starts. That screen shows one of two prompts,
 * depending on the update type in the backend's version record. On the forced path, confirming
 * starts the version service, whose start command the test runs by hand; the file it writes is
 * then checked against the digest and size the backend sent. The second test leaves the installer
 * and comes back to the install button, and the third puts off an optional update.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.update.UpdateAppActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.update.VersionService;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update.DownLoadingProgressDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update.ForcedUpdateDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update.UpdateDialog;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.mqttlib.service.MqttService;
import com.valdenix.net.download.AppDownloadManager;
import com.valdenix.net.beans.home.AuthBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** About us → 检查更新: the backend's newer version opens the forced update, which downloads the seeded app file and checks its md5. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Started in login and stopped in tearDown, so each test gets a fresh store; the third test
     * edits that store's version record before the check reads it.
     */
    private Backend backend;

    @Before
    public void login() throws Exception {
        // The memory manager is a process-wide singleton, so this flag keeps its value from one
        // test to the next unless it is reset here, before any screen reads it.
        MemorySaveManager.getInstance().isOpenUpdateActivity = false;
        // The backend must run before login, because login is handed the running backend.
        backend = Backend.start();
        AgentLogin.login(RuntimeEnvironment.getApplication(), backend);
    }

    @After
    public void tearDown() {
        // Logout comes before the backend stops, the reverse of the order in login.
        AgentLogin.logout(RuntimeEnvironment.getApplication());
        backend.stop();
    }

    @Test
    public void updateCheckDownloadsTheNewVersionAndChecksItsMd5() throws Exception {
        // setup() takes the home screen through create, start and resume, so its click handling is
        // live when the entry is dispatched.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        // Drops any activities the home screen started while it came up, so the next started
        // activity read below is the one the about-us entry opens.
        shadowOf(home).clearNextStartedActivities();
        // The action string app_aboutUs in the entry chooses the about screen as the target.
        home.handleClickEvent(new AuthBean("3", "app_aboutUs", null));
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        // Builds the about screen from the exact intent the home screen started, so every extra on
        // it arrives as it would on a device.
        ActivityController<AboutUsActivity> aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup();
        AboutUsActivity aboutUs = aboutScreen.get();
        List<String> texts = Screens.texts(aboutUs.binding.getRoot());
        assertTrue(texts.toString(), texts.contains("检查更新"));
        // The click asks the backend for the latest version; the answer arrives asynchronously, so
        // the test waits for a started activity instead of reading one straight away.
        aboutUs.binding.tvCheckUpdate.performClick();
        Screens.waitFor(() -> shadowOf(aboutUs).peekNextStartedActivity() != null);
        Intent update = shadowOf(aboutUs).getNextStartedActivity();
        assertEquals(UpdateAppActivity.class.getName(), update.getComponent().getClassName());
        // The version the backend reports reaches the update screen as an extra, and the file name
        // checked below is built from this same value.
        assertEquals("9.9.0", update.getStringExtra("version"));

        // With the backend's default update type, the update screen opens the forced prompt while
        // it is being set up, so it is the latest dialog immediately afterwards.
        ActivityController<UpdateAppActivity> updateScreen = Robolectric.buildActivity(UpdateAppActivity.class, update).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ForcedUpdateDialog);
        List<String> promptTexts = Screens.texts(prompt.getWindow().getDecorView());
        assertTrue(promptTexts.toString(), promptTexts.containsAll(Arrays.asList("发现新版本", "1. 体验优化", "立即更新")));
        // Confirming starts the download, and idling the main looper lets the screen post its
        // progress dialog and the service start before either is looked up.
        prompt.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownLoadingProgressDialog);
        // (a logged-in app's MQ channel may have started its own service before)
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(started -> !MqttService.class.getName().equals(started.getComponent().getClassName())).findFirst().get();
        // The first started service other than the MQ one must be the version service;
        // findFirst().get() throws if no other service was started.
        assertEquals(VersionService.class.getName(), download.getComponent().getClassName());
        // the screen has bound the download service; the system runs the start it asked for
        updateScreen.get().versionService.onStartCommand(download, 0, 1);

        // The download is written to the app's apk folder under kbyAndroid_ plus the version, for
        // example kbyAndroid_9.9.0.apk for the version asserted above.
        File apk = new File(PartStorageUtil.getFileFileDirByExt(RuntimeEnvironment.getApplication(), "apk"), "kbyAndroid_9.9.0.apk");
        TextView status = progress.findViewById(R.id.tvChangeStatus);
        // The status label turns to 安装 when the download has finished, which is the point at which
        // the file on disk is complete.
        Screens.waitFor(() -> "安装".contentEquals(status.getText()));
        assertEquals("安装", status.getText().toString());
        // Both the digest and the byte count sent as extras must match the written file, so a
        // truncated or altered download fails on one of these two lines.
        assertEquals(update.getStringExtra("md5Hex"), FileUtils.getFileMD5(apk));
        assertEquals(Long.parseLong(update.getStringExtra("fileSize")), apk.length());
        // Screens are closed in the reverse of the order they were opened in.
        updateScreen.destroy();
        aboutScreen.pause().stop().destroy();
        homeScreen.pause().stop().destroy();
    }

    @Test
    public void theInstallButtonStillInstallsAfterLeavingTheInstaller() throws Exception {
        RecordingDevice.clearFileProviderRoots(); // the installer gets the apk through the provider
        // The finally block resets the provider roots and the download singleton even when an
        // assertion fails partway through.
        try {
            // Makes the package manager's canRequestPackageInstalls answer true; on Android 8 and
            // later an app needs this permission before it can launch the system installer.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            // Opens the about screen on its own, without the home screen, because only the
            // check-update path matters in this test.
            ActivityController<AboutUsActivity> aboutScreen = Robolectric.buildActivity(AboutUsActivity.class).setup();
            AboutUsActivity aboutUs = aboutScreen.get();
            aboutUs.binding.tvCheckUpdate.performClick();
            Screens.waitFor(() -> shadowOf(aboutUs).peekNextStartedActivity() != null);
            Intent update = shadowOf(aboutUs).getNextStartedActivity();
            ActivityController<UpdateAppActivity> updateScreen = Robolectric.buildActivity(UpdateAppActivity.class, update).setup();
            // Confirming the prompt starts the download, as in the first test.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
            ShadowLooper.idleMainLooper();
            Dialog progress = ShadowDialog.getLatestDialog();
            // (a logged-in app's MQ channel may have started its own service before)
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                    .filter(started -> VersionService.class.getName().equals(started.getComponent().getClassName())).findFirst().get();
            // Here the service is chosen by the version service's name instead of by skipping the
            // MQ one; the start is then run by hand as before.
            updateScreen.get().versionService.onStartCommand(download, 0, 1);
            TextView status = progress.findViewById(R.id.tvChangeStatus);
            Screens.waitFor(() -> "安装".contentEquals(status.getText()));

            // 安装 opens the system installer; the user backs out of it and returns to the forced update
            status.performClick();
            // ACTION_INSTALL_PACKAGE is the platform action that opens the package installer for
            // the downloaded file.
            Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.getAction());
            // Sends the update screen through pause, stop, restart, start and resume, the
            // callbacks a screen receives when the user comes back from another app.
            updateScreen.pause().stop().restart().start().resume();
            ShadowLooper.idleMainLooper();
            // the next tap on 安装 (the dialog passes one tap a second to the screen) opens the installer again
            updateScreen.get().onStatusButtonClick(status);
            // A null here means the tap after the return was dropped; the assertion message prints
            // whatever was started, null included.
            installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(String.valueOf(installer), installer != null && Intent.ACTION_INSTALL_PACKAGE.equals(installer.getAction()));
            updateScreen.pause().stop().destroy();
            aboutScreen.pause().stop().destroy();
        } finally {
            // the download manager and the file provider's roots live once per process: the next test's app starts afresh
            AppDownloadManager.DownLoadSingleHolder.instance = new AppDownloadManager();
            RecordingDevice.clearFileProviderRoots();
        }
    }

    @Test
    public void anOptionalUpdateCanBePutOff() throws Exception {
        // Update type 2 in the backend's version record makes the prompt the optional one; the
        // record is edited before the check so that the response carries the new type.
        backend.store().object("appVersion").addProperty("updateType", "2");
        ActivityController<AboutUsActivity> aboutScreen = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AboutUsActivity aboutUs = aboutScreen.get();
        aboutUs.binding.tvCheckUpdate.performClick();
        Screens.waitFor(() -> shadowOf(aboutUs).peekNextStartedActivity() != null);
        Intent update = shadowOf(aboutUs).getNextStartedActivity();
        assertEquals(UpdateAppActivity.class.getName(), update.getComponent().getClassName());

        ActivityController<UpdateAppActivity> updateScreen = Robolectric.buildActivity(UpdateAppActivity.class, update).setup();
        // Idles the looper so that a dialog posted during setup is showing before the latest one
        // is looked up.
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(prompt), prompt instanceof UpdateDialog && prompt.isShowing());
        // Checks each of the four labels on the prompt's window, including 以后再说, which the forced
        // prompt is not checked for.
        for (String text : Arrays.asList("发现新版本", "1. 体验优化", "以后再说", "立即更新")) {
            Screens.assertShown(prompt.getWindow().getDecorView(), text);
        }
        // 以后再说 closes the prompt and the update screen
        prompt.findViewById(R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Both must hold: the prompt is dismissed and the update screen is finishing, which leaves
        // the about screen on top.
        assertTrue(!prompt.isShowing() && updateScreen.get().isFinishing());
        // finish() on its own does not destroy the activity under Robolectric, so destroy is
        // driven through the controller.
        updateScreen.destroy();
        aboutScreen.pause().stop().destroy();
    }
}
