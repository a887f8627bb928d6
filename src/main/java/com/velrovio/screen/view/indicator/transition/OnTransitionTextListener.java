/*
 * Tab restyling for an Indicator: the tab's text (the tab itself when it is a TextView, else its first
 * TextView) takes the selected or unselected size (sp) and colour.
 */
package com.velrovio.screen.view.indicator.transition;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrovio.screen.view.indicator.Indicator;

/**
 * Both sizes default to 14 sp, so only the colour changes until setSize is called. The setters
 * return this so they can be chained.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private float selectSize = 14;
    private float unSelectSize = 14;
    private int selectColor = Color.BLACK;
    private int unSelectColor = Color.GRAY;

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = findText(view);
        if (textView == null) {
            return;
        }
        // The size is interpolated linearly: a selected size of 16 and an unselected size of 12
        // give 16 at 1, 12 at 0 and 14 at 0.5.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        // The colour does not blend. It switches at the halfway point, and RecyclerIndicatorView
        // passes only 0 or 1.
        textView.setTextColor(selectPercent >= 0.5f ? selectColor : unSelectColor);
    }

    /**
     * The search is depth-first in child order and returns the first TextView found, which may be
     * a Button or another subclass. It returns null when there is none, and onTransition then
     * leaves the tab unchanged.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
