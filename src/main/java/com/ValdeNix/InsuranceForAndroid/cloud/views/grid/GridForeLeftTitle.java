/*
 * Shows a styled title from the first entry of a content list above four rounded images bound to
 * entries 1 to 4, and forwards taps on the images to a callback. setData parses the background
 * color, applies the title through setTitle and binds each image. handleClickEvent maps a view id
 * back to the same offset index, so ivFirst reads entry 1. The list stored in mDatas links binding
 * time to tap time. All methods use the binding that initView creates, so initView must run first.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageForeTitleLeftBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridForeLeftTitle extends GridBaseView {
    private ViewImageForeTitleLeftBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    private List<ContentBean.ChildrenBean> mDatas;

    public GridForeLeftTitle(@NonNull Context context) {
        super(context);
    }

    public GridForeLeftTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridForeLeftTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Passing this container as parent with false gives the root proper layout params without
        // attaching it, leaving addView as the single attach. Attaching during inflate as well
        // would make addView fail, because the root would already have a parent.
        addView((mViewBinding = ViewImageForeTitleLeftBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
    }


    public void setData(String bgColor, List<ContentBean.ChildrenBean> mDatas, int topCorner) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        // Entry 0 is read for the title outside any try block, so a null or empty list throws from
        // setData itself. Missing image entries, by contrast, are caught one by one below.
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
            // With a five-entry list, sort runs 1 to 4. If the list holds only three entries,
            // sorts 3 and 4 throw and are logged, and those two images keep no picture or
            // listener. A null entry is skipped silently.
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
        // Each position is one higher than the view's order because entry 0 holds the title. This
        // must stay in step with the indices setData passes.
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
        // The callback and mDatas are both read at tap time, so registering the callback after
        // setData works. With no callback set, the tap is ignored.
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * Each boolean is true when the matching attr string from setData is non-empty; its content is
     * never inspected. The method returns this so calls can be chained.
     */
    public GridForeLeftTitle setTitle(@ColorInt int titleTextColor, String titleText, boolean titleTextFw, boolean titleTextFs, boolean titleTextItalic) {
        // Fs picks italic and Fw picks bold, always in the sans-serif family. Both together give
        // BOLD_ITALIC, and neither gives NORMAL.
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
            // This flag controls underlining. Underline and anti-aliasing are added to the existing
            // paint flags, and a later call passing false removes the underline again.
            mViewBinding.tvTitle.getPaint().setFlags(mViewBinding.tvTitle.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mViewBinding.tvTitle.getPaint().setFlags(mViewBinding.tvTitle.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // A color of 0 or an empty text leaves what the title already shows, so neither can clear
        // a value set earlier.
        if (titleTextColor != 0) {
            mViewBinding.tvTitle.setTextColor(titleTextColor);
        }
        if (!TextUtils.isEmpty(titleText)) {
            mViewBinding.tvTitle.setText(titleText);
        }
        return this;
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A parsed value of 0 is treated as absent and the background is left as it was.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }
}
