/*
 * Binds poster items into fixed-size cards for a paging grid and loads each card's image. While
 * edit mode is on, each card shows a selected or unselected marker over a background view. The
 * editing flag is shared by every row, so toggling it rebinds all items. Leaving edit mode clears
 * each item's selection as that item is redrawn.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.beans.poster.PosterItemBean;

import java.util.List;

public class PosterIndexListAdapter extends BaseQuickAdapter<PosterItemBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Pixel size forced onto every card's layout params, so all cards match no matter what the
     * item layout declares.
     */
    public int itemWidth;
    public int itemHeight;
    public boolean editing;
    public PosterIndexListAdapter(List<PosterItemBean> data, int width, int height) {
        super(R.layout.item_poster_common, data);
        itemHeight = height;
        itemWidth = width;
    }

    /**
     * Rebinds every row, because each row reads editing inside convert.
     */
    public void setIsEditing(boolean isEditing)
    {
        editing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PosterItemBean posterItemBean) {
        CardView itemView = baseViewHolder.getView(R.id.itemView);
        ImageView imageView = baseViewHolder.getView(R.id.ivPoster);
        ImageView ivPosterEdit = baseViewHolder.getView(R.id.ivPosterEdit);
        View viewBg = baseViewHolder.getView(R.id.viewBg);

        // Set on every bind, so a recycled holder always ends up with this adapter's size.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        itemView.setLayoutParams(lp);

        // Prefers pictureMin and falls back to picture when pictureMin is null or empty; for
        // example, a pictureMin of "" loads picture. Both paths use the same placeholder.
        if (TextUtils.isEmpty(posterItemBean.pictureMin))
        {
            GlideUtil.loadImage(posterItemBean.picture, imageView, R.drawable.zhanwei);
        }
        else
        {
            GlideUtil.loadImage(posterItemBean.pictureMin, imageView, R.drawable.zhanwei);
        }

        if (editing)
        {
            ivPosterEdit.setVisibility(View.VISIBLE);
            viewBg.setVisibility(View.VISIBLE);
            if (posterItemBean.isSelected)
                ivPosterEdit.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.poster_select_icon));
            else
                ivPosterEdit.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.poster_unselect_icon));
        }
        else
        {
            // Selection is cleared only when an item is rebound outside edit mode, so a row that
            // is not redrawn keeps its flag until it is bound again.
            posterItemBean.isSelected = false;
            ivPosterEdit.setVisibility(View.GONE);
            viewBg.setVisibility(View.GONE);
        }
    }
}
