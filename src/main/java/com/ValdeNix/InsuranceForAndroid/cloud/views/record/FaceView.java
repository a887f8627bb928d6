/*
 * Draws a yellow outline for each rectangle handed to setFace, on top of whatever the base View
 * draws. The rectangles are drawn exactly as given, in the canvas coordinates of this view, with
 * no scaling. setFace keeps the caller's list and calls invalidate, so onDraw repaints with that
 * list on the next frame.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：人脸检测画框识别视图
 */
public class FaceView extends View {
    /**
     * Holds the caller's list by reference. A null list draws nothing.
     */
    private List<RectF> mFaces = new ArrayList<>();//结果
    private Paint mPaint;

    public FaceView(Context context) {
        super(context);
        initView();
    }

    public FaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(Color.YELLOW);
        mPaint.setStyle(Paint.Style.STROKE);
        // Converts 2dp to pixels so the stroke looks equally thick on any screen density, for
        // example 6 pixels at density 3.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,getContext().getResources().getDisplayMetrics()));
        mPaint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Any exception thrown while drawing is caught and ignored, and any rectangles after
            // it in that frame are left undrawn.
            if (mFaces != null) {
                for (RectF rectF : mFaces) {
                    canvas.drawRect(rectF, mPaint);
                }
            }
        }catch (Exception error){ }
    }

    /**
     * 设置人脸框
     * @param faces
     */
    public void setFace(List<RectF> faces) {
        // The list is stored, not copied, so later changes the caller makes to it show up at the
        // next redraw.
        mFaces = faces;
        invalidate();
    }
}
