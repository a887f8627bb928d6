/*
 * Shows the whole content list as a horizontally scrolling row of images sized by
 * GridThreeSetHeightAdapter at a 0.6 height-to-width ratio. initView inflates the binding and sets
 * the horizontal layout manager and item spacing. setData builds a new adapter on each call and
 * replaces the previous one. The adapter and mDatas hold the same list, so a tapped position
 * indexes mDatas directly before the callback gets that item's first model's auth and attr.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeScrollBinding;
import com.ValdeNix.InsuranceForAndroid.view.index.recyclerDecoration.IndexEduItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeScroll extends GridBaseView {

    private IOnViewClickCallBack onViewClickCallBack;
    private ViewImageThreeScrollBinding mViewBinding;
    private List<ContentBean.ChildrenBean> mDatas;

    public GridThreeScroll(@NonNull Context context) {
        super(context);
    }

    public GridThreeScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * pos is the adapter position and matches mDatas only because setData gives both the same
     * list; the view argument is not used. A null callback drops the tap.
     */
    public void handleClickEvent(View v, int pos) {
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth, mDatas.get(pos).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewBinding = ViewImageThreeScrollBinding.inflate(inflater, this, false);
        View mView = mViewBinding.getRoot();
        addView(mView);

        mViewBinding.rvDiscountGridScroll.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The spacing is 5 dp converted to pixels for this screen's density.
        mViewBinding.rvDiscountGridScroll.addItemDecoration(new IndexEduItemDecoration(ScreenUtils.dip2px(mContext, 5.0f)));
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> mData, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        mDatas = mData;
        GridThreeSetHeightAdapter mAdapter = new GridThreeSetHeightAdapter(mData, defaultRadius);
        // Has to be set before the first bind, because the adapter computes the item height from
        // scale once and caches it.
        mAdapter.setScale(0.6f);
        mAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleClickEvent(view, position);
            }
        });
        mViewBinding.rvDiscountGridScroll.setAdapter(mAdapter);
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }


    public void setTitleBgColor(@ColorInt int color) {
        // 0 is taken as no colour given, so the background already set stays.
        if (color != 0) {
            this.setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int visibility) {
        mViewBinding.topLine.setVisibility(visibility);
    }
}
