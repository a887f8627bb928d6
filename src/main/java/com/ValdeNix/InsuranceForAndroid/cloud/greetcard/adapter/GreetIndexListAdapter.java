/*
 * Binds greeting-card items into cards of a size fixed at construction and loads each picture with
 * a placeholder. The card is resized on every bind because recycled views may carry other
 * dimensions.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.beans.greet.GreetItemBean;

import java.util.List;

/**
 * 主要功能： 贺卡列表数据
 */
public class GreetIndexListAdapter extends BaseQuickAdapter<GreetItemBean, BaseViewHolder> implements LoadMoreModule {

    // item宽高
    public int itemWidth;
    public int itemHeight;
    public boolean isHighlighted;

    public GreetIndexListAdapter(List<GreetItemBean> data, int itemWidth, int itemHeight) {
        super(R.layout.item_greet_common, data);
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GreetItemBean item) {

        CardView cvItemView = holder.getView(R.id.itemView);

        ImageView ivPoster = holder.getView(R.id.ivPoster);

        // The cast relies on the card being the row's root view, which RecyclerView gives
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) cvItemView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        cvItemView.setLayoutParams(lp);

        // The placeholder shows while the picture loads or when the load fails.
        GlideUtil.loadImage(item.pictureUrl, ivPoster, R.drawable.zhanwei);

    }
}
