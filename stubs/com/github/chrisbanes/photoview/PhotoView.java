/*
 * Stand-in for PhotoView 2.x (JitPack only; Maven Central has only the 1.x package): an ImageView
 * (the callers only set images, scale type, visibility and click listeners; no pinch zoom).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
