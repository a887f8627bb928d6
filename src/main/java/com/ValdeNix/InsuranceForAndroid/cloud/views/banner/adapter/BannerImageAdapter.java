/*
 * Banner adapter whose pages are plain images filling the banner (BannerImageHolder); subclasses
 * only load each item's picture in onBindView.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    public BannerImageAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 pages must fill the pager.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
