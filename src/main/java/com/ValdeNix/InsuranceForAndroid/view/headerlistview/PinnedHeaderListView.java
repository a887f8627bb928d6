/*
 * ListView that draws a floating section header over its top. The adapter (PinnedHeaderAdapter)
 * says per first visible row whether the header is hidden (0), shown (1) or being pushed up by
 * the next section (2), and fills the header view; the list's scroll listener calls
 * controlPinnedHeader with the first visible row.
 */
package com.ValdeNix.InsuranceForAndroid.view.headerlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * Null unless the adapter given to setAdapter implements PinnedHeaderAdapter; while it is
     * null, controlPinnedHeader does nothing.
     */
    private PinnedHeaderAdapter pinnedAdapter;
    private View headerView;
    /**
     * Set only by controlPinnedHeader and read by dispatchDraw to decide whether the header is
     * painted.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeader(View view) {
        headerView = view;
        if (headerView != null) {
            // The list's fading edge is turned off so no fade is drawn under the pinned header.
            setFadingEdgeLength(0);
        }
        // Measure and layout must run again so onMeasure can size the new header.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child of the list, so it is measured here by hand with the
            // list's own width and height specs.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Places the header at the top, then lets controlPinnedHeader pick its state for the
            // current first row, since a layout pass can change which row is first without a
            // scroll callback.
            headerView.layout(0, 0, headerWidth, headerHeight);
            controlPinnedHeader(getFirstVisiblePosition());
        }
    }

    public void controlPinnedHeader(int position) {
        if (headerView == null || pinnedAdapter == null) {
            return;
        }
        switch (pinnedAdapter.getPinnedHeaderState(position)) {
            case PINNED_HEADER_VISIBLE:
                // 255 is full opacity; both shown states pass it, so the adapter never gets a
                // partial alpha from this class.
                pinnedAdapter.configurePinnedHeader(headerView, position, 255);
                headerView.layout(0, 0, headerWidth, headerHeight);
                headerVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                int bottom = first == null ? headerHeight : first.getBottom();
                // When the first row's bottom is above the header's height, the header shifts up
                // by the difference. For example, a 60 px header with the row bottom at 45 gives y
                // = -15, so its lower edge meets that row's bottom. With no child, y stays 0.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                pinnedAdapter.configurePinnedHeader(headerView, position, 255);
                headerView.layout(0, y, headerWidth, headerHeight + y);
                headerVisible = true;
                break;
            default:
                headerVisible = false;
                break;
        }
        // Redraws so dispatchDraw shows the header in its new place or leaves it out.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so the header sits on top of them.
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }
}
