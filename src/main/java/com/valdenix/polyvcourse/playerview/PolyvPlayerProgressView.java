package com.valdenix.polyvcourse.playerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdenix.polyvcourse.utils.PolyvTimeUtils;

/** Shows the seek target ("mm:ss/mm:ss") while the user swipes across the player. */
public class PolyvPlayerProgressView extends FrameLayout {
    private final TextView valueView;
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueView = new TextView(context);
        valueView.setTextColor(Color.WHITE);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** Duration in ms of the video; kept until resetMaxValue. */
    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /** position and duration in ms; forward tells the direction of the swipe. */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        if (end) {
            hide();
            return;
        }
        int total = duration > 0 ? duration : maxValue;
        valueView.setText((forward ? ">> " : "<< ") + PolyvTimeUtils.generateTime(position) + "/" + PolyvTimeUtils.generateTime(total));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
