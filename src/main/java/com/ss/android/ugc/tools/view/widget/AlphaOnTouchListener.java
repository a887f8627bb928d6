/*
 * Dims a view while it is pressed and fades it back to full opacity on release or cancel, using
 * the view's property animator. Every event is then passed to an optional delegate, and the
 * delegate's answer is returned. So the fade runs whatever the delegate decides, and events are
 * consumed only when a delegate consumes them.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * A simple onTouch listener to provide alpha + click animation.
 * When the view is pressed, its alpha animates to {@code alpha}; when the view is released
 * or the touch is cancelled, its alpha animates back to 1. The event is then passed on to
 * the delegate, if one is set.
 */
public class AlphaOnTouchListener implements View.OnTouchListener {
    public final float alpha;
    public final long duration;

    public View.OnTouchListener delegate;

    public AlphaOnTouchListener(float alpha, long duration, View.OnTouchListener delegate) {
        this.alpha = alpha;
        this.duration = duration;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions other than down, up and cancel, such as ACTION_MOVE, leave the alpha untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate()
                        .alpha(alpha)
                        .setDuration(duration)
                        .start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate()
                        .alpha(1.0f)
                        .setDuration(duration)
                        .start();
                break;
        }
        if(delegate != null) {
            return delegate.onTouch(v, event);
        }
        // Returning false lets the view's own onTouchEvent handle the event, so normal click
        // handling still runs when no delegate is set.
        return false;
    }

    public void setDelegate(View.OnTouchListener delegate) {
        this.delegate = delegate;
    }
}
