/*
 * Holds one full-size, centre-fitted image over the player and toggles its own visibility,
 * starting hidden. Only the address overload of show loads an image, through Glide; the ad
 * overload just makes the view visible, and the video view passed in is only stored.
 */
package com.valdenix.polyvcourse.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/** Shows an image advertisement or teaser over the player; a tap opens the ad's page through the SDK. */
public class PolyvPlayerAuxiliaryView extends FrameLayout {
    private final ImageView imageView;
    private PolyvVideoView videoView;

    public PolyvPlayerAuxiliaryView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void show(PolyvADMatterVO adMatter) {
        setVisibility(VISIBLE);
    }

    /** Shows the teaser image at the given address. */
    public void show(String url) {
        setVisibility(VISIBLE);
        // A null or empty address shows the view with whatever image it already holds.
        if (url != null && !url.isEmpty()) {
            // Loading through the application context ties the request to the application's
            // lifetime rather than to an activity's.
            Glide.with(getContext().getApplicationContext()).load(url).into(imageView);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
