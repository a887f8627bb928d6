/*
 * Turns horizontal flings on a View into left() and right() hook calls. onTouch feeds every event
 * to the GestureDetector, which calls back onFling on this same object. onFling then checks
 * distance and speed against the two thresholds.
 */
package com.velrovio.screen.utils.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/***
 * 手势监听
 */
public class AIGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    /**
     * Minimum horizontal travel, compared against MotionEvent x coordinates, which are in pixels.
     */
    private int distance = 50;
    /**
     * Minimum absolute horizontal fling speed, in the pixels per second that GestureDetector
     * reports.
     */
    private int velocity = 200;


    public AIGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        // A replacement detector must be built with this listener, or onFling is never reached.
        this.gestureDetector = gestureDetector;
    }

    public int getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returns false so the event is not consumed, and the View and other handlers still
        // receive it.
        return false;
    }


    /**
     * 左滑
     */
    public boolean left() {
        // Default hook does nothing; subclasses override left() and right() to react.
        return false;
    }

    /**
     * 右滑
     */
    public boolean right() {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // For example, a start x of 300, an end x of 200 and a velocityX of -800 give a travel of
        // 100 > 50 and a speed of 800 > 200, so left() runs.
        if (e1.getX() - e2.getX() > distance && Math.abs(velocityX) > velocity) {
            // 向左滑动
            left();
        }

        if (e2.getX() - e1.getX() > distance && Math.abs(velocityX) > velocity) {
            // 向右滑动
            right();
        }

        // The results of left() and right() are not used, and the fling is always reported as
        // unhandled.
        return false;
    }
}
