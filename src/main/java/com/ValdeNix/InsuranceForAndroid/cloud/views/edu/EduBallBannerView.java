/*
 * A banner carousel of GalaxyBannerBean images with a dot indicator and a name label that follows
 * the selected page. initView creates the binding that every other method uses, so it must run
 * before setBannerData, addLifecycleObserver or setViewBG. setBannerData installs the image
 * adapter and a page listener that records currentPagePosition. addLifecycleObserver ties the
 * banner to a lifecycle and forwards taps on the selected page to onViewClickCallBack.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.GalaxyBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter.BannerImageAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.holder.BannerImageHolder;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.listener.OnPageChangeListener;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util.BannerUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewEduBallBannerBinding;
import com.valdenix.baselibrary.utils.GlideUtil;

import java.util.List;

public class EduBallBannerView extends BannerBaseView {

    private ViewEduBallBannerBinding mViewBinding;
    /**
     * Index of the last selected page. It is 0 until onPageSelected first fires and is used to
     * filter taps.
     */
    private int currentPagePosition;
    private List<GalaxyBannerBean> bannerBeans;
    protected IOnBannerClickCallBack onViewClickCallBack;

    public EduBallBannerView(@NonNull Context context) {
        super(context);
    }

    public EduBallBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EduBallBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context) {
        mViewBinding = ViewEduBallBannerBinding.inflate(LayoutInflater.from(context), this, false);
        mViewBinding.banner.setBannerGalleryEffect(0, 0, 0, 0.1f);
        return mViewBinding.getRoot();
    }

    @Override
    public void setTopLineVisible(int visible) {

    }

    /**
     * beans must be non-empty, because the label starts with the first bean's name and an empty
     * list throws IndexOutOfBoundsException at beans.get(0). roundRatio is passed to GlideUtil for
     * every image's rounded corners.
     */
    public void setBannerData(List<GalaxyBannerBean> beans, int roundRatio) {
        mViewBinding.tvBallName.setText(beans.get(0).galaxyName);
        bannerBeans = beans;
        mViewBinding.banner.setAdapter(new BannerImageAdapter<GalaxyBannerBean>(beans) {

            @Override
            public void onBindView(BannerImageHolder holder, GalaxyBannerBean data, int position, int size) {
                // CENTER_INSIDE keeps the whole image visible in the item and only scales it down
                // when it is larger.
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideUtil.loadRoundImages(data.imageUrl, holder.imageView, R.drawable.zhanwei, roundRatio);
            }
        });
        // The chained indicator setup draws 5dp dots spaced 5dp apart with a 3dp corner radius,
        // blue when selected and grey otherwise, inside the layout's indicator view.
        mViewBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating the position and the label together keeps the tap filter and the shown
                // name in step with the visible page.
                currentPagePosition = position;
                mViewBinding.tvBallName.setText(beans.get(position).galaxyName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setIndicator(mViewBinding.indicator, false).setIndicatorSelectedWidth(((int) BannerUtils.dp2px(5))).setIndicatorNormalWidth(((int) BannerUtils.dp2px(5))).setIndicatorSelectedColorRes(R.color.blue_5566b4).setIndicatorNormalColorRes(R.color.gray_d1).setIndicatorHeight((int) BannerUtils.dp2px(5)).setIndicatorSpace((int) BannerUtils.dp2px(5)).setIndicatorRadius((int) BannerUtils.dp2px(3));
    }

    public void setOnViewClickCallBack(IOnBannerClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * Registers the banner with the lifecycle owner and sets its tap listener. The binding must
     * already exist.
     */
    public void addLifecycleObserver(LifecycleOwner lifecycleOwner) {
        mViewBinding.banner.addBannerLifecycleObserver(lifecycleOwner).setOnBannerListener((data, position) -> {
            // Taps on any page other than the selected one are dropped. For example, with page 2
            // selected, a tap on page 3 returns here, so only the selected page's image reaches
            // the callback.
            if (position != currentPagePosition) {
                return;
            }
            GalaxyBannerBean item = (GalaxyBannerBean) data;
            if (onViewClickCallBack != null) {
                onViewClickCallBack.onViewClick(item);
            }
        });
    }

    /**
     * Loads url into ivBallBg, independently of the banner's data.
     */
    public void setViewBG(String url) {
        GlideUtil.loadImage(url, mViewBinding.ivBallBg);
    }

}
