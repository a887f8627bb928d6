package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.holder;

import android.view.ViewGroup;

/**
 * banner  viewPager 的 veiwHolder
 * @param <T> 传入的实体类
 * @param <VH>
 */
public interface IViewHolder<T,VH> {

    // 创建viewHolder
    VH onCreateHolder(ViewGroup parent, int viewType);

    // 绑定ViewHolder
    void onBindView(VH holder, T data, int position, int size);

}
