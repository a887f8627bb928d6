/*
 * A list row that slides sideways to uncover action buttons behind it (for example delete).
 * The row content and the hidden menu sit side by side; a horizontal drag longer than half the
 * menu opens it, anything shorter closes it again.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class SlideView extends HorizontalScrollView {
    private boolean open;

    public SlideView(Context context) {
        super(context);
        init();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private int menuWidth() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            open = getScrollX() > menuWidth() / 2;
            smoothScrollTo(open ? menuWidth() : 0, 0);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
