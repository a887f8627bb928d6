/*
 * Draws a row of five star images whose look follows a 0–10 progress value, two points per star,
 * so an odd value shows a half star. Size, spacing, touch mode and starting progress come from XML
 * attributes, and the stars are built once in the constructor. When touch is enabled, tapping a
 * star pulses it, fills it and every star before it, sets progress to an even value and reports it
 * to the listener. setProgress redraws the stars from a value, and coverScore2Press turns a
 * numeric score string into a rounded int.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StarView extends LinearLayout {
    /**
     * Width and height of each star in pixels. A value of -1 from the attribute read means unset
     * and is replaced by a dimension resource.
     */
    public float starSize;
    public float starPadding;
    /**
     * Score on a 0–10 scale: star i is full at 2(i+1) or more and half at exactly 2i+1.
     */
    public int progress = 0;
    public boolean touchEnabled = false;
    public OnProgressChangeListener progressListener;

    public final void addStars(final Context context) {
        final int amount = 5;
        for (int i = 0; i < amount; i++) {
            ImageView iv = createStarView(context);
            int resId = getStarDrawable(i);
            // Tag 2 marks a full star and 0 anything else, including a half star.
            if (resId == R.drawable.edu_star_select) {
                iv.setTag(Integer.valueOf(2));// 设置一个Tag
            } else {
                iv.setTag(Integer.valueOf(0));
            }
            iv.setImageResource(resId);
            LayoutParams lp = new LayoutParams((int) starSize, (int) starSize);
            // Only stars after the first get a left margin, so the padding sits between stars and
            // not before the row.
            if (i != 0) {
                lp.setMargins((int) starPadding, 0, 0, 0);
            }
            addView(iv, lp);
            // Listeners are attached here only if touch was enabled at construction.
            // setTouchEnable handles later changes.
            if (touchEnabled) {
                bindClickListener(iv);
            }
        }
    }

    public final ImageView createStarView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return iv;
    }

    public final int getStarDrawable(int index) {
        int drawableId;
        // Worked case, progress 7: stars 0–2 are full (7 ≥ 2, 4, 6), star 3 is half (6 < 7 < 8)
        // and star 4 is empty.
        if (progress > index * 2 && progress < (index + 1) * 2) {
            drawableId = R.drawable.edu_star_half;
        } else if (progress >= (index + 1) * 2) {
            drawableId = R.drawable.edu_star_select;
        } else {
            drawableId = R.drawable.edu_star_normal;
        }
        return drawableId;
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.StarView);
            // The -1 default lets the fallback below tell a missing attribute from a given one.
            starSize = ta.getDimension(
                    R.styleable.StarView_sv_star_size, -1);
            starPadding = ta.getDimension(
                    R.styleable.StarView_sv_star_padding, -1);
            touchEnabled = ta.getBoolean(
                    R.styleable.StarView_sv_touch_enable, false);
            progress = ta.getInteger(R.styleable.StarView_sv_progress, 0);
            ta.recycle();
        }
        if (starSize == -1) {
            starSize = getResources().getDimension(
                    R.dimen.score_star_size);
        }
        if (starPadding == -1) {
            starPadding = getResources().getDimension(
                    R.dimen.score_star_padding);
        }
        // Runs after all fields are read, since addStars uses size, padding, progress and
        // touchEnabled.
        addStars(context);
    }

    public final void bindClickListener(final ImageView iv) {
        iv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectStar(iv);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void unbindClickListener(final ImageView iv) {
        iv.setOnClickListener(null);
    }

    public int getProgress() {
        return progress;
    }

    public final void selectStar(final ImageView checkedIv) {
        // The 500 ms pulse plays on the tapped star alone. The fill below happens at once, not
        // after the pulse.
        YoYo.with(Techniques.Pulse).duration(500).onStart(animator -> checkedIv.setVisibility(VISIBLE)).playOn(checkedIv);

        // 寻找选中的图片在LinearLayout中的位置
        int index = indexOfChild(checkedIv);
        // 找到容器总共有多少个子View
        int amount = getChildCount();
        for (int i = 0; i < amount; i++) {
            // 依次找到子View
            ImageView iv = (ImageView) getChildAt(i);
            // 遍历子View的位置是否在所点击的View之前
            if (i <= index) {
                // 在之前的话应该是实心星星
                iv.setTag(Integer.valueOf(2));
                iv.setImageResource(R.drawable.edu_star_select);
            } else {
                iv.setTag(Integer.valueOf(0));
                iv.setImageResource(R.drawable.edu_star_normal);
            }
        }
        // Taps always give an even value: the third star (index 2) gives 6. Half stars come only
        // from setProgress or the attribute.
        progress = (index + 1) * 2;
        if (progressListener != null) {
            progressListener.onProgressChange(progress);
        }
    }

    public void setOnProgressChangeListener(
            OnProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface OnProgressChangeListener {
        void onProgressChange(int progress);
    }

    public void setProgress(int progress) {
        // Updates only the images, not the tags, and fires no listener. Values above 10 show all
        // stars full, and 0 or below shows all empty.
        this.progress = progress;
        // 找到容器总共有多少个子View
        int amount = getChildCount();
        for (int i = 0; i < amount; i++) {
            ImageView iv = (ImageView) getChildAt(i);
            iv.setImageResource(getStarDrawable(i));
        }
    }

    public void setTouchEnable(boolean touchEnable) {
        // Returns early on an unchanged value so listeners are not bound twice.
        if (this.touchEnabled == touchEnable) {
            return;
        }
        this.touchEnabled = touchEnable;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (touchEnable) {
                bindClickListener((ImageView) getChildAt(i));
            } else {
                unbindClickListener((ImageView) getChildAt(i));
            }
        }
    }

    /**
     * Returns 0 for null or for anything but plain digits with an optional decimal part (no sign,
     * no exponent). Otherwise it rounds half up, so "7.5" gives 8 and "7.4" gives 7.
     */
    public static int coverScore2Press(String sourceScore) {
        if (sourceScore == null) {
            return 0;
        }
        if (!sourceScore.matches("^\\d+(\\.\\d+)?$")) {
            return 0;
        }
        float touchScore = Float.valueOf(sourceScore);
        return Math.round(touchScore);
    }
}
