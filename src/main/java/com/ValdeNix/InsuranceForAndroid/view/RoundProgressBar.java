/*
 * Draws a circular progress ring: a background circle, a full ring, a filled disc, a progress arc
 * starting at 12 o'clock and an optional dot at the arc's end. startCountDownTime sets the target
 * fraction countDown/maxSecond and runs a 100 ms linear ValueAnimator from 0 to that fraction. On
 * each frame updateProgress stores the value in progress and calls invalidate so onDraw repaints.
 * The clockwise flag negates progress and mirrors the dot's angle, keeping arc and dot on the same
 * side. When no exact size is given, onMeasure sizes the view from radius, stroke width and
 * padding.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

/**
 * Desc: 自定义圆形进度条
 */

public class RoundProgressBar extends View {
    public int radius;// 圆半径
    public int roundColor;// 圆环的颜色
    // 第一层、第二层、第三层（百分比）进度条颜色
    public int progressOneColor,progressTwoColor,progressThreeColor;
    public int topTextColor,bottomTextColor;// 中间文字的颜色 (上，下)
    public float topTextSize,bottomTextSize;// 中间文字的大小(上，下）
    public float roundWidth;// 圆环的宽度
    public float progressOneWidth,progressTwoWidth,progressThreeWidth;// 进度条的宽度

    public float smallRoundWidth;// 进度条点的宽度

    public double max;  //倒计时的总时间
    public double countDownTime; // 倒计时剩余的时间

    /**
     * Fraction of a full turn, negated when clockwise is true; onDraw multiplies it by 360 to get
     * the sweep.
     */
    public float progress; // 表示执行进度

    public boolean clockwise=true; // 顺时针还是逆时针

    public boolean started=true;//  控制倒计时的开始和停止

    public boolean dotVisible;// 是否显示圆点

    public Paint paint=new Paint(); // 画笔

    public RoundProgressBar(Context context) {
        this(context,null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    // 此处是需要获取自定义的属性值
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性值，在attrs 中定义的属性
        TypedArray array =context.obtainStyledAttributes(attrs,R.styleable.RoundProgressBar);
        // Dimensions resolve to pixels, and radius is truncated to int. The colour defaults have
        // alpha 0, so unset colours draw nothing visible.
        radius = (int) array.getDimension(R.styleable.RoundProgressBar_radiu_pbar, 10);
        roundColor = array.getColor(R.styleable.RoundProgressBar_roundColor, 0x00ffffff);
        progressOneColor = array.getColor(R.styleable.RoundProgressBar_roundProgressOneColor, 0x00ffffff);
        progressTwoColor = array.getColor(R.styleable.RoundProgressBar_roundProgressTwoColor, 0x00ffffff);
        progressThreeColor = array.getColor(R.styleable.RoundProgressBar_roundProgressThreeColor, 0x00000000);
        topTextColor = array.getColor(R.styleable.RoundProgressBar_topTextColor, 0x00ffffff);
        bottomTextColor = array.getColor(R.styleable.RoundProgressBar_bottomTextColor, 0x00ffffff);
        topTextSize = array.getDimension(R.styleable.RoundProgressBar_topTextSize, 15);
        bottomTextSize = array.getDimension(R.styleable.RoundProgressBar_bottomTextSize, 5);
        roundWidth = array.getDimension(R.styleable.RoundProgressBar_pbar_roundWidth, 4);
        progressOneWidth = array.getDimension(R.styleable.RoundProgressBar_roundProgressOneWidth, 0);
        progressTwoWidth = array.getDimension(R.styleable.RoundProgressBar_roundProgressTwoWidth, 0);
        progressThreeWidth = array.getDimension(R.styleable.RoundProgressBar_roundProgressThreeWidth, 4);
        smallRoundWidth = array.getDimension(R.styleable.RoundProgressBar_smallRoundWidth, 2);
        // Read as an integer attribute, but startCountDownTime overwrites it with maxSecond.
        max = array.getInteger(R.styleable.RoundProgressBar_max, 0);
        // 回收资源，防止内存溢出
        array.recycle();
    }

    public final void setCountDownTime(int countDownTime){
    }

    ///  //////////////////////开启进度/////////////////////////////////////////////////
    public void startCountDownTime(final OnProgressFinishListener onProgressFinishListener,int coustDown,double maxSecond,boolean clockwise){
        this.clockwise=clockwise;
        dotVisible=false;
        countDownTime=coustDown;
        max=maxSecond;//最大的一定要比倒计时长
        started=true;
        // Example: a countDown of 30 with maxSecond 60 gives 0.5, a half circle. A countDown above
        // maxSecond is clamped to 1, and so is a maxSecond of 0 with a positive countDown, which
        // gives infinity.
        float endProgress = (float) (countDownTime / maxSecond);
        if (endProgress>1){  // 进度最大为1
            endProgress=1;
        }
        //通过属性动画值的获取
        ValueAnimator progressAnimator=ValueAnimator.ofFloat(0,endProgress);
        // The whole sweep runs once, in 100 ms at constant speed, so it animates to the target
        // rather than counting down in real time.
        progressAnimator.setDuration(100);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(0);
        //更新进度条绘制
        progressAnimator.addUpdateListener(animator -> updateProgress(animator));
        //开始动画
        progressAnimator.start();
        dotVisible=true;
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // progressFinished fires when the sweep reaches endProgress; a null listener is
                // skipped.
                if (null !=onProgressFinishListener){
                    onProgressFinishListener.progressFinished();
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        setCountDownTime(coustDown);
    }
    //动态控制进度条
    public final void updateProgress(ValueAnimator valueAnimator){
        progress=(float)valueAnimator.getAnimatedValue();
        if (clockwise){
            // A negative value makes drawArc sweep counter-clockwise from -90 degrees, so
            // clockwise true draws the arc anticlockwise on screen.
            progress=-progress;//逆时针
        }
        invalidate();//更新UI进度
    }

    /**
     * 绘制圆环、进度弧和进度点
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // After shifting by the padding, every shape below uses (0,0)-(2r,2r) as the circle's box,
        // centred at (radius, radius). restore() at the end undoes the shift.
        canvas.translate(getPaddingLeft(),getPaddingTop()); //左右间距

        /**
         * 第一层圆环
         */
        //圆环的颜色
        paint.setColor(roundColor);
        //画笔的样式（空心或实心）
        paint.setStyle(Paint.Style.STROKE);
        //画笔的粗细
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true); //消除锯齿属性
        //画圆
        canvas.drawCircle(radius,radius,radius,paint);
        /**
         * 第二层圆环
         * 画的是一个arc。
         */
        paint.setColor(progressOneColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressOneWidth);
        paint.setAntiAlias(true);
        // 进度绘制的范围，传递一个矩形对象
        RectF rectF=new RectF(0,0,radius*2,radius*2);
        // rectF，绘制的矩形，起始角，圆弧扫过的角度（饼型进度条值为360）
        canvas.drawArc(rectF,0,360,false,paint);
        /**
         * 第三层圆盘
         * 单独的画笔
         */
        Paint piePaint=new Paint();
        // A separate Paint keeps its default FILL style without disturbing the shared stroke
        // paint. With useCenter true and 360 degrees, drawArc fills the whole disc.
        piePaint.setColor(progressTwoColor);
        piePaint.setStrokeWidth(progressTwoWidth);
        piePaint.setAntiAlias(true);
        canvas.drawArc(new RectF(0,0,radius*2,radius*2),0,360,true,piePaint);


        /**
         * 画百分比进度
         */
        // 进度笔的粗细
        paint.setStrokeWidth(progressThreeWidth);
        // 画笔颜色
        paint.setColor(progressThreeColor);
        // Example: progress 0.25 sweeps 90 degrees from 12 o'clock to 3 o'clock, and -0.25 sweeps
        // to 9 o'clock.
        canvas.drawArc(new RectF(0,0,radius*2,radius*2),-90,progress*360,false,paint);

        /***
         * 进度条的点画笔
         */
        if (dotVisible){
            paint.setAntiAlias(true);//设置抗锯齿
            paint.setDither(true);//防抖动
            paint.setStyle(Paint.Style.FILL);//画笔样式：实心
            paint.setColor(progressThreeColor);//画笔的颜色
            float hudu=(float) Math.abs(progress*360*Math.PI/180);//将progress转化成圆的弧度
            // Example with radius r: progress 0.25 and clockwise false gives hudu = π/2, so the
            // dot sits at (r + r, r - 0) = (2r, r), the 3 o'clock end of the arc. With clockwise
            // true, hudu is -π/2 and the dot sits at (0, r), the 9 o'clock end.
            if (clockwise){//是逆时针？就给这个弧度赋负值
                hudu=-hudu;
            }
            Util.showLogError("TAG","hudu ："+hudu+" mDirection: "+clockwise);
            //画一个圆形实心的点
            canvas.drawCircle((float) Math.abs(radius+radius*Math.sin(hudu)),(float) Math.abs(radius-radius*Math.cos(hudu))
                    ,smallRoundWidth,paint);

        }
        canvas.restore();


    }

    /**
     * 重写onMeasure方法，非精确模式时按半径、圆环宽度和间距计算大小
     *
     * @param widthMeasureSpec  // 宽度测量规则
     * @param heightMeasureSpec // 高度测量规则。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth = Math.max((int) roundWidth,(int) progressThreeWidth);
        int widthMeasureSpec1=widthMeasureSpec;
        // AT_MOST and UNSPECIFIED are both replaced by an exact size. For example, radius 50,
        // strokes 4 and 6, and padding 10 on each side give 10 + 100 + 6 + 10 = 126 px.
        if (widthMode != MeasureSpec.EXACTLY){
            int exWidth = getPaddingLeft()+ radius * 2 +maxWidth+getPaddingRight();//进度条的宽度加上二边的间距，
            widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(exWidth,MeasureSpec.EXACTLY);
        }
        int heightMeasureSpec1=heightMeasureSpec;
        if (heightMode !=MeasureSpec.EXACTLY){
            int exHeight = getPaddingTop()+ radius * 2 +maxWidth+getPaddingBottom();//同理
            heightMeasureSpec1 =MeasureSpec.makeMeasureSpec(exHeight,MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec1, heightMeasureSpec1);

    }

    /**
     * Takes effect on the next measure and draw; nothing here requests them.
     */
    public void setmRadius(int mRadius) {
        this.radius = mRadius;
    }

    public interface OnProgressFinishListener{
        /**
         * 当进度条走完时回调
         */
        void  progressFinished();
    }
}
