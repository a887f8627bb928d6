/*
 * Stand-in for the Polyv VOD player SDK's video view (com.easefun.polyvsdk.video.PolyvVideoView).
 * The real view needs the vendor's native player, which no registry serves. This view keeps the
 * player's settings and listeners, adjusts screen brightness and media volume for real, and
 * answers every play request the way the SDK answers one it cannot serve: the video never
 * becomes prepared and the play-error listener is told why.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * In this stub every setVid ends, one main-thread post later, in the play-error listener with
 * VID_ERROR, LOCAL_VIEWO_ERROR or PLAYER_NOT_AVAILABLE, where the SDK would prepare and play a
 * valid vid. The ad, teaser, subtitle, gesture and preload settings, and every listener except the
 * play-error one, are only stored here and never called. Position, duration and watch time stay 0,
 * where the SDK reports them from playback.
 */
public class PolyvVideoView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String vid;
    private int bitrate;
    private boolean localPlay;
    private String viewerId;
    private String viewLogParam1;
    private String viewLogParam2;
    private boolean errorState;
    private int seekType;
    private boolean autoContinue;
    private boolean needGestureDetector = true;
    private boolean openAd;
    private boolean openTeaser;
    private boolean openSRT;
    private boolean openPreload;
    private View mediaController;
    private View bufferingIndicator;

    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private IPolyvOnVideoStatusListener onVideoStatusListener;
    private IPolyvOnSeekCompleteListener2 onSeekCompleteListener;
    private IPolyvOnChangeModeListener onChangeModeListener;
    private IPolyvOnVideoSRTListener onVideoSRTListener;
    private IPolyvOnAdvertisementOutListener2 onAdvertisementOutListener;
    private IPolyvOnAdvertisementCountDownListener onAdvertisementCountDownListener;
    private IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener;
    private IPolyvOnTeaserOutListener onTeaserOutListener;
    private IPolyvOnTeaserCountDownListener onTeaserCountDownListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- play requests ----

    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.localPlay = mustFromLocal;
        errorState = false;
        showBuffering(true);
        final int reason;
        if (vid == null || vid.isEmpty() || bitrate < 0) {
            reason = PolyvPlayErrorReason.VID_ERROR;
        } else if (mustFromLocal && !PolyvDownloader.isDownloaded(vid, bitrate)) {
            reason = PolyvPlayErrorReason.LOCAL_VIEWO_ERROR;
        } else {
            reason = PolyvPlayErrorReason.PLAYER_NOT_AVAILABLE;
        }
        mainHandler.post(() -> reportError(reason));
    }

    public void setVidWithViewerId(String vid, int bitrate, boolean mustFromLocal, String viewerId) {
        this.viewerId = viewerId;
        setVid(vid, bitrate, mustFromLocal);
    }

    private void reportError(int reason) {
        errorState = true;
        showBuffering(false);
        if (onVideoPlayErrorListener != null) {
            onVideoPlayErrorListener.onVideoPlayError(reason);
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** Custom parameters sent with the SDK's viewing log. */
    public void setViewLogParam1(String param) {
        viewLogParam1 = param;
    }

    public void setViewLogParam2(String param) {
        viewLogParam2 = param;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getCurrentVideoId() {
        return vid;
    }

    public int getBitRate() {
        return bitrate;
    }

    /** The loaded video's description; null until a video is prepared, which never happens here. */
    public PolyvVideoVO getVideo() {
        return null;
    }

    // ---- transport: a video that is never prepared does not play ----

    public void start() {
    }

    public void pause() {
    }

    public void pause(boolean fromUser) {
    }

    public void seekTo(long position) {
    }

    public void stopPlayback() {
        vid = null;
        errorState = false;
        showBuffering(false);
    }

    public void release() {
        stopPlayback();
    }

    public void destroy() {
        stopPlayback();
        mainHandler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onPlayPauseListener = null;
        onVideoPlayErrorListener = null;
        onVideoStatusListener = null;
        onSeekCompleteListener = null;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    /** Milliseconds actually watched since the last setVid. */
    public int getWatchTimeDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPlayState() {
        return false;
    }

    public boolean isPauseState() {
        return false;
    }

    public boolean isCompletedState() {
        return false;
    }

    public boolean isExceptionCompleted() {
        return errorState;
    }

    public boolean isInPlaybackState() {
        return false;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    // ---- brightness and volume, 0..100 ----

    public int getBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        if (value < 0) {
            int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
            return Math.round(system * 100f / 255f);
        }
        return Math.round(value * 100f);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(params);
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getVolume() {
        AudioManager am = audioManager();
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : Math.round(am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int volume) {
        AudioManager am = audioManager();
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.max(0, Math.min(100, volume)) * max / 100f), 0);
    }

    // ---- settings ----

    public void setMediaController(View mediaController) {
        this.mediaController = mediaController;
    }

    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
        showBuffering(false);
    }

    public void setSeekType(int seekType) {
        this.seekType = seekType;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    public void setOpenAd(boolean open) {
        openAd = open;
    }

    public void setOpenTeaser(boolean open) {
        openTeaser = open;
    }

    public void setOpenSRT(boolean open) {
        openSRT = open;
    }

    public void setOpenPreload(boolean open, int count) {
        openPreload = open;
    }

    // ---- listeners ----

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPreparedListener = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        onPlayPauseListener = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayErrorListener = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
        onVideoStatusListener = l;
    }

    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 l) {
        onSeekCompleteListener = l;
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener l) {
        onChangeModeListener = l;
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener l) {
        onVideoSRTListener = l;
    }

    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 l) {
        onAdvertisementOutListener = l;
    }

    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener l) {
        onAdvertisementCountDownListener = l;
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 l) {
        onAdvertisementEventListener = l;
    }

    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener l) {
        onTeaserOutListener = l;
    }

    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener l) {
        onTeaserCountDownListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onGestureClickListener = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onGestureLeftUpListener = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onGestureLeftDownListener = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onGestureRightUpListener = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onGestureRightDownListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onGestureSwipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onGestureSwipeRightListener = l;
    }
}
