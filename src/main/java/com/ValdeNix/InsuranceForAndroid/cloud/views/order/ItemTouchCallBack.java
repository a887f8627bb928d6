/*
 * Lets a RecyclerView reorder MenuBean rows by long-press dragging up or down. Each move swaps the
 * two entries in the shared list and notifies OrderDragListAdapter. When the drop ends, the whole
 * adapter is rebound.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.cloud.order.adapter.OrderDragListAdapter;
import com.valdenix.net.beans.order.MenuBean;

import java.util.Collections;
import java.util.List;

public class ItemTouchCallBack extends ItemTouchHelper.Callback {

    private final OrderDragListAdapter dragListAdapter;
    /**
     * This must be the same list the adapter displays, because the swaps made here are what the
     * adapter shows.
     */
    private final List<MenuBean> mDatas;

    public ItemTouchCallBack(OrderDragListAdapter dragListAdapter, List<MenuBean> mDatas) {
        this.dragListAdapter = dragListAdapter;
        this.mDatas = mDatas;
    }
    // 是否处理滑动事件 以及拖动的方向
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Allows vertical dragging only; a swipe flag of zero turns swiping off, which is why
        // onSwiped is empty.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /*
     * 拖动与拖动目标交换 更改标题数据源 notifyItemMoved(fromPosition, toPosition) 建议传过来的数据标题唯一，
     * 以免影响
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        // A position is NO_POSITION while its holder is being removed or the adapter is in the
        // middle of an update, so the move is refused rather than swapping stale indices.
        if (fromPosition == RecyclerView.NO_POSITION
                || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        // 这里越界了，NO_POSITION 快滚
        if (fromPosition < 0 || fromPosition >= mDatas.size()
                || toPosition < 0 || toPosition >= mDatas.size()) {
            return false;
        }
        if (fromPosition == toPosition) {
            return false;
        }
        // For example, with the list [A, B, C], dragging A over B swaps indices 0 and 1 to give
        // [B, A, C], and notifyItemMoved animates the same change.
        Collections.swap(mDatas, fromPosition, toPosition);
        dragListAdapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    // 是否对拖动item启用拖拽
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerview,
                          @NonNull RecyclerView.ViewHolder holder) {
        super.clearView(recyclerview, holder);
        // Runs when the drag ends; rebinding every row refreshes any content that depends on
        // position after the reorder.
        dragListAdapter.notifyDataSetChanged();

    }
}
