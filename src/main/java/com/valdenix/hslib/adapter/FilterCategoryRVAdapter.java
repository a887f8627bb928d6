/*
 * Turns a list of FilterItem entries into button-style rows, each showing an icon, either a title
 * string or a zero-padded index, a highlight state and a point marker. The selected row's position
 * is kept in mSelect. setSelect moves it, clears the old item's highlight flag and sets the new
 * one's, and asks the RecyclerView to rebind the old and new rows. Those rows then redraw from each
 * item's own highlight and point flags.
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
import com.valdenix.hslib.tools.common.view.ButtonViewHolder;

import java.util.List;

@SuppressWarnings("unused")
public class FilterCategoryRVAdapter extends ItemViewRVAdapter<FilterItem, ButtonViewHolder> {
    /**
     * Position of the selected row in the item list. It starts at the first row and is not
     * range-checked when changed.
     */
    protected int mSelect = 0;
    public boolean showIndex = false;
    public boolean pointEnabled = true;

    public FilterCategoryRVAdapter(List<FilterItem> itemList, OnItemClickListener<FilterItem> listener) {
        super(itemList, listener);
    }

    /**
     * Pads single-digit positions with a leading zero, so 7 becomes "07" while 12 stays "12".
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
     * Rebinding only the previous and new positions refreshes just the two rows involved. Passing
     * the current index does nothing.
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
    public FilterCategoryRVAdapter usePoint(boolean isEnable){
        this.pointEnabled = isEnable;
        return this;
    }


    /**
     * Ignores the item and records the selection by position alone.
     */
    @Override
    public void changeItemSelectRecord(FilterItem item, int position) {
        setSelect(position);
    }


    @Override
    public void onBindViewHolderInternal(ButtonViewHolder holder, int position, FilterItem item){
        Context context = holder.itemView.getContext();
        holder.setIcon(item.getIconId());
        // Position 0 always keeps its resource title, even when indices are shown, so numbering
        // begins at "01" on the second row.
        if (showIndex && position > 0) {
            holder.setTitle(formatIndex(position));
        } else {
            holder.setTitle(context.getString(item.getTitleId()));
        }
        holder.setMarqueue(false);
        // Highlight comes from the item's own flag rather than from comparing position with
        // mSelect.
        holder.change(item.shouldHighLight());
        holder.pointChange(pointEnabled && item.shouldPointOn());
    }


    @Override
    public ButtonViewHolder onCreateViewHolderInternal(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_button, parent, false);
        return new ButtonViewHolder(view);
    }

}
