/*
 * Draws a white filled dome along the bottom edge of a transparent view: a quadratic curve runs
 * from the bottom-left corner to the bottom-right corner, and its control point sits one
 * view-height above the top. onLayout sizes the three points from the current width and height and
 * asks updatePath to build the path, and onDraw fills it. The path is built only while mPathAlien
 * is null. setLayoutParams clears it, so the relayout it triggers rebuilds the curve for the new
 * size.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 *首页 底部
 */

@SuppressLint("AppCompatCustomView")
public class HomeAlienView extends View {

    public Paint mPaint;
    public Path mPathAlien;//首页使用

    public PointF mStartPointF, mEndPointF, mControlPointF;
    public int mViewWidth, mViewHeight, mCenterX, mCenterY;


    public HomeAlienView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public HomeAlienView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public HomeAlienView(Context context) {
        super(context);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tran_0));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));


        mStartPointF = new PointF(0, 0);
        mEndPointF = new PointF(0, 0);
        mControlPointF = new PointF(0, 0);

    }

    /**
     * Builds the curve from the current three points only when no path exists yet, so a later
     * layout at a new size keeps drawing the earlier curve unless mPathAlien was first set to
     * null.
     */
    public final void updatePath() {
        // 设置起点
        if (mPathAlien == null) {
            mPathAlien = new Path();
            mPathAlien.moveTo(mStartPointF.x, mStartPointF.y);

            // 二阶贝塞尔曲线
            // 参数1.2 控制点的X,Y坐标
            // 参数3.4 终点的X,Y坐标   由于起点已经在上一步使用moveTo指定,因此这里就不用指定了
            mPathAlien.quadTo(mControlPointF.x, mControlPointF.y, mEndPointF.x, mEndPointF.y);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 将上面创建的path添加到画布上
        canvas.drawPath(mPathAlien, mPaint);                //按照path的形状来绘制

        //消除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        /**获取控件宽度和高度*/
        mViewWidth = getWidth();
        mViewHeight = getHeight();

        mCenterX = mViewWidth / 2;
        mCenterY = mViewHeight / 2;

        mStartPointF.x = 0;
        mStartPointF.y = mViewHeight;

        mEndPointF.x = mViewWidth;
        mEndPointF.y = mViewHeight;

        // With a 400×100 view the points are (0,100), (400,100) and control (200,-100); the
        // curve's midpoint y is 0.25·100 + 0.5·(−100) + 0.25·100 = 0, so the dome's peak just
        // reaches the top edge at the centre.
        mControlPointF.x = mCenterX;
        mControlPointF.y = -mViewHeight;

        updatePath();

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Cleared before calling super, so the layout pass that setLayoutParams requests lets
        // onLayout rebuild the path at the new size.
        mPathAlien = null;
        super.setLayoutParams(layoutParams);
    }


}
