/*
 * Scales a view to the given factor while it is pressed and back to full size on release or
 * cancel, using the view's property animator with the given duration. Every event is then
 * forwarded to an optional delegate listener.
 */
package com.ss.android.ugc.tools.view.anim;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ScaleOnTouchListener implements View.OnTouchListener {
    @Nullable
    public final View.OnTouchListener delegate;
    public final float scale;
    public final long duration;

    public ScaleOnTouchListener(float scale, long duration,
                                @Nullable View.OnTouchListener delegate) {
        this.scale = scale;
        this.duration = duration;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions such as MOVE start no animation, so the view keeps its pressed scale until
        // the touch ends.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(duration)
                        .start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(duration)
                        .start();
                break;
            default:
        }

        // The event is consumed only when a delegate exists and returns true; with no delegate it
        // returns false, so normal click handling proceeds.
        return delegate != null && delegate.onTouch(v, event);
    }
}
