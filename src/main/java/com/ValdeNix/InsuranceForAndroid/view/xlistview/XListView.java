/*
 * ListView with pull-to-refresh and load-more. Pulling down at the top further than the
 * threshold and letting go calls onRefresh; reaching the last row calls onLoadMore once. onload()
 * ends either, so the next pull or scroll can trigger again.
 */
package com.ValdeNix.InsuranceForAndroid.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * refreshing and loading guard the callbacks so only one of onRefresh or onLoadMore is outstanding
 * at a time. Both stay set until onload() clears them, so a caller that never calls onload() gets
 * no further callbacks.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    /**
     * Raw Y of the last ACTION_DOWN, or -1 when no press was recorded; the -1 makes a release
     * without a recorded press count as a zero-pixel pull.
     */
    private float downY = -1;
    private TextView footerView;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The footer is added once here with isSelectable false and starts GONE. It stays in the
     * adapter even when hidden, so it always counts as one item in totalItemCount.
     */
    private void init(Context context) {
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText("加载更多");
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(v -> startLoadMore());
        addFooterView(footerView, null, false);
        // The list registers itself as its own scroll listener, since onScroll is what starts
        // load-more when the last row comes into view.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /**
     * Besides showing the footer, this flag gates startLoadMore, so scrolling to the end does
     * nothing while it is false.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    //刷新、加载结束
    public void onload() {
        refreshing = false;
        loading = false;
        footerView.setText("加载更多");
    }

    /**
     * Footer clicks and onScroll both call this. The flags make repeated calls no-ops while a load
     * or refresh is outstanding, so onScroll firing on every frame at the bottom triggers
     * onLoadMore only once.
     */
    private void startLoadMore() {
        if (!pullLoadEnable || loading || refreshing || listener == null) {
            return;
        }
        loading = true;
        footerView.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The pull is measured only between press and release, not during the move. For
                // example, at density 2 the 60dp threshold is 120px, so pressing at y 300 and
                // releasing at y 450 gives a 150px pull and starts a refresh if the list is at its
                // top.
                float pulled = downY < 0 ? 0 : ev.getRawY() - downY;
                downY = -1;
                // At the top means the first adapter row is shown and its top edge has not
                // scrolled above the top padding; an empty list also counts.
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                float threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                if (pullRefreshEnable && atTop && pulled > threshold && !refreshing && !loading && listener != null) {
                    refreshing = true;
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        // The touch is always passed on, so the list scrolls normally whether or not a refresh
        // started.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer always counts as one item, so totalItemCount > 1 means at least one data row.
        // With 10 rows plus the footer (11 items), a first visible item of 6 and 5 visible items
        // give 6 + 5 = 11, which starts a load.
        if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
