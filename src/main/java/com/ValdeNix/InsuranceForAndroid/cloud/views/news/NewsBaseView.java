/*
 * Abstract base for the news-section views. The constructor stores the context, adds the view
 * returned by the subclass's initView and then calls the setData hook. Subclasses supply initView
 * and setTopLineVisible. The shared helpers recolor a rounded background, apply top and side
 * margins from string codes or dp values, and style TextViews.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

public abstract class NewsBaseView extends BaseView {
    protected Context mContext;

    public NewsBaseView(@NonNull Context context) {
        this(context, null);
    }

    public NewsBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // initView and setData run inside this constructor, before a subclass's own field
        // initializers are applied, so they must not rely on those fields; values they assign to
        // fields that have initializers are overwritten afterwards.
        addView(initView(context, attrs));
        setData();
    }

    public abstract View initView(Context mContext, @Nullable AttributeSet attrs);
    public abstract void setTopLineVisible(int visibility);

    /**
     * Loads the shared rounded drawable resource, recolors it and sets a corner radius given in dp
     * (11 becomes 11dp in pixels); if the resource yields null, the background stays unchanged.
     */
    public void setGradientDrawable(int bgColor,int cornerRadius){
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_icon_grid_12white);
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(bgColor);
            drawable.setCornerRadius(Util.dp2px(mContext, cornerRadius));
            setBackground(drawable);
        }
    }

    /**
     * "1" gives no margin with the top line hidden, "2" gives a 5dp margin with the line hidden,
     * "3" gives no margin with the line shown, and anything else behaves like "1". A null code
     * throws when the String switch runs.
     */
    public void setMarginTop(String marginTop, ViewGroup.MarginLayoutParams layoutParams) {
        switch (marginTop) {
            case "1":
                layoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
            case "2":
                setTopLineVisible(View.GONE);
                layoutParams.topMargin = ScreenUtils.dip2px(mContext,5);
                break;
            case "3":
                layoutParams.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                break;
            default:
                layoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
        }
    }

    /**
     * Only "2" produces a margin (10dp); every other code, including "3", sets it to 0, and the
     * top line is never touched.
     */
    public void setMargin10Top(String marginTop, ViewGroup.MarginLayoutParams layoutParams) {
        switch (marginTop) {
            case "1":
                layoutParams.topMargin = 0;
                break;
            case "2":
                layoutParams.topMargin = ScreenUtils.dip2px(mContext,10);
                break;
            case "3":
                layoutParams.topMargin = 0;
                break;
            default:
                layoutParams.topMargin = 0;
                break;
        }
    }

    public NewsBaseView setText(TextView textView, @ColorInt int color,
                                String contentText, boolean TxtIsBold, boolean TxtIsItalic, boolean TxtIsThrough) {
        if (TxtIsItalic && TxtIsBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (TxtIsItalic) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (TxtIsBold) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (TxtIsThrough) {
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (color != 0) {
            textView.setTextColor(color);
        }
        // Unlike the grid cell's version, empty or null text leaves both the existing text and the
        // visibility unchanged.
        if (!TextUtils.isEmpty(contentText)) {
            textView.setText(contentText);
        }
        return this;
    }

    /**
     * Applies the same dp value to the left and right margins; a null Integer throws when it is
     * unboxed.
     */
    public void setMarginSpacing(Integer marginSpacing,  ViewGroup.MarginLayoutParams layoutParams){
        layoutParams.leftMargin = ScreenUtils.dip2px(mContext,marginSpacing);
        layoutParams.rightMargin = ScreenUtils.dip2px(mContext,marginSpacing);
    }

    /**
     * Called once from the constructor; subclasses override it to fill in data at construction
     * time.
     */
    public void setData() {
    }
}
