/*
 * Shows a title above three images and forwards taps on the images to a callback. Item 0 of the
 * list carries only the title attributes, and items 1, 2 and 3 feed the first, second and third
 * image views, so every index is one higher than its view position. setData applies the
 * background, styles the title from item 0, then binds the images. A tap maps the view id back to
 * its item and passes that item's first model auth and attr to the callback. initView must inflate
 * the binding before any setter runs.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeTitleTopBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeTopTitle extends GridBaseView {


    private ViewImageThreeTitleTopBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Kept from setData so that a later tap resolves against the same list; index 0 is the title
     * entry.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    /**
     * Failures for one slot, such as a three-item list leaving item 3 missing, are caught and
     * logged so the other images still load.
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
        // Offset by one because item 0 is the title, e.g. a tap on ivThird reads item 3.
        int tag = 0;
        if (view.getId() == R.id.ivFirst) {
            tag = 1;
        } else if (view.getId() == R.id.ivSecond) {
            tag = 2;
        } else if (view.getId() == R.id.ivThird) {
            tag = 3;
        } else {
            return;
        }
        // 点击条目 跳转
        if (null != onViewClickCallBack) {
            onViewClickCallBack.onViewClick(mDatas.get(tag).model.get(0).auth, mDatas.get(tag).model.get(0).attr);
        }
    }

    public GridThreeTopTitle(@NonNull Context context) {
        super(context);
    }

    public GridThreeTopTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeTopTitle(@NonNull Context context, @Nullable AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageThreeTitleTopBinding.inflate(LayoutInflater.from(context)
                , this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String backgroundColor, List<ContentBean.ChildrenBean> mDatas, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(backgroundColor));
        this.mDatas = mDatas;
        // There is no size check, so an empty list or an item 0 without a model throws here before
        // any image is bound. Each style flag is true for any non-empty string, whatever its
        // content.
        setTitle(ColorParseUtil.parseColor(mDatas.get(0).model.get(0).attr.titleTextColor),
                mDatas.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextLine));

        // 设置数据
        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 1, defaultRadius);

        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 2, defaultRadius);

        setDataAndCallBack(mViewBinding.ivThird, mDatas, 3, defaultRadius);
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 设置顶部标题
     */
    public GridThreeTopTitle setTitle(@ColorInt int titleColor
            , String title, boolean isBold, boolean isSlantingArm, boolean isUnderline) {
        // Both flags give bold italic; otherwise italic or bold alone, else normal, always on sans
        // serif.
        if (isSlantingArm && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isSlantingArm) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isUnderline) {
            // Only the underline flag is added here, and taken off again when not asked for;
            // the other paint flags stay.
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~TextPaint.UNDERLINE_TEXT_FLAG);
        }
        // A zero colour or an empty title keeps what the layout already shows.
        if (titleColor != 0) {
            mViewBinding.tvTitle.setTextColor(titleColor);
        }
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置整个背景
     */
    public void setTitleBgColor(@ColorInt int color) {
        // Zero keeps the existing background.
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
