/*
 * Centres one white text label over the player and starts hidden. The swipe handler drives it
 * through setViewVolumeValue until a call passes end.
 */
package com.valdenix.polyvcourse.playerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows the volume (0-100) while the user swipes; it hides when the swipe ends. */
public class PolyvPlayerVolumeView extends FrameLayout {
    private final TextView valueView;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueView = new TextView(context);
        valueView.setTextColor(Color.WHITE);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setViewVolumeValue(int value, boolean end) {
        // The end call hides the view and leaves the last text in place.
        if (end) {
            hide();
            return;
        }
        // The value is printed as given, with no clamping, e.g. 65 shows "音量 65%".
        valueView.setText("音量 " + value + "%");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
