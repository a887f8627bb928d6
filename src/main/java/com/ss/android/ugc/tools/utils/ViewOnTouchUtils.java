/*
 * Gives a view a pressed-state fade. setAlpha installs a touch listener that animates alpha from 1
 * to the given value on press, and back to 1 on release or cancel, each linearly over 200 ms.
 */
package com.ss.android.ugc.tools.utils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ViewOnTouchUtils {
    public static boolean handleAlphaTouch(View view, float alpha, View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animateAlpha(view, 1.0f, alpha);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            animateAlpha(view, alpha, 1.0f);
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
    public static void animateAlpha(View view, float start, float end) {
        view.setAlpha(start);
        // The animator reads back the alpha just set, so every fade begins at start rather than at
        // the view's earlier alpha.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), end);
        alpha.setDuration(200);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setAlpha(View view, float alpha) {
        if(view ==null){
            return;
        }
        view.setOnTouchListener((v, event) -> handleAlphaTouch(view, alpha, v, event));
    }
}
