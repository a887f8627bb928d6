/*
 * On/off switch drawn as a track with a sliding thumb and optional on/off text. A tap toggles it when it
 * is enabled and clickable; the thumb slides over animator_duration ms and OnCheckedListener hears the
 * new state. setChecked changes the state without calling the listener. Colours, text and duration
 * come from the BaseSwitch attributes; the thumb and track geometry from the subclass.
 */
package com.velrovio.screen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrovio.screen.R;

/**
 * State lives in checked and drawing in progress: setChecked moves both at once, while a tap flips
 * checked at once and animates progress toward it.
 */
public class AIBaseSwitch extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean checked;
    /** Thumb position: 0 at the off end, 1 at the on end. */
    protected float progress;
    protected int duration = 200;
    protected int trackColorOn = Color.parseColor("#4CD964");
    protected int trackColorOff = Color.parseColor("#E5E5E5");
    protected int thumbColorOn = Color.WHITE;
    protected int thumbColorOff = Color.WHITE;
    protected int strokeColorOn = Color.TRANSPARENT;
    protected int strokeColorOff = Color.parseColor("#DDDDDD");
    protected float strokeWidth;
    protected String textOn;
    protected String textOff;
    protected boolean textShow;
    protected int textColorOn = Color.WHITE;
    protected int textColorOff = Color.GRAY;
    protected float textSizeOn;
    protected float textSizeOff;
    /** Thumb and track geometry in pixels; 0 means derived from the view size. */
    protected float thumbWidth;
    protected float thumbHeight;
    /**
     * A negative thumb or track radius means half the thumb's shorter side or half the track
     * height; 0 gives square corners.
     */
    protected float thumbRadius = -1;
    protected float trackHeight;
    protected float trackRadius = -1;
    private OnCheckedListener onCheckedListener;
    /**
     * The running slide, kept so a new toggle or setChecked can cancel it before it writes
     * progress again.
     */
    private ValueAnimator animator;

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

    public AIBaseSwitch(Context context) {
        this(context, null);
    }

    public AIBaseSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIBaseSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults before the attributes: a 1 dp stroke and 10 dp text, so a 2.0-density screen
        // gets 2 px and 20 px.
        strokeWidth = density;
        textSizeOn = textSizeOff = 10 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseSwitch);
            duration = a.getInt(R.styleable.BaseSwitch_animator_duration, duration);
            checked = a.getBoolean(R.styleable.BaseSwitch_checked, false);
            strokeColorOff = a.getColor(R.styleable.BaseSwitch_stroke_color_off, strokeColorOff);
            strokeColorOn = a.getColor(R.styleable.BaseSwitch_stroke_color_on, strokeColorOn);
            strokeWidth = a.getDimension(R.styleable.BaseSwitch_stroke_width, strokeWidth);
            textColorOff = a.getColor(R.styleable.BaseSwitch_text_color_off, textColorOff);
            textColorOn = a.getColor(R.styleable.BaseSwitch_text_color_on, textColorOn);
            textOff = a.getString(R.styleable.BaseSwitch_text_off);
            textOn = a.getString(R.styleable.BaseSwitch_text_on);
            textShow = a.getBoolean(R.styleable.BaseSwitch_text_show, false);
            textSizeOff = a.getDimension(R.styleable.BaseSwitch_text_size_off, textSizeOff);
            textSizeOn = a.getDimension(R.styleable.BaseSwitch_text_size_on, textSizeOn);
            thumbColorOff = a.getColor(R.styleable.BaseSwitch_thumb_color_off, thumbColorOff);
            thumbColorOn = a.getColor(R.styleable.BaseSwitch_thumb_color_on, thumbColorOn);
            trackColorOff = a.getColor(R.styleable.BaseSwitch_track_color_off, trackColorOff);
            trackColorOn = a.getColor(R.styleable.BaseSwitch_track_color_on, trackColorOn);
            a.recycle();
        }
        // Starts the thumb at rest at the end that matches the initial state, with no animation.
        progress = checked ? 1 : 0;
        setClickable(true);
        // This click listener is the only path into toggle, so performClick also toggles.
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state at once, without the listener. */
    public void setChecked(boolean checked) {
        if (animator != null) {
            animator.cancel();
        }
        this.checked = checked;
        progress = checked ? 1 : 0;
        invalidate();
    }

    private void toggle() {
        // Keeps the state unchanged while disabled, including calls that arrive through
        // performClick.
        if (!isEnabled()) {
            return;
        }
        checked = !checked;
        if (animator != null) {
            animator.cancel();
        }
        // Slides from the current progress, not from an end, so a second tap mid-slide reverses
        // from where the thumb is.
        animator = ValueAnimator.ofFloat(progress, checked ? 1 : 0);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // The listener hears the new state at once, before the slide has finished.
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // A set track height is capped to the content height; otherwise the track fills it.
        float th = trackHeight > 0 ? Math.min(trackHeight, h) : h;
        float tr = trackRadius >= 0 ? trackRadius : th / 2;
        float cy = getPaddingTop() + h / 2;
        RectF track = new RectF(getPaddingLeft(), cy - th / 2, getPaddingLeft() + w, cy + th / 2);
        paint.setStyle(Paint.Style.FILL);
        // Track, stroke and thumb colours switch when the thumb passes the middle of its travel,
        // not at the tap.
        paint.setColor(progress > 0.5f ? trackColorOn : trackColorOff);
        canvas.drawRoundRect(track, tr, tr, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(progress > 0.5f ? strokeColorOn : strokeColorOff);
            canvas.drawRoundRect(track, tr, tr, paint);
        }
        // By default the thumb is square, the content height minus the stroke on both sides, so it
        // fits inside the stroke.
        float tw = thumbWidth > 0 ? thumbWidth : h - 2 * strokeWidth;
        float thh = thumbHeight > 0 ? thumbHeight : h - 2 * strokeWidth;
        float rr = thumbRadius >= 0 ? thumbRadius : Math.min(tw, thh) / 2;
        // Travel is the width left after the thumb and both strokes: w 100, h 40 and stroke 2 give
        // thumb 36 and travel 60, so progress 0.5 puts the left edge at padding + 2 + 30.
        float left = getPaddingLeft() + strokeWidth + (w - tw - 2 * strokeWidth) * progress;
        RectF thumb = new RectF(left, cy - thh / 2, left + tw, cy + thh / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progress > 0.5f ? thumbColorOn : thumbColorOff);
        canvas.drawRoundRect(thumb, rr, rr, paint);
        if (textShow) {
            // Text follows checked, so it changes at the tap while the thumb is still sliding.
            String text = checked ? textOn : textOff;
            if (text != null) {
                paint.setColor(checked ? textColorOn : textColorOff);
                paint.setTextSize(checked ? textSizeOn : textSizeOff);
                paint.setTextAlign(Paint.Align.CENTER);
                // When on, the text is centred in the space left of the thumb's width; when off,
                // it is placed after the thumb's current left edge and moves with it during the
                // slide.
                float textX = checked ? getPaddingLeft() + (w - tw) / 2 : left + tw + (w - tw) / 2;
                // Subtracting half of descent plus ascent centres the glyphs vertically on cy.
                canvas.drawText(text, textX, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
