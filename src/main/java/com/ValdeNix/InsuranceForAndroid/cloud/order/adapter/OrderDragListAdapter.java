/*
 * Binds each MenuBean to a row of the drag-sort list and shows only its tabName; the list passed
 * in becomes the adapter's data.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.order.MenuBean;

import java.util.List;

public class OrderDragListAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder>
        implements LoadMoreModule {

    public OrderDragListAdapter(List<MenuBean> data) {
        // Every row uses the same item_drag_common layout; the confirm footer is added separately
        // by the activity.
        super(R.layout.item_drag_common, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MenuBean mode) {
        TextView tvOrderTabName = holder.getView(R.id.tvOrderTabName);
        ImageView ivOrderDrag = holder.getView(R.id.ivOrderDrag);
        tvOrderTabName.setText(mode.tabName);
    }
}
