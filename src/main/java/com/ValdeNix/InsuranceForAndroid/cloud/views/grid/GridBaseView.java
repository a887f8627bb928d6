/*
 * Base for the grid image views. Every constructor chains to the three-argument form, which stores
 * the context and then calls the subclass's initView, so each subclass inflates its layout while
 * it is being constructed. Subclasses supply initView and setTopLineVisible. The margin helpers
 * here turn a string code into a top margin plus top-line visibility, and turn a dp spacing into
 * equal left and right margins, writing only into the layout params the caller passes.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

public abstract class GridBaseView extends BaseView {
    /**
     * Used by dip2px in the margin helpers, and assigned before initView runs, so subclasses may
     * already use it there.
     */
    protected Context mContext;

    public GridBaseView(@NonNull Context context) {
        this(context, null);
    }

    public GridBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // This runs inside the superclass constructor, before any subclass field initializers. A
        // subclass field that initView assigns must therefore have no initializer of its own, or
        // the initializer would reset it afterwards.
        initView(context, attrs);
    }

    public abstract void initView(Context context, AttributeSet attrs);

    public abstract void setTopLineVisible(int visible);

    /**
     * A null code throws NullPointerException from the string switch. Only code "3" shows the
     * line, and only code "2" gives a non-zero margin.
     */
    public void setMarginTop(String marginTopBehavior, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // 获取marginTopBehavior的值
        switch (marginTopBehavior) {
            case "2":
                // 隐藏线条,上边距为5dp
                setTopLineVisible(View.GONE);
                marginLayoutParams.topMargin = ScreenUtils.dip2px(mContext, 5.0F);
                break;

            case "1":
                // 上边距为0,隐藏线条
                marginLayoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;

            case "3":
                marginLayoutParams.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                // 设置线条为可见
                break;

            default:
                marginLayoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
        }
    }

    /**
     * Decodes the codes the same way as setMarginTop, except that code "2" uses 10dp instead of
     * 5dp.
     */
    public void setMargin10Top(String marginTopBehavior, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // 获取marginTopBehavior的值
        switch (marginTopBehavior) {
            case "2":
                // 隐藏线条,上边距为10dp
                setTopLineVisible(View.GONE);
                marginLayoutParams.topMargin = ScreenUtils.dip2px(mContext, 10.0F);
                break;

            case "1":
                // 上边距为0,隐藏线条
                marginLayoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;

            case "3":
                marginLayoutParams.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                // 设置线条为可见
                break;

            default:
                marginLayoutParams.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;
        }
    }

    /**
     * Both sides get the same converted value. A null Integer throws on unboxing, and nothing here
     * re-applies the params to a view.
     */
    public void setMarginSpacing(Integer marginSpacing, ViewGroup.MarginLayoutParams marginLayoutParams) {
        marginLayoutParams.leftMargin = ScreenUtils.dip2px(mContext, marginSpacing.intValue());
        marginLayoutParams.rightMargin = ScreenUtils.dip2px(mContext, marginSpacing.intValue());
    }
}
