/*
 * Shows an image banner with no page indicator. Each page loads a rounded image, and taps are
 * reported through the callback held by the base view. The base constructor calls initView, so the
 * binding exists before any other method runs. A caller then supplies data with setBannerData and
 * wires lifecycle and clicks with addLifecycleObserver, as the factory does.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerAdBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerAdView extends BannerBaseView {

    private ViewBannerAdBinding mViewBinding;

    public BannerAdView(@NonNull Context context) {
        super(context);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context) {
        // The layout is inflated without attaching, because the base constructor adds the returned
        // root to this view.
        mViewBinding = ViewBannerAdBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }


    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setOnBannerListener((data, position) -> {
                    // The cast holds only because setBannerData gives the banner a list of
                    // ViewBannerBean items.
                    ViewBannerBean bean = (ViewBannerBean) data;
                    // The callback is read at tap time, so it may be set after this listener is
                    // installed.
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(bean.authBean, bean.attr);
                    }
                });
    }

    public void setBannerData(List<ViewBannerBean> list, int roundRatio) {
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                // roundRatio is captured from the enclosing call and is the same for every page;
                // the factory passes 0 here.
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        });
    }
}
