/*
 * Small window floating over other apps while the screen is shared (needs the overlay permission):
 * it shows the given layout, whose stopShareScreen button asks to stop sharing and whose shareAudio
 * button switches sharing of the device's sound on and off (it starts on). The window can be dragged.
 */
package com.velrovio.screen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velrovio.screen.R;

/**
 * show adds the single content view to the window manager and dismiss removes it. mIsShowing lets
 * each of those calls run only from the opposite state, and lets drags update the layout only
 * while the view is attached.
 */
public class AIFloatingView {
    private final WindowManager windowManager;
    private final View contentView;
    private final WindowManager.LayoutParams params;
    private boolean mIsShowing;
    /**
     * The sharing state is flipped by each shareAudio tap. It is mirrored into the button's
     * selected state so the layout can style on and off.
     */
    private boolean backAudio = true;
    /**
     * Until a callback is set, stop taps do nothing and audio taps only flip the local state.
     */
    private StopScreenCallBack stopScreenCallBack;

    public interface StopScreenCallBack {
        void stopScreen();

        void switchBackAudio(boolean isBackAudio);
    }

    @SuppressLint("ClickableViewAccessibility")
    public AIFloatingView(Context context, int layoutId) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // The window wraps its content. TYPE_APPLICATION_OVERLAY is the overlay type from API 26
        // and TYPE_PHONE before that. FLAG_NOT_FOCUSABLE leaves key input to whatever is
        // underneath.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-start corner. y starts one
        // third down the screen, so a 2400 px tall display gives 800.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = context.getResources().getDisplayMetrics().heightPixels / 3;

        // Both buttons are optional. A layout without one of them simply gets no handler for it.
        View stop = contentView.findViewById(R.id.stopShareScreen);
        if (stop != null) {
            stop.setOnClickListener(v -> {
                if (stopScreenCallBack != null) {
                    stopScreenCallBack.stopScreen();
                }
            });
        }
        View audio = contentView.findViewById(R.id.shareAudio);
        if (audio != null) {
            audio.setSelected(backAudio);
            audio.setOnClickListener(v -> {
                // The state is flipped before it is reported, so the callback receives the new
                // value.
                backAudio = !backAudio;
                v.setSelected(backAudio);
                if (stopScreenCallBack != null) {
                    stopScreenCallBack.switchBackAudio(backAudio);
                }
            });
        }
        contentView.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private int startX;
            private int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are screen-based, so they do not shift while the window
                        // moves under the finger. Saving the window position at down lets each
                        // move set an absolute offset instead of adding up deltas.
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        // Returning false here leaves the down event to the content view's own
                        // handling.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a start x of 0, a raw x of 100 at down and 160 now gives x
                        // 60.
                        params.x = startX + (int) (event.getRawX() - downRawX);
                        params.y = startY + (int) (event.getRawY() - downRawY);
                        // Before show, or after dismiss, only params change. The new position
                        // takes effect at the next show.
                        if (mIsShowing) {
                            windowManager.updateViewLayout(contentView, params);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public void setStopScreenCallBack(StopScreenCallBack callBack) {
        this.stopScreenCallBack = callBack;
    }

    public boolean ismIsShowing() {
        return mIsShowing;
    }

    public void show() {
        if (mIsShowing) {
            return;
        }
        windowManager.addView(contentView, params);
        mIsShowing = true;
    }

    public void dismiss() {
        if (!mIsShowing) {
            return;
        }
        windowManager.removeView(contentView);
        mIsShowing = false;
    }
}
