/*
 * Displays a carousel of rounded images from ViewBannerBean items, forwarding a tapped page's
 * authBean and attr to the inherited click callback. Unlike a self-made indicator, it drives the
 * indicator view defined in its own layout and hides that indicator's container when there are
 * fewer than two items. initView must run first because every other method goes through the
 * binding it creates. setBannerData decides looping, swiping and indicator visibility from the
 * list size before installing the adapter.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerMiddleBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class BannerMiddleView extends BannerBaseView {

    /**
     * Assigned only by initView and used by every other method without a null check.
     */
    private ViewBannerMiddleBinding mViewBinding;

    public BannerMiddleView(@NonNull Context context) {
        super(context);
    }

    public BannerMiddleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerMiddleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        // data is cast to ViewBannerBean because setBannerData builds the adapter over that type;
        // taps are ignored while onViewClickCallBack is null.
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner).setOnBannerListener(((data, position) -> {
            ViewBannerBean viewBannerBean = (ViewBannerBean) data;
            if (onViewClickCallBack != null) {
                onViewClickCallBack.onViewClick(viewBannerBean.authBean, viewBannerBean.attr);
            }
        }));
    }

    @Override
    public View initView(Context context) {
        // attachToRoot false means the root gets layout params from this view but is returned
        // detached.
        mViewBinding = ViewBannerMiddleBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }
    /**
     * 初始化bannner
     */
    public void setBannerData(List<ViewBannerBean> bannerBeans, int roundRatio) {
        // a single item neither loops nor swipes, and shows no indicator
        if (bannerBeans.size() <= 1) {
            // An empty list also takes this branch. A later call with more items turns looping
            // and swiping back on below.
            mViewBinding.banner.isAutoLoop(false);
            mViewBinding.banner.setUserInputEnabled(false);
        } else {
            mViewBinding.banner.isAutoLoop(true);
            mViewBinding.banner.setUserInputEnabled(true);
        }
        // Hiding the parent removes the whole indicator container from layout; the indicator alone
        // is hidden only if it has no parent. With three items it is VISIBLE, with one or none it
        // is GONE.
        View view = (View) mViewBinding.indicator.getParent();
        if (view != null) {
            view.setVisibility(bannerBeans.size() > 1 ? VISIBLE : GONE);
        } else {
            mViewBinding.indicator.setVisibility(bannerBeans.size() > 1 ? VISIBLE : GONE);
        }
        // The layout's own indicator is passed with false as the second argument. The selected dot
        // is 12dp wide in black_3 and the others 6dp in gray_8e, so width and colour both mark the
        // current page.
        mViewBinding.banner.setAdapter(new BannerImageAdapter<ViewBannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, ViewBannerBean data, int position, int size) {
                // All pages use the roundRatio captured from this call.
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
        // visible reaches View.setVisibility unchanged, so it should be VISIBLE, INVISIBLE or
        // GONE.
        mViewBinding.titleTopLineLine.setVisibility(visible);
    }
}
