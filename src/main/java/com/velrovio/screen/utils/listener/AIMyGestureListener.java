/*
 * A gesture listener whose swipe hooks log the direction under the tag "test" and then return the
 * base result, false.
 */
package com.velrovio.screen.utils.listener;

import android.content.Context;

import com.velrovio.screen.utils.Utils;

public abstract class AIMyGestureListener extends AIGestureListener {


    public AIMyGestureListener(Context context) {
        super(context);
    }

    @Override
    public boolean left() {
        Utils.showLogError("test", "向左滑");
        return super.left();
    }

    @Override
    public boolean right() {
        Utils.showLogError("test", "向右滑");
        return super.right();
    }
}
