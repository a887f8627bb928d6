/*
 * A TextView whose glyphs are painted with a horizontal linear gradient from a start colour to an
 * end colour, with optional fake-bold text. init reads both colours and the bold flag from XML
 * attributes, using the base_white and base_black_33 colour resources as defaults. onLayout builds
 * the shader across the view's full width, but only when the bounds have changed, and
 * setmStartAndEndColor rebuilds it at once with the new colours.
 */
package com.valdenix.baselibrary.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.valdenix.baselibrary.R;

public class GradientTextView extends AppCompatTextView {

    private int mStartColor;
    private int mEndColor;

    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs once from the three-argument constructor, after super, so getPaint() exists; fake bold
     * is only ever switched on here, never off.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        //1 获取TypedArray
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        //2 获取实际值， 缺省值是false （不加粗）
        boolean isBold = typedArray.getBoolean(R.styleable.GradientTextView_gradient_bold, false);
        //加载渐变色， 缺省值是白色->黑色
        mStartColor = typedArray.getColor(R.styleable.GradientTextView_gradient_start_color, getResources().getColor(R.color.base_white));
        mEndColor = typedArray.getColor(R.styleable.GradientTextView_gradient_end_color, getResources().getColor(R.color.base_black_33));
        //3 把TypeArray重新释放
        typedArray.recycle();
        //4 设置字体是否加粗
        if (isBold){
            getPaint().setFakeBoldText(true);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipping unchanged layouts avoids allocating a shader on every pass. The gradient spans
        // x=0 to x=getWidth(), and CLAMP extends the end colours beyond those points.
        if (changed){
            //水平方向的渐变
            LinearGradient textView_color_transformation = new LinearGradient(
                    0, getHeight(), getWidth(), getHeight(), mStartColor,
                    mEndColor, Shader.TileMode.CLAMP);
            //文字渐变渲染
            getPaint().setShader(textView_color_transformation);
        }
    }

    /**
     * Rebuilds the shader across the current width with the new colours, then invalidate redraws.
     */
    public void setmStartAndEndColor(int mStartColor, int mEndColor) {
        this.mStartColor = mStartColor;
        this.mEndColor = mEndColor;
        getPaint().setShader(new LinearGradient(
                0, getHeight(), getWidth(), getHeight(), mStartColor,
                mEndColor, Shader.TileMode.CLAMP));
        this.invalidate();
    }
}
