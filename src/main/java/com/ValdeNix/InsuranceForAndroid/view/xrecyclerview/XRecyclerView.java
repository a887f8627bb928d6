/*
 * RecyclerView with an optional pull-to-refresh header, extra header views and a load-more
 * footer around the caller's adapter. Pulling the header past 60dp and letting go calls
 * LoadingListener.onRefresh; reaching the last row calls onLoadMore until setNoMore(true).
 * onload() ends a refresh or a load so the next one can start.
 */
package com.ValdeNix.InsuranceForAndroid.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Load-more works only with a LinearLayoutManager, because onScrollStateChanged reads positions
 * through one and returns early otherwise.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Reserved negative view types for the wrapped rows; the inner adapter's types must avoid
     * these values, or its rows would be built as header or footer.
     */
    private static final int TYPE_REFRESH = -1001;
    private static final int TYPE_FOOTER = -1002;
    /**
     * The extra header at index i gets type TYPE_HEADER_BASE - i, so the first is -2000 and the
     * second -2001.
     */
    private static final int TYPE_HEADER_BASE = -2000;

    private final List<View> headerViews = new ArrayList<>();
    private ArrowRefreshHeader refreshHeader;
    private View footView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean noMore;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Raw Y of the previous touch event, or -1 before a gesture; each move's delta is measured
     * from it.
     */
    private float lastY = -1;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = dp(12);
        footer.setPadding(0, padding, 0, padding);
        footer.setText("加载中...");
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = footer;
    }

    /**
     * Converts dp to pixels for this screen, truncating; at density 2.75, 60dp gives 165.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootView(View view) {
        footView = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void hideFootView() {
        if (footView != null) {
            footView.setVisibility(GONE);
        }
    }

    public void setArrowImageView(int resId) {
        refreshHeader.arrowView.setImageResource(resId);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * The footer row exists only while this is enabled, so the wrapper is told to recount its
     * rows.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also clears loadingMore, so setNoMore(false) reopens load-more without a call to onload().
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        if (footView instanceof TextView) {
            ((TextView) footView).setText(noMore ? "没有更多了" : "加载中...");
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    //刷新、加载结束
    public void onload() {
        // The header is collapsed only when a refresh was running; loadingMore is cleared either
        // way.
        if (refreshing) {
            refreshing = false;
            refreshHeader.setVisibleHeight(0);
        }
        loadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter is always wrapped, so the refresh header, extra headers and footer
        // can sit around its rows; null detaches everything.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling comes to rest, and only when nothing else is
        // running and more data is expected.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || noMore
                || loadingMore || refreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        // These counts come from the wrapped adapter, so its last position is the footer when one
        // exists. The second condition needs more rows than are laid out: with 9 rows and 9
        // children on screen nothing loads, so a list short enough to fit never asks for more.
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1
                && manager.getItemCount() > manager.getChildCount()) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // If the press went elsewhere and this view first sees a move, that move seeds lastY, so
        // its delta is zero.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The header grows by half the finger movement, so dragging 100px adds 50px.
                // Returning true consumes the move, so the list does not scroll while the header
                // is pulled. A negative delta shrinks a visible header, clamped at 0 by
                // setVisibleHeight.
                float delta = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && isOnTop() && (delta > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.setVisibleHeight(refreshHeader.getVisibleHeight() + (int) (delta / 2));
                    refreshHeader.hintView.setText(refreshHeader.getVisibleHeight() > dp(60) ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                // Any action other than press and move, such as release or cancel, ends the drag
                // and decides what the header does.
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && isOnTop()) {
                    // Past 60dp with a listener set, the header is held at 60dp, noMore and the
                    // footer text are reset for the new data, and onRefresh is called. Otherwise
                    // the header collapses, including when no listener is set.
                    if (refreshHeader.getVisibleHeight() > dp(60) && loadingListener != null) {
                        refreshing = true;
                        noMore = false;
                        if (footView instanceof TextView) {
                            ((TextView) footView).setText("加载中...");
                        }
                        refreshHeader.hintView.setText("正在刷新...");
                        refreshHeader.setVisibleHeight(dp(60));
                        loadingListener.onRefresh();
                    } else {
                        refreshHeader.setVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        // True while the refresh header row, always at position 0, is attached to this list, that
        // is while the top row is laid out.
        return refreshHeader.getParent() != null;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Every reported change in the inner adapter is forwarded as a full refresh, because
            // its positions are offset by headCount here.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int headCount() {
            // The refresh header is always row 0, even when pull-to-refresh is off; it has zero
            // height until pulled.
            return 1 + headerViews.size();
        }

        private boolean hasFooter() {
            return loadingMoreEnabled && footView != null;
        }

        @Override
        public int getItemCount() {
            // For example, 2 extra headers, 5 items and a footer give 1 + 2 + 5 + 1 = 9 rows: 0 is
            // the refresh header, 1 and 2 are headers, 3 to 7 are inner items 0 to 4, and 8 is the
            // footer.
            return headCount() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < headCount()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            int inner = position - headCount();
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                return new SimpleHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleHolder(footView);
            }
            if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - headerViews.size() - 1) {
                // Inverts the header type back to a list index, so -2001 gives index 1.
                return new SimpleHolder(headerViews.get(TYPE_HEADER_BASE - viewType));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only inner rows are bound, at their inner position; header and footer rows are fixed
            // views with nothing to bind.
            int inner = position - headCount();
            if (inner >= 0 && inner < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, inner);
            }
        }
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
