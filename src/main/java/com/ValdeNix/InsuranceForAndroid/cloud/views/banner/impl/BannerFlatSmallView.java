/*
 * Builds a tappable carousel of rounded images from ViewBannerBean items and reports taps through
 * the inherited onViewClickCallBack. The binding created in initView is the only link to the
 * layout, so initView has to run before any other method here. Image loading and indicator styling
 * are set up together in setBannerData, while addLifecycleObserver attaches the lifecycle owner
 * and the tap listener.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerFlatSmallBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerFlatSmallView extends BannerBaseView {

    /**
     * Only initView assigns this; no other method checks it for null.
     */
    private ViewBannerFlatSmallBinding mViewBinding;

    public BannerFlatSmallView(@NonNull Context context) {
        super(context);
    }

    public BannerFlatSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerFlatSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        // The data object is cast to ViewBannerBean, matching the element type of the adapter
        // built in setBannerData. Nothing happens on a tap when no callback is set.
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner).setOnBannerListener(((data, position) -> {
            ViewBannerBean viewBannerBean = (ViewBannerBean) data;
            if (onViewClickCallBack != null) {
                onViewClickCallBack.onViewClick(viewBannerBean.authBean, viewBannerBean.attr);
            }
        }));
    }

    @Override
    public View initView(Context context) {
        // With attachToRoot false the inflated root only borrows layout params from this view and
        // is returned unattached.
        mViewBinding = ViewBannerFlatSmallBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }
    /**
     * 初始化bannner
     */
    public void setBannerData(List<ViewBannerBean> bannerBeans, int roundRatio) {
        // A new adapter and a new RectangleIndicator are made on every call. Selected and
        // unselected dots are both white, so only width marks the current page: 12dp against 6dp.
        // The int casts truncate any fractional pixel.
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                // Every page shares the roundRatio captured from this setBannerData call.
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        })
                //添加指示器轮播指示器
                .setIndicator(new RectangleIndicator(getContext()))
                //设置轮播指示器选中宽度
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12.0F))
                //设置轮播指示器未选中宽度
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(6.0F))
                //设置轮播指示器未选中颜色
                .setIndicatorNormalColorRes(R.color.white)
                //设置轮播指示器选中颜色
                .setIndicatorSelectedColorRes(R.color.white)
                //设置轮播指示器高度
                .setIndicatorHeight((int) BannerUtils.dp2px(5.0F))
                //设置轮播指示器间距
                .setIndicatorSpace((int) BannerUtils.dp2px(5.0F))
                //设置轮播指示器圆角
                .setIndicatorRadius((int) BannerUtils.dp2px(3.0F));
    }

    @Override
    public void setTopLineVisible(int visible) {
        // The value goes directly to setVisibility and should be one of VISIBLE, INVISIBLE or
        // GONE.
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }
}
