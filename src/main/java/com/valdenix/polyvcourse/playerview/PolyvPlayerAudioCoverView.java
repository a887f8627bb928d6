package com.valdenix.polyvcourse.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/** Cover shown while an audio-only course plays, with a turning disc. */
public class PolyvPlayerAudioCoverView extends FrameLayout {
    /** Mode name of the video SDK for audio playback. */
    public static final String MODE_AUDIO = "audio";

    private final ImageView discView;
    private Animation rotation;

    public PolyvPlayerAudioCoverView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        discView = new ImageView(context);
        addView(discView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /** Shows the cover without animation for a source that is audio only. */
    public void onlyShowCover(PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    /** Shows the cover when the player switched to audio mode, hides it otherwise. */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        if (MODE_AUDIO.equals(mode)) {
            setVisibility(VISIBLE);
            if (videoView != null && videoView.isPlaying()) {
                startAnimation();
            }
        } else {
            hide();
        }
    }

    public void startAnimation() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (rotation == null) {
            rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(10000);
            rotation.setRepeatCount(Animation.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
        }
        discView.startAnimation(rotation);
    }

    public void stopAnimation() {
        discView.clearAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }
}
