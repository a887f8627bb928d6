/*
 * Draws the field as a row of `figures` rounded boxes, one character per box. The box at the
 * current input position gets the selected border color and a blinking line cursor. The
 * constructors call init, which reads the styled attributes first so that initPaints can copy
 * their colors and widths into the paints, then builds the blink timer and the text watcher. The
 * watcher keeps inputLength equal to the text length, trims input beyond figures and notifies the
 * listener. onDraw reads inputLength, viewHeight and cursorHidden to lay out boxes, text and
 * cursor, while the timer task, started on attach and cancelled on detach, toggles cursorHidden.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.ValdeNix.InsuranceForAndroid.R;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyCodeEditText extends AppCompatEditText {

    /**
     * Mirrors getText().length(). It is refreshed in every watcher callback and again at the start
     * of onDraw, and serves as the index of the highlighted box and of the cursor.
     */
    public int inputLength = 0;     //输入的验证码的长度

    /**
     * Number of boxes, 6 when the attribute is absent; afterTextChanged cuts longer text back to
     * this length.
     */
    public int figures;   //验证码的位数

    /**
     * Set in onMeasure from the height spec size and used in onDraw as each box's side, so the
     * boxes are square and their size does not depend on the measured width.
     */
    public int viewHeight = 0;  //当前view 的高度

    /**
     * Horizontal gap in pixels between neighbouring boxes, truncated to int from the dimension
     * attribute.
     */
    public int codeMargin;  //验证码之间的间距

    public int selectBorderColor;

    public int normalBorderColor;

    public float borderRadius;

    public float borderWidth;

    public float cursorWidth;

    public int cursorColor;

    public long cursorDuration;

    public OnVerifyCodeChangedListener verifyCodeChangedListener;

    public Paint normalBorderPaint = new Paint();

    public Paint selectBorderPaint = new Paint();

    public Paint cursorPaint = new Paint();

    public Paint backgroundPaint = new Paint();

    /**
     * Runs cursorTask on its own thread, which is why the task requests redraws with
     * postInvalidate rather than invalidate.
     */
    public Timer cursorTimer;  // 用于绘制光标

    public TimerTask cursorTask;

    /**
     * Flipped by cursorTask once per cursorDuration milliseconds; onDraw skips the cursor while it
     * is true.
     */
    public boolean cursorHidden = false;

    /**
     * Blink period in milliseconds used when the cursorDuration attribute is not set.
     */
    public int defaultCursorDuration = 400;

    /**
     * Set when onInputCompleted reports the code, and cleared by any change that starts within the
     * first figures characters; characters added past a complete code are only trimmed off again,
     * so the same code is not reported twice.
     */
    public boolean completionReported = false;

    public VerifyCodeEditText(Context context) {
        super(context);
        init(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    /**
     * @description :  获取整个屏幕的宽度
     */
    public final int getScreenWidth(Context context) {
        // Uses the default display's metrics, so the result is the full display width in pixels
        // whatever the parent offers; onMeasure falls back to it when the width spec is not
        // EXACTLY.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * @description :   获取所有的自定义属性的值
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, and the reads below fall back to the
        // defaults passed to them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditText);

        figures = typedArray.getInteger(R.styleable.VerifyCodeEditText_figures, 6);

        codeMargin = (int) typedArray.getDimension(R.styleable.VerifyCodeEditText_codeMargin, 0f);

        selectBorderColor = typedArray.getColor(R.styleable.VerifyCodeEditText_selectBorderColor, getCurrentTextColor());//选中时的边框颜色

        normalBorderColor = typedArray.getColor(R.styleable.VerifyCodeEditText_normalBorderColor, getResources().getColor(android.R.color.darker_gray));  //未选中时的边框颜色

        borderRadius = typedArray.getDimension(R.styleable.VerifyCodeEditText_borderRadiusSize, 6f); //边框的圆角大小

        borderWidth = typedArray.getDimension(R.styleable.VerifyCodeEditText_borderWidth, 1f); //边框的宽度

        cursorWidth = typedArray.getDimension(R.styleable.VerifyCodeEditText_cursorWidth, 1f);  //光标宽度

        cursorColor = typedArray.getColor(R.styleable.VerifyCodeEditText_cursorColor, getResources().getColor(android.R.color.darker_gray));//光标颜色

        cursorDuration = typedArray.getInteger(R.styleable.VerifyCodeEditText_cursorDuration, defaultCursorDuration);//光标间隔时间

        // Must come after the last read, because the TypedArray can't be used once recycled.
        typedArray.recycle();

        // 强制设置为左对齐
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * @description : 初始化光标的一些数据
     */
    public final void initCursorTimer() {

        // The task only flips the flag and asks for a redraw; the period comes from the schedule
        // set in onAttachedToWindow.
        cursorTask = new TimerTask() {
            @Override
            public void run() {
                cursorHidden = !cursorHidden;
                postInvalidate();
            }
        };

        // Created but not started here; scheduling waits until the view is attached to a window.
        cursorTimer = new Timer();
    }

    /**
     * @description : 初始化各种需要的画笔
     */
    public final void initPaints() {

        /* 没有选中的边框画笔 */
        normalBorderPaint.setAntiAlias(true);
        // The paints copy fields filled by initAttributes, so init must run initAttributes before
        // this method.
        normalBorderPaint.setColor(normalBorderColor);
        normalBorderPaint.setStyle(Paint.Style.STROKE);
        normalBorderPaint.setStrokeWidth(borderWidth);

        /* 选中边框的画笔 */
        selectBorderPaint.setAntiAlias(true);
        selectBorderPaint.setColor(selectBorderColor);
        selectBorderPaint.setStyle(Paint.Style.STROKE);
        selectBorderPaint.setStrokeWidth(borderWidth);

        /* 光标的画笔 */
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(cursorColor);
        // With drawLine, the stroke width set to cursorWidth is what gives the cursor its
        // thickness.
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cursorPaint.setStrokeWidth(cursorWidth);

        // Fill paint for the box backgrounds drawn under each border; its color comes from a
        // resource, not from an attribute.
        backgroundPaint.setAntiAlias(true);
        // 设置背景颜色
        backgroundPaint.setColor(getResources().getColor(R.color.gray_eb));
        // 设置填充
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Order matters: attributes, then paints that copy them, then the timer, then the watcher.
     * Focusable-in-touch-mode lets the requestFocus in onTouchEvent take effect.
     */
    public void init(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);
        initPaints();
        initCursorTimer(); // 初始化光标闪烁所需的一些数据
        setFocusableInTouchMode(true);
        addTextWatcher();  //增加输入变化监听
    }

    /**
     * @description :   输入变化监听
     */
    public final void addTextWatcher() {
        // All three callbacks read getText() rather than the passed sequence and post a redraw, so
        // the highlighted box follows each keystroke.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (getText() != null) {
                    inputLength = getText().length();
                }
                postInvalidate();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getText() != null) {
                    inputLength = getText().length();
                }
                postInvalidate();  //使界面可以刷新
                if (start < figures) {
                    completionReported = false;
                }
                // The listener is dereferenced without a check, so setVerifyCodeChangedListener
                // must be called before the first text change.
                verifyCodeChangedListener.onVerCodeChanged(getText(), start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getText() != null) {
                    inputLength = getText().length();
                    postInvalidate();
                    // With figures 6, typing the sixth character makes the length exactly 6 and
                    // reports completion.
                    if (getText().length() == figures && !completionReported) {  //已经输入完成后
                        completionReported = true;
                        verifyCodeChangedListener.onInputCompleted(getText());
                    } else if (getText().length() > figures) {  //删除多余的字符
                        getText().delete(figures, getText().length());
                    }
                }
            }
        });
    }

    /**
     * @description : 打开软键盘
     */
    public final void showKeyboard(Context context) {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onAttachedToWindow() {
        // Starts the blink: the next line schedules cursorTask with no delay and a fixed period of
        // cursorDuration milliseconds.
        super.onAttachedToWindow();
        // 启动光标闪烁的计时器
        if (cursorTimer == null) {
            initCursorTimer();
        }
        cursorTimer.scheduleAtFixedRate(cursorTask, 0, cursorDuration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the timer thread, so no redraws are posted after detach.
        cursorTimer.cancel();
        cursorTimer = null;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed here so drawing does not depend on the watcher having run.
        if (getText() != null) {
            inputLength = getText().length();  //对输入长度进行赋值操作
        }

        // Box side is viewHeight minus horizontal padding, and box height is the measured height
        // minus vertical padding; viewHeight 120 with 10 padding on each side gives a side of 100.
        int width = viewHeight - getPaddingLeft() - getPaddingRight(); //每个验证码框的边长以view高度为准
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        /*画出验证码和验证码之间的间隔线*/
        for (int i = 0; i < figures; i++) {
            // Box i is shifted by i*(width+codeMargin) plus borderWidth so the left stroke is not
            // clipped; with width 100, margin 20 and border 2, box 2 spans x 242 to 340.
            float startX = width * i + codeMargin * i + borderWidth;  //边框的宽度也是要算的
            float endX = startX + width - borderWidth;  //减一个边框宽度是为了正好补全了边框凸起的部分
            float startY = borderWidth;
            float endY = height - borderWidth;
            RectF rectF = new RectF(startX, startY, endX, endY);
            canvas.save();
            // The background fills the rect before the last box's right edge is pulled in, and the
            // border is drawn over it afterwards.
            canvas.drawRoundRect(rectF, borderRadius, borderRadius, backgroundPaint);//绘制背景
            // Only the last box loses another borderWidth on the right, keeping its stroke inside
            // the view.
            if (i == figures - 1) {  //如果是最后1个
                endX -= borderWidth;
            }
            rectF = new RectF(startX, startY, endX, endY);
            /* 验证码选中的边框 */
            if (i == inputLength) {  //绘制边框
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, selectBorderPaint);
            } else {
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, normalBorderPaint);
            }
            canvas.restore();
        }

        /*绘制输入的验证字符*/
        String text = getText().toString();

        for (int i = 0; i < text.length(); i++) {
            canvas.save();
            // Centres character i in box i at i*(width+codeMargin) plus half a side; e.g. i 1,
            // width 100, margin 20 gives x 170.
            float x = width * i + codeMargin * i + width / 2f;  //文字得向中间点走
            getPaint().setTextAlign(Paint.Align.CENTER);
            getPaint().setColor(getCurrentTextColor());

            //绘制字符
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics(); // 得到其中的测量结果
            // Places the font's top-to-bottom extent centred in height: half the spare height,
            // minus top (which is negative) to reach the baseline.
            float baseline = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

            canvas.drawText(String.valueOf(text.toCharArray()[i]), x, baseline, getPaint());
            canvas.restore();
        }

        /* 绘制光标 */
        if (!cursorHidden && isCursorVisible() && inputLength < figures && hasFocus()) {
            // The cursor is drawn only while focused, not hidden by the blink, and with fewer than
            // figures characters; it is a vertical line in box inputLength spanning height/4 to
            // 3*height/4.
            canvas.save();
            float x = width * inputLength + codeMargin * inputLength + width / 2f;
            float startX = x;
            float startY = height / 4f;
            float stopX = x;
            float stopY = height - startY;
            canvas.drawLine(startX, startY, stopX, stopY, cursorPaint);
            canvas.restore();
        }
    }

    /**
     * @description : 这里是测量整个view的最大长度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // For wrap_content or unspecified widths the view claims the whole screen width.
        if (widthMode != MeasureSpec.EXACTLY) {
            // 获取屏幕宽度
            widthSize = getScreenWidth(getContext());
        }

        // Taken from the height spec size whatever its mode, and later used by onDraw as the box
        // side.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = viewHeight;
        }
        // The measured size ignores the text content; both dimensions come from the specs or the
        // screen width.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时获取焦点并打开软键盘
        switch (event.getAction()) {
            // On press the view takes focus, moves the caret to the end and opens the keyboard;
            // returning false stops the rest of this gesture reaching the view, so the default
            // caret placement never runs.
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                if (getText() != null) {
                    // Keeping the caret at the end makes new digits append and deletes remove the
                    // last one.
                    setSelection(getText().length());
                }
                showKeyboard(getContext());
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setVerifyCodeChangedListener(OnVerifyCodeChangedListener verifyCodeChangedListener) {
        this.verifyCodeChangedListener = verifyCodeChangedListener;
    }

    /**
     * onVerCodeChanged fires on every text change with the watcher's arguments, and
     * onInputCompleted fires once when the length reaches figures.
     */
    public interface OnVerifyCodeChangedListener {

        void onInputCompleted(CharSequence verCode);

        void onVerCodeChanged(CharSequence s, int start, int before, int count);

    }

}
