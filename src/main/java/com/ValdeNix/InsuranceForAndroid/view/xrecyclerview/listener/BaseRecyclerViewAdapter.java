/*
 * RecyclerView adapter base over a list of items with a row click (and long-click) listener that
 * receives the row view, its holder, the item and the item's position in this adapter's list (an
 * XRecyclerView around it counts its header rows too, so the holder's own position would be off).
 */
package com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected List<T> datas = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    /** Rebinds the row at position. */
    public void notifyDataSetChangeds(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = datas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder, item, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(v, holder, item, position));
        bind(holder, item, position);
    }

    protected abstract void bind(ViewHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, Object itemData, int position);

        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object itemData, int position) {
            return false;
        }
    }
}
