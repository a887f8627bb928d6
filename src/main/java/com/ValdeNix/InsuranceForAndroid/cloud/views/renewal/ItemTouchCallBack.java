/*
 * Lets the renewal tab-sort list reorder its MenuBean rows by long-press dragging up or down. Each
 * move swaps the two entries in the shared list and notifies the adapter; when the drop ends the
 * whole list is rebound. (The order screen's twin is cloud.views.order.ItemTouchCallBack.)
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.renewal;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.cloud.renewal.adapter.RenewalDragListAdapter;
import com.valdenix.net.beans.renewal.MenuBean;

import java.util.Collections;
import java.util.List;

public class ItemTouchCallBack extends ItemTouchHelper.Callback {

    private final RenewalDragListAdapter dragListAdapter;
    /** The list the adapter shows, so the swaps made here are what it displays. */
    private final List<MenuBean> mDatas;

    public ItemTouchCallBack(RenewalDragListAdapter dragListAdapter, List<MenuBean> mDatas) {
        this.dragListAdapter = dragListAdapter;
        this.mDatas = mDatas;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition < 0 || fromPosition >= mDatas.size() || toPosition < 0 || toPosition >= mDatas.size()
                || fromPosition == toPosition) {
            return false;
        }
        Collections.swap(mDatas, fromPosition, toPosition);
        dragListAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        dragListAdapter.notifyDataSetChanged();
    }
}
