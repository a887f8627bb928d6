/*
 * The home and learning banners use the open-source ViewPager2 banner library
 * (io.github.youth5201314:banner); this class gives it the name the views and layouts use.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends com.youth.banner.adapter.BannerAdapter<T, VH> {

    public BannerAdapter(List<T> datas) {
        super(datas);
    }
}
