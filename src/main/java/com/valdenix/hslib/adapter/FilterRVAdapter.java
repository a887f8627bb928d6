/*
 * Shows FilterItem entries as selectable rows built from the select-status layout and
 * SelectViewHolder. Each row gets an icon, a title or a two-digit index, a highlight flag and a
 * point marker. The selected position lives in mSelect, and setSelect moves the highlight flag from
 * the item that lost the selection to the one that gained it and tells the RecyclerView to redraw
 * both rows. How a row looks is decided by the item's own flags when it is bound.
 */
package com.valdenix.hslib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdenix.hslib.R;
import com.valdenix.hslib.model.EffectButtonItem;
import com.valdenix.hslib.model.FilterItem;
import com.valdenix.hslib.tools.common.adapter.ItemViewRVAdapter;
import com.valdenix.hslib.tools.common.view.SelectViewHolder;

import java.util.List;

public class FilterRVAdapter extends ItemViewRVAdapter<FilterItem, SelectViewHolder> {
    /**
     * Selected row index, initially 0. Nothing here checks it against the list size.
     */
    protected int mSelect = 0;
    public boolean showIndex = false;
    public boolean pointEnabled = true;

    public FilterRVAdapter(List<FilterItem> itemList, OnItemClickListener<FilterItem> listener) {
        super(itemList, listener);
    }

    /**
     * Pads values below ten, so 3 becomes "03" and 10 becomes "10".
     */
    private String formatIndex(int idx){
        if(idx < 10){
            return "0" + idx;
        }
        return Integer.toString(idx);
    }

    public EffectButtonItem getSelectItem() {
        return (EffectButtonItem) getItemList().get(mSelect);
    }

    /**
     * Both notifications are needed so that the row leaving the selection and the row entering it
     * are redrawn. A repeated index is skipped.
     */
    public void setSelect(int idx) {
        if (mSelect != idx) {
            int lastIdx = mSelect;
            mSelect = idx;
            getItemList().get(lastIdx).setSelected(false);
            getItemList().get(mSelect).setSelected(true);
            notifyItemChanged(lastIdx);
            notifyItemChanged(mSelect);
        }
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @SuppressWarnings("UnusedReturnValue")
    public FilterRVAdapter usePoint(boolean isEnable){
        this.pointEnabled = isEnable;
        return this;
    }


    /**
     * The item argument is unused, and only the position becomes the new selection.
     */
    @Override
    public void changeItemSelectRecord(FilterItem item, int position) {
        setSelect(position);
    }


    @Override
    public void onBindViewHolderInternal(SelectViewHolder holder, int position, FilterItem item){
        Context context = holder.itemView.getContext();
        holder.setIcon(item.getIconId());
        // With showIndex on, row 3 shows "03" while row 0 still uses its title resource.
        if (showIndex && position > 0) {
            holder.setTitle(formatIndex(position));
        } else {
            holder.setTitle(context.getString(item.getTitleId()));
        }
        holder.setMarqueue(false);
        // Highlight and point state are read from the item on every bind.
        holder.change(item.shouldHighLight());
        holder.pointChange(pointEnabled && item.shouldPointOn());
    }


    @Override
    public SelectViewHolder onCreateViewHolderInternal(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_select_status, parent, false);
        return new SelectViewHolder(view);
    }

}
