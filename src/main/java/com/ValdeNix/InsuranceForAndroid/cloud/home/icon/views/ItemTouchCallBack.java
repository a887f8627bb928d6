/*
 * Drives drag reordering in the edit grid. A long press starts a drag in any direction, and each
 * move step shifts the item through the shared list by adjacent swaps and then tells the adapter
 * the row moved. Swiping is disabled. When the drag ends, the whole adapter is rebound from the
 * list.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valdenix.net.beans.home.icon.IconContentBean;

import java.util.Collections;
import java.util.List;

public class ItemTouchCallBack extends ItemTouchHelper.Callback {

    /**
     * The same list the edit adapter was created with, so the swaps made here change the list
     * behind the grid.
     */
    public List<IconContentBean.ChildrenBean> data;
    public ChannelEditAdapter editAdapter;

    public ItemTouchCallBack(ChannelEditAdapter editAdapter, List<IconContentBean.ChildrenBean> data) {
        this.editAdapter = editAdapter;
        this.data = data;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();

        // A target at or past the list size is clamped to the last index.
        if(target.getAdapterPosition() >= data.size()){
            toPos = data.size() - 1;
        }
        // Adjacent swaps move the dragged item one step at a time. Moving from 1 to 4 swaps (1,2),
        // (2,3) and (3,4), so the item lands at index 4 and the items that were at 2 to 4 each
        // move up one.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        editAdapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        editAdapter.notifyDataSetChanged();
    }
}
