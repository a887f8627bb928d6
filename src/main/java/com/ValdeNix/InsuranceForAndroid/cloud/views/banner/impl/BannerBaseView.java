/*
 * Base for the banner views. Each subclass inflates its own layout, which this constructor adds as
 * the single child, and each supplies a top-line toggle. Shared margin helpers map a margin-type
 * code to a top margin and line visibility, and apply equal horizontal margins. They write only
 * into the params passed in, so applying those params to a view is left to the caller.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

public abstract class BannerBaseView extends BaseView {

    private Context mContext;
    protected IOnViewClickCallBack onViewClickCallBack;

    public BannerBaseView(@NonNull Context context) {
        this(context, null);
    }

    public BannerBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView runs inside this super constructor, before subclass field initializers. A
        // subclass binding field must therefore have no initializer, or it would be reset to null
        // right after inflation.
        addView(initView(context));
    }

    public abstract View initView(Context context);

    public abstract void setTopLineVisible(int visible);


    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * Codes "1" and any unknown code hide the line with no margin. "2" hides it and adds a 5dp
     * margin, and "3" shows it with no margin. A null code throws from the string switch.
     */
    public void setMarginTop(String marginType,ViewGroup.MarginLayoutParams params){
        switch (marginType) {
            case "1":
                //实心小
                setTopLineVisible(GONE);
                params.topMargin = 0;
                break;
            case "2":
                // 透明 大
                setTopLineVisible(GONE);
                params.topMargin = ScreenUtils.dip2px(mContext, 5);
                break;
            case "3":
                // 无间距
                setTopLineVisible(VISIBLE);
                params.topMargin = 0;
                break;
            default:
                params.topMargin = 0;
                setTopLineVisible(GONE);
                break;
        }
    }
    /**
     * Same mapping as setMarginTop, except that code "2" gives a 10dp margin instead of 5dp.
     */
    public void setMargin10Top(String marginType,ViewGroup.MarginLayoutParams params){
        switch (marginType) {
            case "1":
                //实心小
                setTopLineVisible(GONE);
                params.topMargin = 0;
                break;
            case "2":
                // 透明 大
                setTopLineVisible(GONE);
                params.topMargin = ScreenUtils.dip2px(mContext, 10);
                break;
            case "3":
                // 无间距
                setTopLineVisible(VISIBLE);
                params.topMargin = 0;
                break;
            default:
                params.topMargin = 0;
                setTopLineVisible(GONE);
                break;
        }
    }
    /**
     * Both sides get the same dp value converted to pixels, and a null Integer throws on unboxing.
     */
    public void setMarginSpacing(Integer marginSpacing,ViewGroup.MarginLayoutParams params){
        // 设置左右间距
        params.leftMargin = ScreenUtils.dip2px(mContext, marginSpacing);//左外边距
        params.rightMargin = ScreenUtils.dip2px(mContext, marginSpacing);//右外边距
    }
}
