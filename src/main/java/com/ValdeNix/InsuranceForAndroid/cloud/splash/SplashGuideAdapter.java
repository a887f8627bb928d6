/*
 * Binds each splash guide item into the item_splash_guide layout by loading the item's resDrawable
 * into the ivGuideImage view through GlideUtil. The list goes to BaseQuickAdapter, which calls
 * convert once for each item it shows.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.splash;

import android.widget.ImageView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.beans.splash.SplashGuideBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SplashGuideAdapter extends BaseQuickAdapter<SplashGuideBean, BaseViewHolder> {

    public SplashGuideAdapter(List<SplashGuideBean> data) {
        super(R.layout.item_splash_guide, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SplashGuideBean item) {
        ImageView imageView = helper.getView(R.id.ivGuideImage);
        GlideUtil.loadImage(item.resDrawable, imageView);
    }
}
