/*
 * Shows a two-line text indicator that slides one label out and the next in, then fades the whole
 * view away. onLayout measures the horizontal gap between the two labels into tabOffset, and
 * setCurIndicator either runs a PendingAction at once or stores it until that gap is known. Each
 * PendingAction cancels running animations and any scheduled hide, animates both labels, then
 * posts hideRunnable, which fades the view and sets it to GONE.
 */
package com.bytedance.creativex.filter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.volcano.publish.album.R;

public class FilterIndicator extends RelativeLayout {
    public static final String TAG = "FilterIndicator";

    public TextView firstTextView;
    public TextView secondTextView;
    public float tabOffset;

    public FilterIndicator(Context context) {
        this(context, null);
    }

    /**
     * An offset of exactly zero counts as unmeasured, so if both labels sit at the same x every
     * call is deferred to the next layout.
     */
    public boolean hasMeasuredOffset() {
        return tabOffset != 0f;
    }

    public FilterIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reached from the three-argument constructor, which the other constructors chain to, so the
     * layout is inflated once per instance.
     */
    public void init(Context context) {
        View.inflate(getContext(), R.layout.tools_layout_filter_indicator, this);
        firstTextView = findViewById(R.id.first_tv);
        secondTextView = findViewById(R.id.second_tv);
        firstTextView.setAlpha(1f);
        secondTextView.setAlpha(1f);
        secondTextView.setVisibility(View.VISIBLE);
        firstTextView.setVisibility(View.VISIBLE);
    }

    public FilterIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (firstTextView != null && secondTextView != null) {
            // Recomputed on every layout pass, so a later change in label positions updates the
            // offset.
            tabOffset = firstTextView.getX() - secondTextView.getX();
        }
        // Runs after tabOffset is set because the action reads it, and is cleared so it runs only
        // once.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Runs the indicator animation right away once the offset between firstTextView and
     * secondTextView is known; otherwise it is deferred until the next layout pass.
     */
    public void setCurIndicator(CharSequence firstText, CharSequence secondText, boolean forward) {
        PendingAction action = new PendingAction(firstText, secondText, forward);
        if (hasMeasuredOffset()) {
            action.run();
        } else {
            // Replaces any earlier deferred action, so only the newest call runs.
            pendingAction = action;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Holds at most one deferred action until the next onLayout.
     */
    public PendingAction pendingAction;

    /**
     * Posted 600 ms after the outgoing label fades, then fades the whole view over 300 ms before
     * hiding it.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            animate().alpha(0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }).setDuration(300).start();
        }
    };

    public class PendingAction implements Runnable {
        public CharSequence firstText;
        public CharSequence secondText;
        public boolean forward;

        public PendingAction(CharSequence firstText, CharSequence secondText, boolean forward) {
            this.firstText = firstText;
            this.secondText = secondText;
            this.forward = forward;
        }

        @Override
        public void run() {
            if (firstTextView != null && secondTextView != null) {
                animate().cancel();
                firstTextView.animate().cancel();
                secondTextView.animate().cancel();
                // Drops a hide scheduled by an earlier change so it cannot fade out the new text.
                removeCallbacks(hideRunnable);

                setAlpha(1f);
                setVisibility(VISIBLE);

                // Example with tabOffset 120 and forward true: firstTextView and secondTextView
                // start at 0, both slide to 120, first fades out and second fades in; with forward
                // false both start at 120 and slide to 0.
                float fromXOffset = forward ? tabOffset : 0f;
                float toXOffset = forward ? 0f : tabOffset;
                TextView fromTextView = forward ? firstTextView : secondTextView;
                TextView toTextView = forward ? secondTextView : firstTextView;
                fromTextView.setTranslationX(toXOffset);
                toTextView.setTranslationX(toXOffset);
                fromTextView.setAlpha(1f);
                toTextView.setAlpha(0f);
                fromTextView.setText(firstText);
                toTextView.setText(secondText);
                fromTextView.animate().translationX(fromXOffset).alpha(0f).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The hide timer starts only when the outgoing label finishes fading.
                        postDelayed(hideRunnable, 600);
                    }
                }).setDuration(300).start();
                toTextView.animate().translationX(fromXOffset).alpha(1f).setDuration(300).start();
            }
        }
    }
}
