/*
 * Binds each content item to an image whose width is a third of the screen width plus 30 and whose
 * height is that width times scale. Both sizes are computed on first bind and cached, so setScale
 * must come before the list is first shown; with scale left at 0 the height stays 0.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * Describe: 每列宽度：ScreenUtils.getScreenWidth(getContext()) / 3 + 30
 * 每列高度：每列宽度 * scale
 */
public class GridThreeSetHeightAdapter extends BaseQuickAdapter<ContentBean.ChildrenBean, BaseViewHolder> {
    private float scale;
    private int imageWidth;
    private int imageHigh;
    public int defaultRadius;

    public GridThreeSetHeightAdapter(@Nullable List<ContentBean.ChildrenBean> data, int defaultRadius) {
        super(R.layout.item_three_title_link, data);
        this.defaultRadius = defaultRadius;
    }

    /**
     * On a screen 1080 wide: width is 1080 / 3 + 30 = 390, and with scale 0.6 the height is (int)
     * 234.0 = 234. A zero value is treated as not yet computed, so it is recomputed on every call.
     */
    private int getImageHigh() {
        if (imageHigh == 0) {
            if (imageWidth == 0) {
                getImageWidth();
            }

            imageHigh = (int) (imageWidth * scale);
        }
        return imageHigh;
    }

    private int getImageWidth() {
        if (imageWidth == 0) {
            imageWidth = ScreenUtils.getScreenWidth(getContext()) / 3 + 30;
        }
        return imageWidth;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContentBean.ChildrenBean item) {
        ImageView view = helper.findView(R.id.ivThreeTitleLinkItem);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = getImageWidth();
        params.height = getImageHigh();
        view.setLayoutParams(params);

        // Only the item's first model is read; an empty model list throws, and the exception is
        // caught here so this item's view shows the placeholder instead.
        try {
            // A radius of 0 or less loads the image without rounded corners.
            if (defaultRadius > 0) {
                GlideUtil.loadRoundImages(item.model.get(0).attr.btnImg, view, R.drawable.zhanwei, defaultRadius);
            } else {
                GlideUtil.loadImage(item.model.get(0).attr.btnImg, view, R.drawable.zhanwei);
            }
        } catch (Exception e) {
            view.setImageResource(R.drawable.zhanwei);
        }
    }
}
