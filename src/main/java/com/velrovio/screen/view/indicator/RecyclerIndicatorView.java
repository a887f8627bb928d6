/*
 * Indicator laid out as a horizontally scrolling RecyclerView, so any number of tabs fits; the
 * selected tab is scrolled into view.
 */
package com.velrovio.screen.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView always runs the inner TabAdapter. Each tab view from the IndicatorAdapter is
 * wrapped in a FrameLayout, and the selection lives here rather than in the adapter.
 */
public class RecyclerIndicatorView extends RecyclerView implements Indicator {
    private IndicatorAdapter indicatorAdapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private boolean itemClickable = true;
    /**
     * Kept in 0..count-1 by setCurrentItem and the observer, and 0 while there are no tabs.
     */
    private int selected;
    private final TabAdapter tabAdapter = new TabAdapter();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (indicatorAdapter != null && selected >= indicatorAdapter.getCount()) {
                // When tabs are removed, the selection is clamped to the new last tab: selected 5
                // with a new count of 3 becomes 2, and a count of 0 gives 0.
                selected = Math.max(0, indicatorAdapter.getCount() - 1);
            }
            tabAdapter.notifyDataSetChanged();
        }
    };

    public RecyclerIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // This calls RecyclerView's own setAdapter. setAdapter in this class takes an
        // IndicatorAdapter and is a different method.
        super.setAdapter(tabAdapter);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (indicatorAdapter != null) {
            // The old adapter is unregistered so its later changes stop refreshing this view.
            indicatorAdapter.unregisterDataSetObserver(observer);
        }
        indicatorAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Every adapter swap starts the selection at the first tab.
        selected = 0;
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return indicatorAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = indicatorAdapter == null ? 0 : indicatorAdapter.getCount();
        int pre = selected;
        // Out-of-range requests are clamped: with 4 tabs, item 7 becomes 3 and item -2 becomes 0.
        selected = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        if (count > 0) {
            // Only the old and new tabs are rebound. The pre < count check skips a previous index
            // that no longer exists.
            if (pre < count) tabAdapter.notifyItemChanged(pre, Boolean.TRUE);
            tabAdapter.notifyItemChanged(selected, Boolean.TRUE);
            if (anim) smoothScrollToPosition(selected); else scrollToPosition(selected);
        }
        // The listener fires even when the index did not change. It gets a null view when the tab
        // has no laid-out holder yet, for example when it is off screen.
        if (onItemSelectedListener != null && count > 0) {
            ViewHolder holder = findViewHolderForAdapterPosition(selected);
            onItemSelectedListener.onItemSelected(holder == null ? null : holder.itemView, selected, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return selected;
    }

    @Override
    public void setItemClickable(boolean clickable) {
        this.itemClickable = clickable;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        // Rebinding every tab applies the new listener to tabs already on screen.
        tabAdapter.notifyDataSetChanged();
    }

    private class TabAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // The existing child is offered back to the adapter as convertView so it can be
            // reused.
            View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            View tab = indicatorAdapter.getView(position, old, frame);
            if (tab != old) {
                frame.removeAllViews();
                // A view can have only one parent, so it is detached from any other parent before
                // being added here.
                if (tab.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tab.getParent()).removeView(tab);
                }
                frame.addView(tab);
            }
            tab.setSelected(position == selected);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, position, position == selected ? 1f : 0f);
            }
            frame.setOnClickListener(v -> {
                // The position is read when the tap happens, so inserts and removals since binding
                // do not give a stale index. NO_POSITION means the row is being removed.
                if (itemClickable && holder.getBindingAdapterPosition() != NO_POSITION) {
                    setCurrentItem(holder.getBindingAdapterPosition(), true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return indicatorAdapter == null ? 0 : indicatorAdapter.getCount();
        }
    }
}
