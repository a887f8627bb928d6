/*
 * Binds each child entry to a grid cell, sizing its image to a third of the usable screen width
 * and loading the first model's button image with rounded corners; the size is computed once and
 * reused for every cell.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * @description: 三图带功能标题适配器
 */
public class GridThreeTitleLinkAdapter extends BaseQuickAdapter<ContentBean.ChildrenBean, BaseViewHolder> {


    /**
     * Zero means not yet computed, so both sizes stay fixed for the life of the adapter.
     */
    private int imageHigh;  // 图片高度
    private int imageWidth; // 图片宽度

    public int defaultRadius; // 圆角

    public GridThreeTitleLinkAdapter(@Nullable List<ContentBean.ChildrenBean> data, int defaultRadius) {
        super(R.layout.item_three_title_link, data);
        this.defaultRadius = defaultRadius;
    }

    /**
     * Height is 0.79 of the width. It calls getImageWidth first only to fill the cached width,
     * e.g. a 322 px width gives (int) 254.38 = 254 px.
     */
    private int getImageHigh() {
        if (imageHigh != 0) return imageHigh;
        if (imageWidth == 0) {
            getImageWidth();
        }
        return imageHigh = (int) ((float) imageWidth * 0.79f);
    }

    private int getImageWidth() {
        if (imageWidth != 0) return imageWidth;
        // Screen width minus 38 dp, split in three: on a 1080 px screen where 38 dp comes to 114
        // px, (1080 - 114) / 3 = 322.
        return imageWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 38)) / 3;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContentBean.ChildrenBean item) {
        ImageView imageView = helper.findView(R.id.ivThreeTitleLinkItem);
        // The cast holds only while the image's parent in the item layout is a FrameLayout.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        linearParams.width = getImageWidth();
        linearParams.height = getImageHigh();
        imageView.setLayoutParams(linearParams);
        GlideUtil.loadRoundImages(item.model.get(0).attr.btnImg, imageView,
                R.drawable.zhanwei, defaultRadius);
    }
}
