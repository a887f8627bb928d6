/*
 * Shows a wide rounded-image banner with a rectangle indicator built in code. Taps on a page go to
 * the callback kept in the base view. The base constructor inflates the layout through initView.
 * setBannerData then installs the adapter and indicator, and addLifecycleObserver binds the banner
 * to a lifecycle owner and its click listener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.view.ViewBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter.BannerImageAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.holder.BannerImageHolder;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.indicator.RectangleIndicator;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util.BannerUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerFlatBigBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerFlatBigView extends BannerBaseView {

    private ViewBannerFlatBigBinding mViewBinding;

    public BannerFlatBigView(@NonNull Context context) {
        super(context);
    }

    public BannerFlatBigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerFlatBigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context) {
        // The root is not attached here, since the base constructor adds it itself.
        mViewBinding = ViewBannerFlatBigBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setOnBannerListener((data, position) -> {
                    // The cast holds because setBannerData gives the banner only ViewBannerBean
                    // items.
                    ViewBannerBean bean = (ViewBannerBean) data;
                    // The callback is null until setOnViewClickCallBack is called, and taps before
                    // then are ignored.
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(bean.authBean, bean.attr);
                    }
                });
    }

    /**
     * Unlike the big banner, this method does not special-case a single image, so looping and the
     * indicator follow the banner's own handling of short lists.
     */
    public void setBannerData(List<ViewBannerBean> list, int roundRatio) {
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        }).setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(6))
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorHeight((int) BannerUtils.dp2px(5))
                .setIndicatorSpace((int) BannerUtils.dp2px(5))
                .setIndicatorRadius((int) BannerUtils.dp2px(3));
    }
}
