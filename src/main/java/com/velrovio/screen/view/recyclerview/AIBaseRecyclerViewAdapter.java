/*
 * RecyclerView adapter base that reports taps and long presses on a row, with the row's holder, item
 * and position, to an OnItemClickListener.
 */
package com.velrovio.screen.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

public abstract class AIBaseRecyclerViewAdapter extends RecyclerView.Adapter<AIViewHolder> {
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The item shown at the position. */
    protected abstract Object getItem(int position);

    /** Routes the row's clicks, as the row bound at position, to the listener; called on every bind. */
    protected void bindClicks(AIViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder, getItem(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(v, holder, getItem(position), position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, AIViewHolder holder, Object item, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position);
    }
}
