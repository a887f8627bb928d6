/*
 * Banner adapter base for live cards: it creates each page from item_edu_index_live and leaves
 * binding to subclasses, such as the one EduLiveBanner builds.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.view.View;
import android.view.ViewGroup;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class EduLiveBannerAdapter<T> extends BannerAdapter<T, BannerLiveHolder> {
    public EduLiveBannerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerLiveHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML layout params are dropped; the next line sets
        // match-parent both ways so each page fills the banner.
        View inflate = View.inflate(parent.getContext(), R.layout.item_edu_index_live, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerLiveHolder(inflate);
    }

}
