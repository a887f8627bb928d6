/*
 * Binds poster menu entries to cells built from item_poster_index_menu, one entry per cell, for
 * the grid shown in PopPosterIndex.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.poster.PosterMenuResult;

import java.util.List;

public  class PosterIndexMenuAdapter extends BaseQuickAdapter<PosterMenuResult.DatasBean, BaseViewHolder> {

    public PosterIndexMenuAdapter(List<PosterMenuResult.DatasBean> data) {
        super(R.layout.item_poster_index_menu,data);
    }

    /**
     * Only the entry's name is shown, in tvMenuName; no other field of the entry reaches the cell.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, PosterMenuResult.DatasBean item) {
        helper.setText(R.id.tvMenuName,item.name);
    }
}
