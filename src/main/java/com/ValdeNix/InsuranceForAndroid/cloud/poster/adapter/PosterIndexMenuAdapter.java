/*
 * Fills a menu list with one row per PopPosterIndex.Menu, showing only the menu's name in
 * tvMenuName. Load-more support comes from LoadMoreModule, and the list is taken as given with no
 * filtering or ordering.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.poster.PopPosterIndex;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PosterIndexMenuAdapter extends BaseQuickAdapter<PopPosterIndex.Menu, BaseViewHolder> implements LoadMoreModule {
    public PosterIndexMenuAdapter(List<PopPosterIndex.Menu> data) {
        super(R.layout.item_poster_index_menu, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PopPosterIndex.Menu menu) {
        baseViewHolder.setText(R.id.tvMenuName,menu.name);
    }
}
