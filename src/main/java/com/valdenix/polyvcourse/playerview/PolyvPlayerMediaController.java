/*
 * The bar itself is a white single-line title pinned to the top, and it starts hidden. The host
 * wires in the player's parent layout, the audio cover, the network detection with its prompt
 * views, and the listeners. Full-screen switching changes the activity's orientation, the
 * full-screen flag and the parent's height, then records the state and notifies
 * VideoStateChangeListener. disable() keeps show() from showing the bar until preparedView()
 * clears it, and pause/resume track the paused flag and the mobile-data prompt.
 */
package com.valdenix.polyvcourse.playerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdenix.polyvcourse.utils.PolyvNetworkDetection;
import com.valdenix.polyvcourse.utils.PolyvScreenUtils;

/**
 * Controller bar over the course player: shows the title, switches between the 16:9 portrait
 * frame and full-screen landscape, and holds the mobile-network prompt (flow layout) until the
 * user allows playing on mobile data.
 */
public class PolyvPlayerMediaController extends FrameLayout {

    public interface onSeekVideoListener {
        void onSeekVideo();
    }

    public interface VideoStateChangeListener {
        void onVideoStateChanged(boolean isFull);
    }

    private final TextView titleView;
    private ViewGroup parentLayout;
    private PolyvPlayerAudioCoverView audioCoverView;
    private PolyvNetworkDetection networkDetection;
    private View flowPlayLayout;
    private onSeekVideoListener seekVideoListener;
    private VideoStateChangeListener videoStateChangeListener;
    private int enableForwardRetreat;
    /**
     * videoIsFull changes only through setFull, and disabled blocks show(). paused is set by
     * pause() and cleared by resume() and preparedView().
     */
    private boolean videoIsFull;
    private boolean disabled;
    private boolean paused;

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setVisibility(GONE);
    }

    /**
     * A view's context may be a ContextWrapper around the activity, so this walks the wrapper
     * chain. A chain without an activity ends at a base context that is not a wrapper and gives
     * null.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The layout that holds the player; its height is set for the portrait/full-screen modes. */
    public void initConfig(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setAudioCoverView(PolyvPlayerAudioCoverView audioCoverView) {
        this.audioCoverView = audioCoverView;
    }

    /**
     * Wires the mobile-data prompt: flowPlayButton allows mobile data and hides the prompt,
     * cancelFlowPlayButton only hides it.
     */
    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetection, View flowPlayLayout, View flowPlayButton, View cancelFlowPlayButton, int mode) {
        this.networkDetection = networkDetection;
        this.flowPlayLayout = flowPlayLayout;
        if (flowPlayButton != null) {
            // The handlers read the fields when tapped, so if a later call replaces the detection
            // or prompt views, taps on these buttons use the new ones.
            flowPlayButton.setOnClickListener(v -> {
                if (this.networkDetection != null) {
                    this.networkDetection.allowMobile();
                }
                if (this.flowPlayLayout != null) {
                    this.flowPlayLayout.setVisibility(GONE);
                }
            });
        }
        if (cancelFlowPlayButton != null) {
            cancelFlowPlayButton.setOnClickListener(v -> {
                if (this.flowPlayLayout != null) {
                    this.flowPlayLayout.setVisibility(GONE);
                }
            });
        }
    }

    /** 0 lets the user seek forward and back; other values are stored for the gesture handlers. */
    public void setEnableForwardRetreat(int enableForwardRetreat) {
        this.enableForwardRetreat = enableForwardRetreat;
    }

    public int getEnableForwardRetreat() {
        return enableForwardRetreat;
    }

    public void setSeekVideoListener(onSeekVideoListener seekVideoListener) {
        this.seekVideoListener = seekVideoListener;
    }

    public void setVideoStateChangeListener(VideoStateChangeListener listener) {
        this.videoStateChangeListener = listener;
    }

    public void setTv_title(String title) {
        titleView.setText(title);
    }

    public boolean getVideoIsFull() {
        return videoIsFull;
    }

    public void changeToFullScreen() {
        Activity activity = activity();
        // Without an activity the orientation and window flag are left alone, but the parent
        // layout is still stretched and the state still becomes full.
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (parentLayout != null) {
            ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                parentLayout.setLayoutParams(lp);
            }
        }
        setFull(true);
    }

    public void changeToSmallScreen() {
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Here the parent is resized only when an activity is found, because the 16:9 height
            // is computed from it. With no activity only the state changes.
            if (parentLayout != null) {
                ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
                if (lp != null) {
                    lp.height = PolyvScreenUtils.generateHeight16_9(activity);
                    parentLayout.setLayoutParams(lp);
                }
            }
        }
        setFull(false);
    }

    private void setFull(boolean full) {
        // The flag is set before the listener runs, so a listener that calls getVideoIsFull sees
        // the new state.
        videoIsFull = full;
        if (videoStateChangeListener != null) {
            videoStateChangeListener.onVideoStateChanged(full);
        }
    }

    /** Called once the video is prepared: the controller becomes usable and shows. */
    public void preparedView() {
        // Clearing disabled first is what lets show() make the bar visible again after disable().
        disabled = false;
        paused = false;
        show();
    }

    /** Called by the screen when it returns to the foreground after pause(). */
    public void resume() {
        paused = false;
        // The mobile-data prompt comes back only on a mobile network that has not been allowed,
        // e.g. after the user dismissed it with the cancel button.
        if (flowPlayLayout != null && networkDetection != null && networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            flowPlayLayout.setVisibility(VISIBLE);
        }
    }

    public void pause() {
        paused = true;
        // The disc rotation is stopped here, but resume() does not restart it.
        if (audioCoverView != null) {
            audioCoverView.stopAnimation();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /** Reports a seek made from the controller to the screen. */
    public void seekFinished() {
        if (seekVideoListener != null) {
            // The listener gets no position; the call is a plain notification.
            seekVideoListener.onSeekVideo();
        }
    }

    public void show() {
        // While disabled the call is ignored; hide() has no such check.
        if (!disabled) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * This reports the view's own visibility, so it ignores whether a parent is shown.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void disable() {
        disabled = true;
        hide();
    }
}
