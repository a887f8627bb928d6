/*
 * Renders a title styled from entry 0 of a content list above four rounded images bound to entries
 * 1 to 4, and sends image taps to a callback. setData parses the background color, styles and
 * fills the title via setTitle, then binds each image slot. handleClickEvent converts a view id
 * into the same shifted index, so ivFore reads entry 4. mDatas carries the list from binding to
 * tap time. Every method needs the binding that initView assigns, so initView comes first.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageForeTitleRightBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridForeRightTitle extends GridBaseView {
    private ViewImageForeTitleRightBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    private List<ContentBean.ChildrenBean> mDatas;

    public GridForeRightTitle(@NonNull Context context) {
        super(context);
    }

    public GridForeRightTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridForeRightTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Giving this container as parent with false yields correct layout params while leaving
        // attachment to the single addView. Attaching during inflate as well would make addView
        // fail, since the root would already have a parent.
        addView((mViewBinding = ViewImageForeTitleRightBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
    }


    public void setData(String bgColor, List<ContentBean.ChildrenBean> mDatas, int topCorner) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        // Entry 0 is read for the title without a try block, so a null or empty list throws from
        // setData itself. Failures in the image slots below are caught individually instead.
        this.mDatas = mDatas;

        // the first entry holds the title, the images start at index 1
        setTitle(ColorParseUtil.parseColor(mDatas.get(0).model.get(0).attr.titleTextColor),
                mDatas.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(mDatas.get(0).model.get(0).attr.titleTextLine));

        setDataAndCallBack(mViewBinding.ivFirst, mDatas, 1,topCorner);
        setDataAndCallBack(mViewBinding.ivSecond, mDatas, 2,topCorner);
        setDataAndCallBack(mViewBinding.ivThird, mDatas, 3,topCorner);
        setDataAndCallBack(mViewBinding.ivFore, mDatas, 4,topCorner);
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

    private void setDataAndCallBack(ImageView mIv, List<ContentBean.ChildrenBean> prodOneBeans, int sort,int radius) {
        mIv.setOnClickListener(null);
        try {
            // For a four-entry list, sorts 1 to 3 bind, while sort 4 throws IndexOutOfBounds and
            // is logged, leaving ivFore without a picture or listener. A null entry or an empty
            // model leaves its slot unbound too.
            if (prodOneBeans.get(sort) != null) {
                GlideUtil.loadRoundImages(prodOneBeans.get(sort).model.get(0).attr.btnImg, mIv, R.drawable.zhanwei,radius);
                mIv.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar",e.getMessage() + "===" + sort);
        }
    }

    public void handleClickEvent(View mIv) {
        int position;
        // Positions are shifted up by one because entry 0 is the title. They must match the sort
        // values setData uses, or taps would report a neighbouring entry.
        if (mIv.getId() == R.id.ivFirst) {
            position = 1;
        } else if (mIv.getId() == R.id.ivSecond) {
            position = 2;
        } else if (mIv.getId() == R.id.ivThird) {
            position = 3;
        } else if (mIv.getId() == R.id.ivFore) {
            position = 4;
        } else {
            return;
        }
        // Both the callback and mDatas are read at tap time, so order of registration against
        // setData does not matter. A null callback silences taps.
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * Callers pass true for any non-empty attr string. The method returns itself so the title
     * setters can be chained.
     */
    public GridForeRightTitle setTitle(@ColorInt int titleTextColor, String titleText, boolean titleTextFw, boolean titleTextFs, boolean titleTextItalic) {
        // Fw yields bold and Fs italic, combined into BOLD_ITALIC when both are set and NORMAL
        // when neither is. The family is always sans-serif.
        if (titleTextFs && titleTextFw) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (titleTextFs) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (titleTextFw) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (titleTextItalic) {
            // Only the underline flag is added here, and taken off again when not asked for;
            // the other paint flags stay.
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // A color of 0 or an empty text keeps the title's current value, so neither can be cleared
        // through this method.
        if (titleTextColor != 0) {
            mViewBinding.tvTitle.setTextColor(titleTextColor);
        }
        if (!TextUtils.isEmpty(titleText)) {
            mViewBinding.tvTitle.setText(titleText);
        }
        return this;
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A parsed color of 0 leaves the background as it was.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }
}
