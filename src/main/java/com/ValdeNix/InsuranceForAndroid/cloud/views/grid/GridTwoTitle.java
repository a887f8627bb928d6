/*
 * Shows a title above two images and forwards taps on the images to a callback. The list must hold
 * exactly three items: item 0 supplies only the title styling and text, and items 1 and 2 feed the
 * first and second image views. setData applies the background first, then rejects any other list
 * size, styles the title and binds the images. A tap maps the view id to item 1 or 2 and passes
 * that item's first model auth and attr to the callback. initView must inflate the binding before
 * any setter runs.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageTwoTitleBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * @description: 二列宫格
 */
public class GridTwoTitle extends GridBaseView {


    private ViewImageTwoTitleBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Set only when the size check passes, so a rejected list leaves whatever was stored before,
     * or null.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    /**
     * Per-slot failures, e.g. item 2 with an empty model list, are logged and leave that image
     * without picture or listener.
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
        // The index is one past the view position because item 0 is the title.
        int tag = 0;
        if (view.getId() == R.id.ivFirst) {
            tag = 1;
        } else if (view.getId() == R.id.ivSecond) {
            tag = 2;
        } else {
            return;
        }
        // 点击条目 跳转
        if (null != onViewClickCallBack) {
            onViewClickCallBack.onViewClick(mDatas.get(tag).model.get(0).auth, mDatas.get(tag).model.get(0).attr);
        }
    }

    public GridTwoTitle(@NonNull Context context) {
        super(context);
    }

    public GridTwoTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridTwoTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageTwoTitleBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String backgroundColor, List<ContentBean.ChildrenBean> mDatas, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(backgroundColor));
        // The background was already applied, so an empty list, or one of 2 or 4 items, still
        // changes the colour but binds nothing.
        if (ListUtil.isEmpty(mDatas) || mDatas.size() != 3) {
            LogUtil.e("GridTwo", "填充数据错误");
            return;
        }
        this.mDatas = mDatas;
        // Item 0 must have a model with attr, otherwise this throws. Each style flag is true for
        // any non-empty string.
        setTitle(ColorParseUtil.parseColor(mDatas.get(0).model.get(0).attr.titleTextColor),
                mDatas.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextLine));
        // 设置数据
        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 1, defaultRadius);

        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 2, defaultRadius);

    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }


    /**
     * 设置顶部标题
     */
    public GridTwoTitle setTitle(@ColorInt int titleColor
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
        // A zero colour or an empty title leaves the layout's own value in place.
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
        // Zero leaves the background unchanged.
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
