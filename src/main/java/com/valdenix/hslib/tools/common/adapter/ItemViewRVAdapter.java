/*
 * Base adapter of the effect item lists: holds the items, binds each through the subclass and, on
 * a click, lets the subclass record the selection before the listener hears of it.
 */
package com.valdenix.hslib.tools.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Subclasses create and bind the holders and keep the selection state. This base reads every item
 * from the list given to the constructor and ties clicks to it. On each click,
 * changeItemSelectRecord runs before the listener, so the listener sees the updated selection.
 */
public abstract class ItemViewRVAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    private final List<T> itemList;
    private final OnItemClickListener<T> listener;

    public ItemViewRVAdapter(List<T> itemList, OnItemClickListener<T> listener) {
        // The list is kept as given, so the caller's later changes to it show here once they
        // notify the adapter.
        this.itemList = itemList;
        this.listener = listener;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public abstract void changeItemSelectRecord(T item, int position);

    public abstract void onBindViewHolderInternal(VH holder, int position, T item);

    public abstract VH onCreateViewHolderInternal(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolderInternal(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = itemList.get(position);
        onBindViewHolderInternal(holder, position, item);
        holder.itemView.setOnClickListener(v -> {
            // The current position is looked up at click time because rows can move after binding;
            // a holder being removed gives NO_POSITION and is skipped.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            T clicked = itemList.get(pos);
            changeItemSelectRecord(clicked, pos);
            if (listener != null) listener.onItemClick(clicked, pos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never called for it.
        return itemList == null ? 0 : itemList.size();
    }
}
