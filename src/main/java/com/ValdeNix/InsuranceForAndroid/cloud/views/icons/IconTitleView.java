/*
 * Builds one titled grid of icon entries from a ContentBean. setMDataContentBean applies the
 * background, the top spacing and the styled title, then fills a RecyclerView with an
 * IconSingleRankAdapter made from the children list. The listeners and source stored beforehand
 * are handed to that adapter when it is built, so setListener and setSource must be called first.
 * Depending on the flags, the view gets a rounded gradient or is wrapped in a RelativeLayout
 * pulled up 10 dp, and the caller must add whichever view is returned.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewIconTitleViewBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.ContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class IconTitleView extends IconsBaseView {

    /**
     * Assigned in initView, which the IconsBaseView constructor calls; the field has no
     * initializer, so that assignment is not overwritten when this subclass finishes constructing.
     */
    private ViewIconTitleViewBinding mViewBinding;
    public IOnViewClickCallBack onClickCallBack;
    public IInsertDataCallBack insertCallBack;
    private String source;

    public IconTitleView(@NonNull Context context) {
        super(context);
    }

    public IconTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context mContext, AttributeSet attributeSet) {
        mViewBinding = ViewIconTitleViewBinding.inflate(LayoutInflater.from(mContext), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * The adapter copies these references when setMDataContentBean builds it, so a later call does
     * not reach a grid that is already bound.
     */
    public void setListener(IInsertDataCallBack insertCallBack, IOnViewClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
        this.insertCallBack = insertCallBack;
    }

    public View setMDataContentBean(Context context, LifecycleTransformer transformer, int prePos, ContentBean contentBean, int spanSize, boolean isChromeBack) {
        /**
         * 背景色
         */
        setBackgroundColor(ColorParseUtil.parseColor(contentBean.attr.componentBg));

        setMarginTop(contentBean.attr.spaceWithComponent);

        /**
         * 标题
         */
        int titleColor = ColorParseUtil.parseColor(contentBean.attr.titleTextColor);
        // Each style flag is true whenever its attribute string is non-empty, whatever it holds;
        // for example a titleTextFW of "0" still makes the title bold.
        setTitle(titleColor, contentBean.attr.titleText,
                !TextUtils.isEmpty(contentBean.attr.titleTextFW), !TextUtils.isEmpty(contentBean.attr.titleTextFS), !TextUtils.isEmpty(contentBean.attr.titleTextLine));

        // Sets the text again without setTitle's empty check, so an empty titleText blanks the
        // title instead of keeping earlier text.
        mViewBinding.tvTitle.setText(contentBean.attr.titleText);

        /**
         * iconRecyclerView
         */
        mViewBinding.recyclerView.setItemAnimator(null);
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanSize));

        IconSingleRankAdapter singleRankAdapter = new IconSingleRankAdapter(contentBean.children, prePos, transformer, insertCallBack, onClickCallBack, source);
        mViewBinding.recyclerView.setAdapter(singleRankAdapter);

        // Both styled branches replace the plain background color set above. Here it becomes a 12
        // dp rounded gradient, with white passed to parseColor as the fallback color.
        if (isChromeBack) {
            setGradientDrawable(ColorParseUtil.parseColor(contentBean.attr.componentBg, ContextCompat.getColor(context, R.color.white)),
                    12);
        } else {
            if (TextUtils.equals(contentBean.attr.topRadius, "1")) {
                setBackgroundResource(0);
                //设置rootLayout的上边倒角
                mViewBinding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_top_radius10_white));
                mViewBinding.clRootLayout.setBackgroundResource(0);

                // The wrapper has a top margin of -10 dp, so it lifts this component 10 dp over
                // the one above. The wrapper is returned and must be added in place of this view.
                RelativeLayout rlParent = new RelativeLayout(context);
                rlParent.addView(this);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.setMargins(0, -ScreenUtils.dip2px(context, 10), 0, 0);
                rlParent.setLayoutParams(rlp);

                return rlParent;
            }
        }
        return this;

    }

    @Override
    public void setMargin(int value) {
        // Edits the existing params in place and relies on clRootLayout's parent giving it
        // MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mViewBinding.clRootLayout.getLayoutParams();
        marginLayoutParams.topMargin = value;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public IconTitleView setTitle(@ColorInt int textColor, String text, boolean isFw, boolean isFs, boolean isLine) {
        if (isFs && isFw) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isFs) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isFw) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isLine) {
            // setFlags sets the paint flags to exactly underline plus anti-aliasing; a false
            // isLine leaves the current flags as they are.
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (textColor != 0) {
            mViewBinding.tvTitle.setTextColor(textColor);
        }
        // Null or empty text keeps whatever title was shown before, and a textColor of 0 above
        // likewise keeps the current color.
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.tvTitle.setText(text);
        }
        return this;
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

}
