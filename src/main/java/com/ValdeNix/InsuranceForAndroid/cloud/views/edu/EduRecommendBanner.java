/*
 * Wraps an image carousel of recommendation items in a custom view. Each constructor inflates the
 * layout and applies a gallery effect. setBannerData then supplies the list, the image binding and
 * the indicator styling. addLifecycleObserver ties the carousel to a lifecycle and routes taps to
 * the listener set through setRecommendOnClickListener. Because the tap path casts each item back
 * to RecommendBannerBean, items must come in through setBannerData.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.RecommendBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter.BannerImageAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.config.IndicatorConfig;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.holder.BannerImageHolder;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.indicator.RectangleIndicator;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util.BannerUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewBannerEduRecommendBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

import java.util.List;

public class EduRecommendBanner extends BaseView {
    private ViewBannerEduRecommendBinding mViewBinding;
    /**
     * Optional, and read at tap time, so it may be set before or after addLifecycleObserver.
     */
    private EduRecommendOnClickListener recommendOnClickListener;

    public EduRecommendBanner(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EduRecommendBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EduRecommendBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void addLifecycleObserver(LifecycleOwner lifecycleOwner){
        // Needs mViewBinding, which every constructor creates through initView, so this can be
        // called any time after construction.
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setOnBannerListener((data, position) -> {
                    // The cast holds because setBannerData is the only place an adapter is set,
                    // and that adapter holds RecommendBannerBean items; a tap with no listener set
                    // is ignored.
                    RecommendBannerBean bean = (RecommendBannerBean) data;
                    if (recommendOnClickListener != null) {
                        recommendOnClickListener.onBannerClick(bean);
                    }
                });
    }

    public void initView(Context context) {
        // Inflated unattached and then added by hand, so the root becomes a child of this view.
        mViewBinding = ViewBannerEduRecommendBinding.inflate(LayoutInflater.from(context), this, false);
        mViewBinding.banner.setBannerGalleryEffect(14, 14, 14, 0.95f);
        addView(mViewBinding.getRoot());
    }


    public void setBannerData(List<RecommendBannerBean> bannerList, final int roundRatio) {
        // With exactly one item, auto-looping and swiping are turned off; bannerList must not be
        // null. A later call with more items turns them on again.
        if (bannerList.size()==1){
            mViewBinding.banner.isAutoLoop(false);
            mViewBinding.banner.setUserInputEnabled(false);
        }else{
            mViewBinding.banner.isAutoLoop(true);
            mViewBinding.banner.setUserInputEnabled(true);
        }
        mViewBinding.banner.setAdapter(new BannerImageAdapter<RecommendBannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, RecommendBannerBean data, int position, int size) {
                // Each image loads with the caller's rounding value and shows a placeholder
                // drawable until it arrives.
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        }).setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorGravity(2)
                .setIndicatorMargins(new IndicatorConfig.Margins(0,0, ScreenUtils.dip2px(getContext(),50),ScreenUtils.dip2px(getContext(),10)))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(5f))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(5f))
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.gray_d3)
                .setIndicatorHeight((int) BannerUtils.dp2px(5f))
                .setIndicatorSpace((int) BannerUtils.dp2px(5f))
                .setIndicatorRadius((int) BannerUtils.dp2px(3f));
    }

    public interface EduRecommendOnClickListener{
        void onBannerClick(RecommendBannerBean bean);
    }

    public void setRecommendOnClickListener(EduRecommendOnClickListener recommendOnClickListener) {
        this.recommendOnClickListener = recommendOnClickListener;
    }
}
