/*
 * Shows rounded images from a list of ViewBannerBean as a swipeable banner and hands a tapped
 * item's authBean and attr to the inherited click callback. The indicator is the view declared in
 * this class's layout, and its container is shown only when there are at least two items. Because
 * every method works through the binding made in initView, initView has to run before the others.
 * setBannerData sets looping, swiping and indicator visibility from the list size, then installs
 * the adapter and styles the indicator.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerSmallBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerSmallView extends BannerBaseView {

    /**
     * initView is the only place this is set; other methods assume it is already non-null.
     */
    private ViewBannerSmallBinding mViewBinding;

    public BannerSmallView(@NonNull Context context) {
        super(context);
    }

    public BannerSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        // The cast matches the ViewBannerBean element type of the adapter. When
        // onViewClickCallBack is null the tap has no effect.
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner).setOnBannerListener(((data, position) -> {
            ViewBannerBean viewBannerBean = (ViewBannerBean) data;
            if (onViewClickCallBack != null) {
                onViewClickCallBack.onViewClick(viewBannerBean.authBean, viewBannerBean.attr);
            }
        }));
    }

    @Override
    public View initView(Context context) {
        // The root borrows layout params from this view through attachToRoot false and is handed
        // back unattached.
        mViewBinding = ViewBannerSmallBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }
    /**
     * 初始化bannner
     */
    public void setBannerData(List<ViewBannerBean> bannerBeans, int roundRatio) {
        // a single item neither loops nor swipes, and shows no indicator
        if (bannerBeans.size() <= 1) {
            // This branch also runs for an empty list. The else branch turns looping and swiping
            // back on when a later call passes more items.
            mViewBinding.banner.isAutoLoop(false);
            mViewBinding.banner.setUserInputEnabled(false);
        } else {
            mViewBinding.banner.isAutoLoop(true);
            mViewBinding.banner.setUserInputEnabled(true);
        }
        // Toggling the parent hides or shows the indicator's entire container; the indicator
        // itself is toggled only when it has no parent. Two or more items give VISIBLE, one or
        // none give GONE.
        View view = (View) mViewBinding.indicator.getParent();
        if (view != null) {
            view.setVisibility(bannerBeans.size() > 1 ? VISIBLE : GONE);
        } else {
            mViewBinding.indicator.setVisibility(bannerBeans.size() > 1 ? VISIBLE : GONE);
        }
        // The indicator from the layout is passed with false as the second argument. The current
        // dot is 12dp wide in black_3 and the rest are 6dp in gray_8e, so both width and colour
        // distinguish it.
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                // roundRatio comes from the enclosing call, so every page gets the same corner
                // rounding.
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        })
                //添加指示器轮播指示器
                .setIndicator(mViewBinding.indicator, false)
                //设置轮播指示器选中宽度
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12.0F))
                //设置轮播指示器未选中宽度
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(6.0F))
                //设置轮播指示器选中颜色
                .setIndicatorSelectedColorRes(R.color.black_3)
                //设置轮播指示器未选中颜色
                .setIndicatorNormalColorRes(R.color.gray_8e)
                //设置轮播指示器高度
                .setIndicatorHeight((int) BannerUtils.dp2px(5.0F))
                //设置轮播指示器间距
                .setIndicatorSpace((int) BannerUtils.dp2px(5.0F))
                //设置轮播指示器圆角
                .setIndicatorRadius((int) BannerUtils.dp2px(3.0F));
    }

    @Override
    public void setTopLineVisible(int visible) {
        // Passed unchanged to setVisibility; expected to be VISIBLE, INVISIBLE or GONE.
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }
}
