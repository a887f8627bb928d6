package com.ValdeNix.InsuranceForAndroid.eduonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.valdenix.polyvcourse.utils.PolyvErrorMessageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The error paths the course and live jobs rest on: the video SDK stand-ins never play, download or log in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PolyvStandInTest {

    @Test
    public void playRequestReportsPlayerNotAvailableAndNeverPrepares() {
        PolyvVideoView view = new PolyvVideoView(RuntimeEnvironment.getApplication());
        View loading = new FrameLayout(RuntimeEnvironment.getApplication());
        List<Integer> errors = new ArrayList<>();
        List<String> prepared = new ArrayList<>();
        view.setPlayerBufferingIndicator(loading);
        view.setOnPreparedListener(() -> prepared.add("prepared"));
        view.setOnVideoPlayErrorListener(errors::add);

        view.setVidWithViewerId("vid_1", PolyvBitRate.ziDong.getNum(), false, "user1");
        assertEquals(View.VISIBLE, loading.getVisibility());
        ShadowLooper.idleMainLooper();

        assertEquals(1, errors.size());
        assertEquals(PolyvPlayErrorReason.PLAYER_NOT_AVAILABLE, (int) errors.get(0));
        assertEquals("播放器不可用，请稍后重试", PolyvErrorMessageUtils.getPlayErrorMessage(errors.get(0)));
        assertTrue(prepared.isEmpty());
        assertFalse(view.isPlaying());
        assertNull(view.getVideo());
        assertEquals(View.GONE, loading.getVisibility());

        view.setVid("vid_1", 1, true);
        ShadowLooper.idleMainLooper();
        assertEquals(PolyvPlayErrorReason.LOCAL_VIEWO_ERROR, (int) errors.get(1));
    }

    @Test
    public void downloadFails() {
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader("vid_2", 3);
        List<PolyvDownloaderErrorReason> failures = new ArrayList<>();
        downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
            @Override
            public void onDownload(long current, long total) {
                throw new AssertionError("no progress expected");
            }

            @Override
            public void onDownloadSuccess() {
                throw new AssertionError("no success expected");
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                failures.add(reason);
            }
        });
        downloader.start(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        assertEquals(1, failures.size());
        assertEquals(PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_SERVICE_NOT_AVAILABLE, failures.get(0).getType());
        assertFalse(downloader.deleteVideo());
    }

    @Test
    public void liveLoginFailsWithMessage() {
        List<String> messages = new ArrayList<>();
        new PLVSceneLoginManager().loginLiveNew("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_USER_ID", "2334455",
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                        messages.add("success");
                    }

                    @Override
                    public void onLoginFailed(String message, Throwable throwable) {
                        messages.add(message);
                    }
                });
        ShadowLooper.idleMainLooper();
        assertEquals(1, messages.size());
        assertEquals("直播账号未配置，登录失败", messages.get(0));
    }
}
