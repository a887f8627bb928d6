/*
 * Sizes an ImageView to a fixed aspect ratio. The constructor reads picRatio and fixType from the
 * RatioLayout styleable. onMeasure then builds one measure spec from the other before passing both
 * to ImageView.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Desc: 比例的图片View
 */

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {
    /**
     * 图片的宽高比
     */
    public float picRatio = -1;
    /**
     * 固定类型的标记，为0则是固宽，为1则是固高
     */
    public int fixType;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 告知View结构打算使用的层类型,此处参数可选值:View.LAYER_TYPE_HARDWARE硬件加速、View.LAYER_TYPE_SOFTWARE软件渲染、
        //   View.LAYER_TYPE_NONE无特殊处理
        // 参数二 Paint 用来表示它是怎样被渲染的
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 获得属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        // A picRatio of -1, the default when the attribute is absent, turns ratio sizing off in
        // onMeasure. fixType defaults to 0, the fixed-width case.
        picRatio = a.getFloat(R.styleable.RatioLayout_picRatio, -1);
        fixType = a.getInt(R.styleable.RatioLayout_fixType, 0);
        a.recycle();
    }

    /**
     * 固定宽高比
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (picRatio != -1) {
            // 固定宽
            if (fixType == 0) {
                // Height comes from width: a width of 1080 with picRatio 0.5625 gives 607.5, plus
                // 0.5 is 608 after the int cast truncates. The height spec copies the width spec's
                // mode, so an AT_MOST width yields an AT_MOST height.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * picRatio + 0.5), MeasureSpec.getMode(widthMeasureSpec)));
            } else if (fixType == 1) { //固定高
                // Width is height times picRatio, rounded the same way, so in this mode picRatio
                // acts as width over height.
                super.onMeasure(MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) * picRatio + 0.5), MeasureSpec.getMode(heightMeasureSpec)), heightMeasureSpec);
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    /**
     * The new value is used from the next measure pass; -1 restores plain measuring.
     */
    public void setmPicRitio(float ritio) {
        this.picRatio = ritio;
    }
}
