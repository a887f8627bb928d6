/*
 * Binds MenuBean rows into the drag-sort list. Each row uses the item_drag_common layout and shows
 * the bean's tabName. The list data is handed in at construction. The LoadMoreModule marker lets
 * the base adapter attach its load-more support to this list.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.renewal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.renewal.MenuBean;

import java.util.List;

/**
 * 拖拽排序列表适配器
 */
public class RenewalDragListAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder>
                        implements LoadMoreModule {

    public RenewalDragListAdapter(List<MenuBean> data) {
        super(R.layout.item_drag_common, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MenuBean dragTabBean) {
        TextView tvOrderTabName = baseViewHolder.getView(R.id.tvOrderTabName);
        ImageView ivOrderDrag = baseViewHolder.getView(R.id.ivOrderDrag);
        // Only the name text is set from the bean. The drag icon view is looked up but left as the
        // layout defines it.
        tvOrderTabName.setText(dragTabBean.tabName);
    }

}
