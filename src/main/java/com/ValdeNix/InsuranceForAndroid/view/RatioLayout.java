/*
 * Applies the same aspect-ratio measuring as RatioImageView to a RelativeLayout, so children are
 * measured inside the ratio-derived size. picRatio and fixType come from the RatioLayout
 * styleable. With picRatio left at -1 the layout measures as a plain RelativeLayout.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Desc: 自适应比例的布局
 */

public class RatioLayout extends RelativeLayout {
    /**
     * 图片的宽高比
     */
    public float picRatio = -1;
    /**
     * 0固定宽，1固定高
     */
    public int fixType;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //根据上下文和属性id 返回typedarray 对象用于读取属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        //下标，默认值
        //返回picRatio的属性
        picRatio = a.getFloat(R.styleable.RatioLayout_picRatio, -1);
        // The attribute defaults to 0, the fixed-width branch.
        fixType = a.getInt(R.styleable.RatioLayout_fixType, 0);
        a.recycle();
    }
    /**
     * 重写onMeasure方法固定宽高比例
     * 固定宽时：高 = 宽 * picRatio
     * 固定高时：宽 = 高 * picRatio
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (picRatio != -1) {//表示属性有效
            // 固定宽
            if (fixType == 0) {
                // Example: a width spec of 720 with picRatio 0.5 gives a height of 360. The
                // width's mode is copied, so an EXACTLY width forces an EXACTLY height that
                // children are measured against.
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec)  // float 强转为int时会舍去小数部分，加0.5做四舍五入
                                * picRatio + 0.5), MeasureSpec.getMode(widthMeasureSpec)));

            } else if (fixType == 1) { //固定高
                // The height spec passes through unchanged and the derived width takes the
                // height's mode: a height of 200 with picRatio 1.5 gives a width of 300.
                super.onMeasure(MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec)
                        * picRatio + 0.5), MeasureSpec.getMode(heightMeasureSpec)),
                        heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
