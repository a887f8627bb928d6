/*
 * Draws a progress ring whose sweep grows clockwise from the top. Color and stroke width are read
 * from XML attributes once in init. setProgress turns the value into mAngle and invalidates, and
 * onDraw strokes an arc of that angle.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * <pre>
 *     desc   : 自定义View---圆形进度条
 * </pre>
 */
public class CircularProgressView extends View {

    private String mText;               //所显示的文字内容
    private int lineWidth;              //画笔的宽度
    private int progressBarColor;       //进度条颜色
    private Paint mPaint;               //画笔对象的引用
    private int mAngle;                 //圆弧的角度
    private int mProgress = 0;    //进度
    /**
     * Shared by every instance and not final; progress is clamped to it, and one unit equals
     * 360/60 = 6 degrees.
     */
    private static int MAX_PROGRESS = 60;  //最大进度

    private Context mContext;           //上下文


    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    /**
     * 获取当前的进度值
     *
     * @return 返回当前的进度值
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * 获取当前要显示的文字
     *
     * @return 返回当前要显示的文字
     */
    public String getText() {
        return mText;
    }

    /**
     * 这是一个初始化方法，用来初始化一些信息
     *
     * @param attrs
     */
    public void init(AttributeSet attrs) {

        mPaint = new Paint();

        // Reads the GreetCircleProgressBar styleable set; when the view is built from code attrs
        // is null, so both defaults below apply.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.GreetCircleProgressBar);

        //得到配置的各种属性
        progressBarColor = typedArray.getColor(R.styleable.GreetCircleProgressBar_gcp_progressColor, getResources().getColor(R.color.colorAccent));
        // The fallback of 20 is used as raw pixels, not dp.
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.GreetCircleProgressBar_gcp_lineWidth, 20);

        typedArray.recycle();  //typedArry使用完成后进行释放
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is read, so center serves as both x and y and a non-square view still
        // gets a ring sized by its width.
        int center = getWidth() / 2; //获取圆形的x坐标
        int radius = center - lineWidth / 2; //圆形的半径


        //初始化画笔画笔
        mPaint.setAntiAlias(true);  //设置抗锯齿
        mPaint.setStrokeWidth(lineWidth);  //设置画笔的宽度
        mPaint.setStyle(Paint.Style.STROKE); //设置画笔是空心的，不填充内容


        // The arc's oval is inset by lineWidth beyond the radius: width 200 and lineWidth 20 give
        // center 100, radius 90 and a rect from 30 to 170. The start angle -90 puts zero progress
        // at the top.
        mPaint.setColor(progressBarColor);  //设置画笔颜色

        //画圆弧
        canvas.drawArc(new RectF(center - radius + lineWidth,
                        center - radius + lineWidth,
                        center + radius - lineWidth,
                        center + radius - lineWidth),
                -90, mAngle, false, mPaint);

        //保存canvas状态
        canvas.save();

    }


    /**
     * 设置当前进度，并按进度计算圆弧的角度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Anything above MAX_PROGRESS is clamped and draws a full circle; values below zero are
        // not clamped and go straight into the angle.
        if (progress > MAX_PROGRESS) {  //当进度大于最大值时
            this.mProgress = MAX_PROGRESS; //进度就等于最大值
            mAngle = 360;                     //圆弧的角度为360度，就是整圆
        } else {                             //否则
            this.mProgress = progress;     //就设置当前的进度值
            // Multiplying before dividing keeps small steps from rounding to zero: 30 gives
            // 10800/60 = 180 degrees and 1 gives 6.
            mAngle = (int) (progress * 360 / MAX_PROGRESS);
        }
        // Schedules onDraw so the new mAngle is drawn.
        invalidate();
    }

    public void setText(String str) {
        this.mText = str; //设置要显示的文字
        invalidate();  //刷新
    }
}
