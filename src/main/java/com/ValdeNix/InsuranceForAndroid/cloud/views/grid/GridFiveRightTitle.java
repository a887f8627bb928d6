/*
 * Title variant of the five-image grid on its own layout binding. Entry 0 provides only the title
 * text, color and style flags, and entries 1 to 5 fill ivFirst to ivFive. setData applies the
 * background, stores the list, styles the title, then loads the images and attaches a shared click
 * listener. A click turns the view id back into that index 1 to 5 and passes the entry's first
 * auth and attr to the registered callback. The binding is inflated in initView during
 * construction.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageFiveTitleRightBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

/**
 * Grid组件,带标题的带图组件,共五张图
 */
public class GridFiveRightTitle extends GridBaseView {
    private ViewImageFiveTitleRightBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Entry 0 holds the title, and the image slots and click lookups use indices 1 to 5, so all
     * five slots need at least six entries.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridFiveRightTitle(@NonNull Context context) {
        super(context);
    }

    public GridFiveRightTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFiveRightTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Per-slot exceptions, such as an index beyond the list or an empty model list, are caught and
     * logged with the index, leaving that slot bare. A null entry is skipped without a log.
     */
    private void setDataAndCallBack(ImageView iv, final List<ContentBean.ChildrenBean> model, int posIndex, int radius) {
        iv.setOnClickListener(null);
        try{
            if (model.get(posIndex) != null) {
                GlideUtil.loadRoundImages(model.get(posIndex).model.get(0).attr.btnImg, iv, R.drawable.zhanwei, radius);
                iv.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }
        }catch (Exception e){
            LogUtil.e("NormalTitleBar",e.getMessage()+"==="+posIndex);
        }
    }

    /**
     * Must use the same offsets as setData; for example, ivFive reads mDatas index 5, the entry
     * that supplied its image.
     */
    public void handleClickEvent(View v){
        int pos = 0;
        if (v.getId() == R.id.ivFirst) {
            pos = 1;
        } else if (v.getId() == R.id.ivSecond) {
            pos = 2;
        } else if (v.getId() == R.id.ivThird) {
            pos = 3;
        } else if (v.getId() == R.id.ivFore) {
            pos = 4;
        } else if (v.getId() == R.id.ivFive) {
            pos = 5;
        } else {
            return;
        }
        if (this.onViewClickCallBack != null) {
            this.onViewClickCallBack.onViewClick(this.mDatas.get(pos).model.get(0).auth, this.mDatas.get(pos).model.get(0).attr);
        }
    }


    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageFiveTitleRightBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }


    /**
     * 数据赋值
     * @param remark 背景颜色字符串
     * @param model 数据
     */
    public void setData(String remark, List<ContentBean.ChildrenBean> model, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(remark));
        mDatas = model;
        // This call sits outside any try, so an empty list or an empty model list in entry 0
        // throws out of setData after the background and mDatas are already set. Any non-empty FW,
        // FS or Line string enables bold, italic or underline, whatever it contains.
        setTitle(ColorParseUtil.parseColor(model.get(0).model.get(0).attr.titleTextColor),
                model.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(model.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(model.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(model.get(0).model.get(0).attr.titleTextLine));
        // 首个
        setDataAndCallBack(mViewBinding.ivFirst, model, 1,radius);
        // 第二个
        setDataAndCallBack(mViewBinding.ivSecond, model, 2,radius);
        // 第三个
        setDataAndCallBack(mViewBinding.ivThird, model, 3,radius);
        // 第四个
        setDataAndCallBack(mViewBinding.ivFore, model, 4,radius);
        // 第五个
        setDataAndCallBack(mViewBinding.ivFive, model, 5,radius);
    }


    /**
     * 设置回调
     * @param onViewClickCallBack 回调监听
     */
    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 设置标题以及标题属性
     *
     * @param color       字体颜色
     * @param title       标题文字
     * @param isBold      是否粗体
     * @param isItalic    是否斜体
     * @param isUnderline 是否下划线
     */
    public GridFiveRightTitle setTitle(@ColorInt int color, String title, boolean isBold, boolean isItalic, boolean isUnderline) {
        // 设置字体属性
        if (isItalic && isBold) {
            // The combined case is checked first so that it is not taken by the single-style
            // branches below.
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        // 设置下划线
        if (isUnderline) {
            // Only the underline flag is added here, and taken off again when not asked for;
            // the other paint flags stay.
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        // 设置字体颜色
        if (color != 0) {
            // A parsed color of 0 keeps the current text color.
            mViewBinding.tvTitle.setTextColor(color);
        }

        // A null or empty title keeps the text already shown.
        if (!TextUtils.isEmpty(title)) {
            // 设置文字
            mViewBinding.tvTitle.setText(title);
        }
        // Returning this allows chained calls.
        return this;
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景颜色
     */
    public void setTitleBgColor(@ColorInt int color) {
        // A parsed value of 0 keeps the existing background.
        if (color != 0) {
            GridFiveRightTitle.this.setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
