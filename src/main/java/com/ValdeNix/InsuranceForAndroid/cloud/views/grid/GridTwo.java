/*
 * Shows two images side by side and forwards taps on them to a callback. setData applies the
 * background colour, stores the list and binds items 0 and 1 to the first and second image views.
 * A tap maps the view id back to that index and hands the item's first model auth and attr to the
 * callback. initView must have inflated the binding before setData or setTopLineVisible run, and
 * the callback is only looked up at tap time.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageTwoBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * @description: 二列宫格
 */
public class GridTwo extends GridBaseView {


    private ViewImageTwoBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    private List<ContentBean.ChildrenBean> mDatas;

    /**
     * Any exception while loading slot i, such as a one-item list, is logged with the index and
     * leaves that slot without image or click listener.
     */
    private void setDataAndCallBack(ImageView imageView,
                                    List<ContentBean.ChildrenBean> mDatas, int i, int defaultRadius) {
        imageView.setOnClickListener(null);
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
        // Only ivFirst and ivSecond map to items; other ids return without calling back.
        int tag = 0;
        if (view.getId() == R.id.ivFirst) {
            tag = 0;
        } else if (view.getId() == R.id.ivSecond) {
            tag = 1;
        } else {
            return;
        }
        // 点击条目 跳转
        if (null != onViewClickCallBack) {
            // Runs outside any try, so an item whose model list is empty throws on tap.
            onViewClickCallBack.onViewClick(mDatas.get(tag).model.get(0).auth, mDatas.get(tag).model.get(0).attr);
        }
    }

    public GridTwo(@NonNull Context context) {
        super(context);
    }

    public GridTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageTwoBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String backgroundColor, List<ContentBean.ChildrenBean> mDatas, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(backgroundColor));
        // Kept by reference, so later changes to the list change what a tap reports.
        this.mDatas = mDatas;

        // 设置数据
        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 0, defaultRadius);

        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 1, defaultRadius);

    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 设置整个背景
     */
    public void setTitleBgColor(@ColorInt int color) {
        // A parsed colour of zero leaves the background as it is.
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
