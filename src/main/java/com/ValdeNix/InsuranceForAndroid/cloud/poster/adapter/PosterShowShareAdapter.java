/*
 * Renders share targets as an icon and a label taken straight from each ShareBean. imageId is
 * applied as a drawable resource id, and name is applied as text. No other state is kept.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.share.beans.ShareBean;

import java.util.List;

public class PosterShowShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public PosterShowShareAdapter(List<ShareBean> data) {
        super(R.layout.item_poster_show_share, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ShareBean shareBean) {
        baseViewHolder.setImageResource(R.id.ivPosterShare, shareBean.imageId);
        baseViewHolder.setText(R.id.tvPosterShareName, shareBean.name);
    }
}
