/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper adapter. getRootView inflates
 * view_load_more, and each state getter returns a child of that layout by id, so those ids must
 * exist in the layout.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @Description:上拉加载更多
 */
public class IndexLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        return AdapterUtilsKt.getItemView(parent, R.layout.view_load_more);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.custom_more_loading_view);
    }

    /**
     * The complete and end states return the same view, so both states show the identical end
     * footer.
     */
    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.custom_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.custom_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.custom_more_load_fail_view);
    }
}
