/*
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped so that a
 * header row (ai_listview_header, shown while refreshing) precedes and a footer row (ai_listview_footer:
 * spinner while loading, "no more" text at the end) follows the data rows. Pulling down at the top calls
 * LoadingListener.onRefresh, reaching the footer calls onLoadMore; onload() ends either. setNoMore(true)
 * stops further load-more calls until it is cleared.
 */
package com.velrovio.screen.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIProgressBarItem_V2;

public class AIXRecyclerView extends RecyclerView {
    /**
     * The wrapped adapter's own view types pass through unchanged, so these two values must not be
     * among them: an inner type equal to either would be built as the header or footer view.
     */
    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    /** Pull distance, in pixels, that starts a refresh. */
    private static final float REFRESH_PULL = 120f;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean noMore;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no touch baseline is held. ACTION_UP and ACTION_CANCEL set it back to -1.
     */
    private float lastY = -1;
    /**
     * Downward drag, in raw pixels, gathered while the list is at its top. It never goes below
     * zero and is cleared at each new gesture.
     */
    private float pulled;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private View headerView;
    private View footerView;

    public AIXRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AIXRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIXRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated without this view as parent: a RecyclerView makes row params only once it has a
        // layout manager, which callers set later.
        headerView = LayoutInflater.from(context).inflate(R.layout.ai_listview_header, null, false);
        // The header and footer are single view instances, reused for every binding of their rows.
        footerView = LayoutInflater.from(context).inflate(R.layout.ai_listview_footer, null, false);
        // LayoutParams here is RecyclerView's own, so the rows span the full width.
        headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Both rows start hidden. Refresh shows the header, and showFooter decides the footer from
        // then on.
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        // showFooter also keeps the footer hidden for as long as load-more stays disabled.
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
    }

    /** With true the footer reads "no more" and load-more stops; false allows it again. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Clearing loadingMore here also ends a running load-more. A later onload then leaves the
        // footer as set here.
        loadingMore = false;
        showFooter(noMore ? FooterState.NO_MORE : FooterState.IDLE);
    }

    /** Ends a running refresh or load-more. */
    public void onload() {
        if (refreshing) {
            refreshing = false;
            // The progress view is looked up each time and null-checked, so a header layout
            // without it still works.
            AIProgressBarItem_V2 progress = headerView.findViewById(R.id.listview_header_progressbar);
            if (progress != null) progress.stop();
            headerView.setVisibility(GONE);
        }
        if (loadingMore) {
            loadingMore = false;
            showFooter(noMore ? FooterState.NO_MORE : FooterState.IDLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A null adapter leaves wrapAdapter null, which onScrollStateChanged treats as nothing to
        // load.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        LayoutManager manager = getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when this runs. A
        // layout manager set later gets none. Example: spanCount 3 with 5 data rows gives 7
        // positions, where positions 0 and 6 take 3 spans and the others take 1.
        if (manager instanceof GridLayoutManager && wrapAdapter != null) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter.isHeaderOrFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only after scrolling has stopped, and only while nothing else is
        // running and the end has not been reached.
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingListener == null
                || loadingMore || refreshing || noMore || wrapAdapter == null) {
            return;
        }
        // canScrollVertically(1) is false at the bottom. More than 2 items means at least one data
        // row besides the header and footer, so an empty list never asks for more.
        if (!canScrollVertically(1) && wrapAdapter.getItemCount() > 2) {
            loadingMore = true;
            showFooter(FooterState.LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While a refresh runs, pull tracking is skipped entirely.
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getRawY();
                    pulled = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move with no DOWN seen first takes its own position as the baseline,
                    // giving dy 0.
                    if (lastY < 0) lastY = e.getRawY();
                    float dy = e.getRawY() - lastY;
                    lastY = e.getRawY();
                    // Drag only counts while the list can't scroll further up, and upward moves
                    // only lower the total. Example at the top: +50, +80, -20 gives 110, which is
                    // below 120, so releasing does not refresh.
                    pulled = canScrollVertically(-1) ? 0 : Math.max(0, pulled + dy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (pulled > REFRESH_PULL) {
                        startRefresh();
                    }
                    pulled = 0;
                    break;
            }
        }
        // The event always reaches the RecyclerView, so normal scrolling goes on during a pull.
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        refreshing = true;
        // Clearing noMore lets load-more run again on the refreshed data.
        noMore = false;
        headerView.setVisibility(VISIBLE);
        AIProgressBarItem_V2 progress = headerView.findViewById(R.id.listview_header_progressbar);
        if (progress != null) progress.start();
        // The footer is hidden during a refresh.
        showFooter(FooterState.IDLE);
        loadingListener.onRefresh();
    }

    private enum FooterState {IDLE, LOADING, NO_MORE}

    private void showFooter(FooterState state) {
        AIProgressBarItem_V2 progress = footerView.findViewById(R.id.listview_foot_progressbar);
        TextView text = footerView.findViewById(R.id.listview_foot_more);
        // IDLE, or load-more disabled, hides the footer and stops its spinner. LOADING shows the
        // spinner with the loading text. NO_MORE hides the spinner and shows the no-more text.
        if (state == FooterState.IDLE || !loadingMoreEnabled) {
            footerView.setVisibility(GONE);
            if (progress != null) progress.stop();
            return;
        }
        footerView.setVisibility(VISIBLE);
        if (state == FooterState.LOADING) {
            if (progress != null) {
                progress.setVisibility(VISIBLE);
                progress.start();
            }
            if (text != null) text.setText(R.string.loading_msg);
        } else {
            if (progress != null) {
                progress.stop();
                progress.setVisibility(GONE);
            }
            if (text != null) text.setText(R.string.ai_no_more);
        }
    }

    /** The caller's adapter between a header and a footer row. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> inner) {
            // The inner adapter's holders are handed back to RecyclerView as they are, so the cast
            // only widens the type.
            this.inner = (Adapter<ViewHolder>) inner;
            // Inner change events are forwarded shifted by one position for the header. Example:
            // inserting 3 items at inner position 0 becomes an insert at positions 1 to 3 here.
            this.inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        boolean isHeaderOrFooter(int position) {
            // The footer sits at inner count + 1. For example, with 4 data rows the header is 0
            // and the footer is 5.
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // The header and footer rows are always present, even while their views are GONE.
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            // Data rows map to inner position - 1.
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? headerView : footerView;
                // A view can have only one parent. The shared header or footer view is detached
                // from any earlier parent, such as a list shown before the adapter was replaced,
                // before a new holder wraps it.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // An empty anonymous subclass is used because ViewHolder is abstract.
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The header and footer have nothing to bind. Their content is set by showFooter and
            // by the refresh code.
            if (!isHeaderOrFooter(position)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
