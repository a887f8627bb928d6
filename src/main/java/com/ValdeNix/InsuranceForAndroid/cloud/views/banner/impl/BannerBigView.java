/*
 * Shows a rounded-image banner whose page indicator comes from its own layout. It turns off
 * looping, swiping and the indicator when there is at most one image. After construction,
 * setBannerData sets the adapter and the indicator style. addLifecycleObserver binds the lifecycle
 * and forwards taps to the base view's callback.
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
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util.BannerUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerBigBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerBigView extends BannerBaseView {

    private ViewBannerBigBinding mViewBinding;

    public BannerBigView(@NonNull Context context) {
        super(context);
    }

    public BannerBigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerBigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context) {
        mViewBinding = ViewBannerBigBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }


    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setOnBannerListener((data, position) -> {
                    // The cast holds because the adapter set in setBannerData holds ViewBannerBean
                    // items.
                    ViewBannerBean bean = (ViewBannerBean) data;
                    // The callback is read at tap time, so setting it after this call still works.
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(bean.authBean, bean.attr);
                    }
                });
    }

    public void setBannerData(List<ViewBannerBean> list, int roundRatio) {
        // Lists of zero or one item stop auto paging and swiping; larger lists turn both back on.
        // A null list throws here.
        if (list.size() <= 1) {
            // 如果只有一张  不进行轮播
            mViewBinding.banner.isAutoLoop(false);
            mViewBinding.banner.setUserInputEnabled(false);
        } else {
            mViewBinding.banner.isAutoLoop(true);
            mViewBinding.banner.setUserInputEnabled(true);
        }

        // When the indicator has a parent container, that container is hidden so its whole area
        // goes away; otherwise the indicator itself is hidden. For example, one image hides it and
        // three images show it.
        View view = (View) mViewBinding.indicator.getParent();
        if (view != null) {
            view.setVisibility(list.size() > 1 ? VISIBLE : GONE);
        } else {
            mViewBinding.indicator.setVisibility(list.size() > 1 ? VISIBLE : GONE);
        }

        // The indicator is the layout's own view. The selected dot is 12dp wide and the others are
        // 6dp, all 5dp high with 5dp gaps and a 3dp radius, each cut to whole pixels by the int
        // cast.
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        }).setIndicator(mViewBinding.indicator, false)
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(6))
                .setIndicatorSelectedColorRes(R.color.black_3)
                .setIndicatorNormalColorRes(R.color.gray_8e)
                .setIndicatorHeight((int) BannerUtils.dp2px(5))
                .setIndicatorSpace((int) BannerUtils.dp2px(5))
                .setIndicatorRadius((int) BannerUtils.dp2px(3));
    }
}
