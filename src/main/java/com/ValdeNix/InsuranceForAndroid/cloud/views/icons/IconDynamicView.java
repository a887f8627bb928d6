/*
 * Builds a configurable icon grid from a ContentBean. The bean's attributes set the background,
 * the top spacing and the title style, and the children fill a grid with the requested column
 * count. setListener and setSource must be called before setMDataContentBean, because the adapter
 * is created there with whatever values the fields hold at that moment. The method returns the
 * view the caller should add: either this view itself or, for the top-radius style, a
 * RelativeLayout that wraps it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewDynamicViewBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.ContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class IconDynamicView extends IconsBaseView {
    private ViewDynamicViewBinding mViewBinding;
    public IInsertDataCallBack insertCallBack;
    public IOnViewClickCallBack onClickCallBack;
    private String source;

    public IconDynamicView(@NonNull Context context) {
        super(context);
    }

    public IconDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconDynamicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewDynamicViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setListener(IInsertDataCallBack insertCallBack, IOnViewClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
        this.insertCallBack = insertCallBack;
    }

    /**
     * Every call creates a new IconSingleRankAdapter, so repeated calls rebuild the grid. For the
     * top-radius style this view must not already have a parent, because it is added to a new
     * RelativeLayout.
     */
    public View setMDataContentBean(Context context, LifecycleTransformer transFormer, int imageviewSize, ContentBean contentBean, int column) {
        setBackgroundColor(ColorParseUtil.parseColor(contentBean.attr.componentBg));
        setMarginTop(contentBean.attr.spaceWithComponent);
        int titleColor = ColorParseUtil.parseColor(contentBean.attr.titleTextColor);
        // Each style flag is true when its attribute string is non-empty. For example, titleTextFW
        // "1" and titleTextFS "" give a bold title that is not italic.
        setTitle(
                titleColor,
                contentBean.attr.titleText,
                !TextUtils.isEmpty(contentBean.attr.titleTextFW),
                !TextUtils.isEmpty(contentBean.attr.titleTextFS),
                !TextUtils.isEmpty(contentBean.attr.titleTextLine)
        );

        mViewBinding.recyclerView.setItemAnimator(null);
        // column sets the grid's span count, and imageviewSize is passed to every cell unchanged.
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, column));

        //适配器
        IconSingleRankAdapter iconSingleRankAdapter = new IconSingleRankAdapter(
                contentBean.children, imageviewSize, transFormer, insertCallBack, onClickCallBack, source
        );
        mViewBinding.recyclerView.setAdapter(iconSingleRankAdapter);
        // 顶部圆角样式，包一层RelativeLayout并上移10dp
        if (TextUtils.equals(contentBean.attr.topRadius, "1")) {
            // The rounded white drawable replaces both this view's background and the inner
            // layout's background, so only the corner shape shows.
            this.setBackgroundResource(0);
            mViewBinding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_top_radius10_white));
            mViewBinding.clRootLayout.setBackgroundResource(0);
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.addView(this);
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The negative margin lets the rounded top overlap the bottom of the component above.
            params.setMargins(0, -ScreenUtils.dip2px(context, 10F), 0, 0);
            relativeLayout.setLayoutParams(params);
            // Callers must add this wrapper rather than this view, because this view already has
            // the wrapper as its parent.
            return relativeLayout;
        } else {
            return this;
        }
    }

    /**
     * Writes the margin into clRootLayout's existing layout parameters, which must be
     * MarginLayoutParams.
     */
    @Override
    public void setMargin(int topMargin) {
        //设置当前view距离上面的间距
        ((ViewGroup.MarginLayoutParams) mViewBinding.clRootLayout.getLayoutParams()).topMargin = topMargin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 设置标题的样式
     *
     * @param titleColor     标题的字体颜色
     * @param title          标题的内容
     * @param isBold         标题是否加粗
     * @param isItalic       标题是否傾斜
     * @param isTitleUnderLine:标题是否下划线显示
     */
    public IconDynamicView setTitle(@ColorInt int titleColor, String title, boolean isBold, boolean isItalic, boolean isTitleUnderLine) {
        // When both flags are false, the last branch resets the typeface to NORMAL.
        if (isItalic && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isTitleUnderLine) {
            // setFlags replaces all paint flags with underline plus anti-aliasing. When the flag
            // is false, an earlier underline stays in place.
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // A color of 0 keeps the current text color, and an empty title keeps the current text.
        if (titleColor != 0) {
            mViewBinding.tvTitle.setTextColor(titleColor);
        }
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置是否展示上面的分割线
     *
     * @param visible
     */
    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }



}
