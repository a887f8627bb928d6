/*
 * FrameLayout that fades its children toward transparent near chosen edges. Each child is drawn
 * into an offscreen layer. Then, for each selected edge, a strip is painted with a
 * white-to-transparent gradient in DST_OUT mode, erasing the child fully at the edge and not at
 * all edgeSize pixels inward. A single top-edge gradient serves all four sides by rotating the
 * canvas about the view's centre. The cached size and the shader are filled in by onSizeChanged
 * before drawing relies on them.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tools.utils.UIUtils;
import com.volcano.publish.album.R;

/**
 * 1、透明边缘指这个View内部在距边缘 edgeSize 的范围内做透明度渐变，
 * 2、这个效果可以通过配置，有四个边，可任意选择0到4个边，0 表示四个边都绘制
 */

public class StyleEdgeTransparentView extends FrameLayout {

    public StyleEdgeTransparentView(Context context) {
        this(context, null);
    }

    public StyleEdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleEdgeTransparentView(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public Paint paint;
    public int viewWidth, viewHeight;
    public float edgeSize;  // 像素

    /**
     * The flag values are 1, 2, 4 and 8, so they combine by bitwise OR. For example, left|right is
     * 12.
     */
    public int flagTop = 1;
    public int flagBottom = 1 << 1;
    public int flagRight = 1 << 2;
    public int flagLeft = 1 << 3;
    public int edgePosition; //0 表示四个边，否则为各边标志按位或

    public int[] gradientColors = {Color.WHITE, 0x00000000};
    public float[] gradientPositions = {0, 1};

    public final void initAttrs(Context context, AttributeSet attrs) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT scales the existing pixels by one minus the paint's alpha. The opaque end of the
        // gradient erases fully and the transparent end leaves content intact, so the colour
        // channels do not matter.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StyleEdgeTransparentView);
        edgePosition = ta.getInt(R.styleable.StyleEdgeTransparentView_style_edge_position, 0);
        // When the attribute is absent, the default is 20dp converted to pixels.
        edgeSize = ta.getDimension(R.styleable.StyleEdgeTransparentView_style_edge_width,
                UIUtils.dip2Px(getContext(), 20));
        ta.recycle();

    }

    public final void updateShader() {
        // The gradient runs down y from 0 to edgeSize. CLAMP holds the transparent end colour
        // beyond that, so nothing past edgeSize is erased. It must be rebuilt whenever edgeSize
        // changes.
        paint.setShader(
                new LinearGradient(0, 0, 0, edgeSize, gradientColors, gradientPositions,
                        Shader.TileMode.CLAMP));
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 创建新图层
        int saveFlags = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

        // The child is drawn into the fresh layer, so the DST_OUT strips below erase only this
        // child's pixels and not what the parent already drew underneath.
        boolean b = super.drawChild(canvas, child, drawingTime);

        // 相对位置定位
        //top
        if (edgePosition == 0 || ((edgePosition & flagTop) != 0)) {
            // 向上偏移3像素，坐标从左上角计算
            canvas.drawRect(0, -3f, viewWidth, edgeSize, paint);
        }
        //bottom
        if (edgePosition == 0 || ((edgePosition & flagBottom) != 0)) {
            int saveBottom = canvas.save();
            // A 180-degree turn about the centre maps the top strip onto the bottom edge, so the
            // same top-anchored gradient fades toward the bottom.
            canvas.rotate(180, viewWidth / 2, viewHeight / 2);
            canvas.drawRect(0, -3f, viewWidth, edgeSize, paint);
            canvas.restoreToCount(saveBottom);
        }

        // Example for a 200×1000 view: offsetXY=400. After the 90-degree turn about (100,500),
        // translating 400 puts local y=0 on the right edge at x=200, and the x range -400..600
        // covers the full 1000px height.
        int offsetXY = (viewHeight - viewWidth) / 2;
        // right
        if (edgePosition == 0 || ((edgePosition & flagRight) != 0)) {
            int saveRight = canvas.save();
            canvas.rotate(90, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, offsetXY);
            canvas.drawRect(0 - offsetXY, -3f, viewWidth + offsetXY, edgeSize,
                    paint);
            canvas.restoreToCount(saveRight);
        }
        // left
        if (edgePosition == 0 || ((edgePosition & flagLeft) != 0)) {
            int saveLeft = canvas.save();
            // 270 degrees aims the same strip at the left edge, with the same shift and widened
            // width as the right side.
            canvas.rotate(270, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, offsetXY);

            canvas.drawRect(0 - offsetXY, -3f, viewWidth + offsetXY, edgeSize,
                    paint);
            canvas.restoreToCount(saveLeft);
        }
        // Compositing the layer back applies the erased alpha to the child's pixels on the real
        // canvas.
        canvas.restoreToCount(saveFlags);
        return b;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends only on edgeSize and is built here on first layout. The width and
        // height are cached for drawChild's rotations.
        updateShader();
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

    /**
     * 设置绘制边缘的大小，这个像素值，非dp
     */
    public void setDrawSize(float size) {
        // The value is taken as pixels with no conversion. The shader is rebuilt so the new size
        // takes effect on redraw.
        this.edgeSize = size;
        updateShader();
        invalidate();
    }


    /**
     * 预设定左右两个边缘有绘制效果
     */
    public void setGradientLeftAndRight() {
        // Replaces any earlier mask with 8|4=12, so only the left and right edges fade.
        edgePosition = (flagLeft | flagRight);
        invalidate();
    }

    /**
     * 预设定左边边缘有绘制效果
     */
    public void setLeftGradient() {
        // Sets the mask to the left flag alone, dropping any other edges.
        edgePosition = flagLeft;
        invalidate();
    }

    /**
     * 预设定右边边缘有绘制效果
     */
    public void setRightGradient() {
        // Sets the mask to the right flag alone, dropping any other edges.
        edgePosition = flagRight;
        invalidate();
    }

}
