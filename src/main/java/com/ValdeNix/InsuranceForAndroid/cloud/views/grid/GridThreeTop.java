/*
 * Shows three images in a row and forwards taps on them to a caller-supplied callback. setData
 * stores the item list, applies the background colour and binds items 0, 1 and 2 to the first,
 * second and third image views. Each tap is mapped back from the view id to that index, and the
 * first model's auth and attr are passed to the callback. initView must have inflated the binding
 * before setData or setTopLineVisible are called. The callback is read at tap time, so it may be
 * set before or after setData.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeTopBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeTop extends GridBaseView {


    private ViewImageThreeTopBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Held by reference from setData so that click handling reads the same list later.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    /**
     * Loads slot i and attaches a BlockQuickClickListener. A short list, an empty model list or a
     * missing attr throws inside the try and is only logged, leaving that slot without image or
     * listener; e.g. a two-item list skips the third image.
     */
    private void setDataAndCallBack(ImageView imageView,
                                    List<ContentBean.ChildrenBean> mDatas, int i, int defaultRadius) {
        imageView.setOnClickListener(null);
        imageView.setImageDrawable(null);
        try {
            if (mDatas.get(i) != null) {
                // 加载图片
                GlideUtil.loadRoundImages(mDatas.get(i).model.get(0).attr.btnImg, imageView,
                        R.drawable.zhanwei, defaultRadius);
                // 增加点击事件
                imageView.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View view) {
                        handleClickEvent(view);
                    }
                });
            }
        } catch (Exception npException) {
            LogUtil.e("NormalTitleBar", npException.getMessage() + "===" + i);
        }
    }

    public void handleClickEvent(View view) {
        // Any view other than the three image views is ignored. This part has no try, so an item
        // without a model throws on tap.
        int tag = 0;
        if (view.getId() == R.id.ivFirst) {
            tag = 0;
        } else if (view.getId() == R.id.ivSecond) {
            tag = 1;
        } else if (view.getId() == R.id.ivThird) {
            tag = 2;
        } else {
            return;
        }
        // 点击条目 跳转
        if (null != onViewClickCallBack) {
            onViewClickCallBack.onViewClick(mDatas.get(tag).model.get(0).auth, mDatas.get(tag).model.get(0).attr);
        }
    }


    public GridThreeTop(@NonNull Context context) {
        super(context);
    }

    public GridThreeTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeTop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageThreeTopBinding.inflate(LayoutInflater.from(context)
                , this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String backgroundColor
            , List<ContentBean.ChildrenBean> mDatas, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(backgroundColor));
        this.mDatas = mDatas;
        // 设置数据
        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 0, defaultRadius);

        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 1, defaultRadius);

        setDataAndCallBack(mViewBinding.ivThird, mDatas, 2, defaultRadius);

    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 设置整个背景
     */
    public void setTitleBgColor(@ColorInt int color) {
        // Zero, including a parsed fully transparent colour, leaves the current background
        // unchanged.
        if (color != 0) {
            this.setBackgroundColor(color);
        }
    }

    /**
     * 设置Top线可见性
     */
    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }


}
