/*
 * Builds solid-color rounded-rectangle backgrounds whose corner radius is given in dp and
 * converted to pixels with the display metrics of the given context. One method applies the
 * drawable straight to a view; the other returns it for the caller to use.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

public class BackgroundUtil {
    /**
     * 设置圆角背景（纯色）
     *
     * @param view     目标View
     * @param color    背景颜色
     * @param cornerDp 圆角大小（dp单位）
     */
    public static void setRoundBackground(View view, int color, float cornerDp) {
        // A fresh drawable is made on every call, so views never share one background instance.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);

        // 将dp转换为像素
        float cornerPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cornerDp,
                view.getContext().getResources().getDisplayMetrics());

        drawable.setCornerRadius(cornerPx);
        view.setBackground(drawable);
    }

    /**
     * 创建圆角背景Drawable（不直接设置给View）
     *
     * @param context  上下文
     * @param color    背景颜色
     * @param cornerDp 圆角大小（dp单位）
     * @return GradientDrawable圆角背景
     */
    public static GradientDrawable createRoundBackground(Context context, int color, float cornerDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);

        // 将dp转换为像素
        float cornerPx = dpToPx(context, cornerDp);
        drawable.setCornerRadius(cornerPx);

        return drawable;
    }

    /**
     * dp转像素工具方法
     */
    public static float dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the display density, so 8 dp at density 2.0 yields 16
        // px; the result is a float and is not rounded.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }
}
