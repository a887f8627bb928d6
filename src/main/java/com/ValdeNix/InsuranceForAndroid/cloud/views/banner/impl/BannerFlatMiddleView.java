/*
 * Shows a swipeable strip of rounded images built from a list of ViewBannerBean and passes a
 * tapped page's authBean and attr to the inherited click callback. initView creates the layout
 * binding that every other method uses, so it must have run before addLifecycleObserver,
 * setBannerData or setTopLineVisible is called. setBannerData installs an image adapter and a
 * newly created RectangleIndicator. addLifecycleObserver ties the banner to a lifecycle owner and
 * registers the page tap listener.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerFlatMiddleBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerFlatMiddleView extends BannerBaseView {

    /**
     * Set only in initView; the other methods use it with no null check.
     */
    private ViewBannerFlatMiddleBinding mViewBinding;

    public BannerFlatMiddleView(@NonNull Context context) {
        super(context);
    }

    public BannerFlatMiddleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerFlatMiddleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        // The cast to ViewBannerBean holds because setBannerData builds its adapter over
        // ViewBannerBean items. A tap is silently dropped while onViewClickCallBack is null.
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner).setOnBannerListener(((data, position) -> {
            ViewBannerBean viewBannerBean = (ViewBannerBean) data;
            if (onViewClickCallBack != null) {
                onViewClickCallBack.onViewClick(viewBannerBean.authBean, viewBannerBean.attr);
            }
        }));
    }

    @Override
    public View initView(Context context) {
        // Passing this as parent with attachToRoot false gives the root layout params sized for
        // this view without attaching it, so the caller receives a detached root.
        mViewBinding = ViewBannerFlatMiddleBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }
    /**
     * 初始化bannner
     */
    public void setBannerData(List<ViewBannerBean> bannerBeans, int roundRatio) {
        // Each call creates a new adapter and a new RectangleIndicator. Both indicator colours are
        // white, so the current page differs only by width: 12dp selected against 6dp. Each dp
        // result is cast to int, which drops any fractional pixel.
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                // roundRatio is captured from the enclosing setBannerData call, so every page uses
                // the same rounding.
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
        // visible is passed straight to View.setVisibility, so it should be VISIBLE, INVISIBLE or
        // GONE.
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }

}
