/*
 * AIBaseSwitch with its thumb and track geometry taken from the LSwitch attributes (thumb_width,
 * thumb_height, thumb_radius, track_height, track_radius).
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velrovio.screen.R;

/**
 * Sizes are read from XML only when attrs is present. Instances built in code keep whatever
 * AIBaseSwitch set. Missing sizes default to 0 and missing radii to -1, so an absent radius
 * differs from an explicit zero.
 */
public class AISwitch extends AIBaseSwitch {

    public AISwitch(Context context) {
        this(context, null);
    }

    public AISwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AISwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LSwitch);
            thumbWidth = a.getDimension(R.styleable.LSwitch_thumb_width, 0);
            thumbHeight = a.getDimension(R.styleable.LSwitch_thumb_height, 0);
            thumbRadius = a.getDimension(R.styleable.LSwitch_thumb_radius, -1);
            trackHeight = a.getDimension(R.styleable.LSwitch_track_height, 0);
            trackRadius = a.getDimension(R.styleable.LSwitch_track_radius, -1);
            // The TypedArray must not be read after recycle, so every attribute is taken before
            // this call.
            a.recycle();
        }
    }
}
