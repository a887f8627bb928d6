/*
 * Adapter of ColorListView: one ColorCircleView swatch per colour; the selected swatch shows its
 * ring, and a click selects it and reports the item and position.
 */
package com.valdenix.hslib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdenix.hslib.tools.resources.ColorItem;
import com.valdenix.hslib.view.ColorCircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list of colour items and one selected index, which starts at -1 so no swatch is
 * ringed. setData replaces the items and the listener. onBindViewHolder draws each swatch, with
 * the ring only at the selected index. A click first moves the selection through setSelect and
 * then calls the listener, so the listener already sees the new ring.
 */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    private final Context context;
    private final List<ColorItem> data = new ArrayList<>();
    private OnItemClickListener listener;
    private int selected = -1;

    public ColorListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The items are added into the adapter's own list, so a null list leaves it empty. The
     * selected index is not reset here and can point past the end of a shorter new list.
     */
    public void setData(List<ColorItem> items, OnItemClickListener listener) {
        data.clear();
        if (items != null) data.addAll(items);
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Only the old and new rows are redrawn, not the whole list. For example, with 2 selected,
     * setSelect(5) redraws rows 2 and 5. A negative position just clears the ring.
     */
    public void setSelect(int position) {
        int last = selected;
        selected = position;
        if (last >= 0) notifyItemChanged(last);
        if (position >= 0) notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each swatch is a square of 40 dp converted to pixels; at a density of 2.0 that is 80 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ColorCircleView view = new ColorCircleView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ColorItem item = data.get(position);
        holder.view.setInnerColor(item);
        holder.view.setSelected(position == selected);
        holder.view.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, because
            // rows can shift after binding. A holder that is being removed reports NO_POSITION and
            // the click is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            setSelect(pos);
            if (listener != null) listener.onItemClick(data.get(pos), pos);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ColorCircleView view;

        Holder(ColorCircleView view) {
            super(view);
            this.view = view;
        }
    }
}
