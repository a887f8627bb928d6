/*
 * Shows a list of income entries one at a time on a single line, sliding the old line up and the
 * new one in from below. Two stacked TextViews take turns. The parity of messageIndex picks which
 * one receives the next entry and slides in while the other slides out. The end of each slide-in
 * calls tryRoll, which starts the next step, so the loop keeps itself going until stopRoll clears
 * rollEnabled or fewer than two entries are present. setmList resets the index, fills the first
 * view and starts the cycle, and onAttachedToWindow starts it as well.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.StudyAndSaleTopResult;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.List;

public class RollTextView extends FrameLayout {
    public Context context;

    public List<StudyAndSaleTopResult.BodyBean.LatestIncomeBean> messages;
    /**
     * Counts steps, not a list position. Entries are picked with messageIndex % size, so the index
     * keeps growing and wraps over the list, and its parity also chooses which TextView receives
     * the entry.
     */
    public int messageIndex = 0;

    public TextView currentTextView;
    public TextView nextTextView;
    /**
     * Background for both TextViews. It is read from attributes in initView before the views are
     * made, and stays 0 (fully transparent) when no attributes are given.
     */
    public int backgroundColor;
    public static final String defaultTextColor = "#ffffff";
    // 设置字体大小
    public static final int textSizeSp = 14;

    public boolean rollEnabled = true;

    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    /**
     * Time of the last accepted tryRoll, used to drop calls that come less than slideDurationMs
     * apart.
     */
    public long lastRollTime;

    public RollTextView(Context context) {
        super(context);
        initView(context, null);
        initAnimations();
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        initAnimations();
    }

    public RollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
        initAnimations();
    }

    private CharSequence getNextMessage() {
        List<StudyAndSaleTopResult.BodyBean.LatestIncomeBean> names = this.messages;
        if(names == null || names.isEmpty()) {
            return null;
        }
        CharSequence msg;
       // Example: name "A" and realIncome "12" give "A", the fixed phrase, "12" and a
       // one-character unit. The same entry is read three times with the same index.
       String part1 = names.get((messageIndex % names.size())).name.concat(" 刚刚赚取");
       String part3 = part1.concat(names.get((messageIndex % names.size())).realIncome.concat("元"));
       SpannableString spannableString = new SpannableString(part3);
        // The span runs from the last occurrence of the income to one before the end, so it
        // colours the income but not the trailing unit character. Searching from the end finds the
        // income, which follows the name.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold_e1cdab)), part3.lastIndexOf(names.get((messageIndex % names.size())).realIncome), part3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg = spannableString;

        return msg;
    }


    private TextView getTextView() {
        TextView tv = new TextView(getContext());
        // 设置单行 不自动换行
        tv.setLines(1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(lp);
        // 设置文字颜色
        tv.setTextColor(Color.parseColor(defaultTextColor));
        tv.setBackgroundColor(backgroundColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return tv;
    }

    public static final int slideDurationMs = 1000;
    public static final int startOffsetMs = 3000;

    public final void initAnimations() {
        // Offsets are fractions of each TextView's own height: slide-out moves from 0 to -1 (up
        // out of view), and slide-in moves from 1 to 0 (up from below).
        slideOutAnimation = createSlideAnimation(0.0F, -1.0F);
        slideInAnimation = createSlideAnimation(1.0F, 0.0F);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only slideInAnimation has this listener, so each finished step schedules exactly
                // one follow-up roll.
                tryRoll();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.ScrollTextView);
            // 初始化背景色
            backgroundColor = ta.getColor(
                    R.styleable.ScrollTextView_stv_text_color, getResources()
                            .getColor(R.color.black_3));
            // This second read overwrites the first, so backgroundColor ends up from
            // stv_background, defaulting to the white colour resource.
            backgroundColor = ta.getColor(
                    R.styleable.ScrollTextView_stv_background, getResources()
                            .getColor(R.color.white));
            ta.recycle();
        }
        this.context=context;
        currentTextView = getTextView();
        nextTextView = getTextView();
        // 先展示在显示nextTextView
        addView(nextTextView);
        // FrameLayout draws later children on top, so currentTextView starts above nextTextView.
        addView(currentTextView);
    }

    /**
     * Stops the running slides and blanks both views. It leaves messageIndex and rollEnabled as
     * they are.
     */
    public void clearText() {
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
        if (slideOutAnimation != null) {
            slideOutAnimation.cancel();
        }
        currentTextView.setText("");
        nextTextView.setText("");
    }

    public final Animation createSlideAnimation(float startY, float endY) {
        Animation slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, startY,
                Animation.RELATIVE_TO_SELF, endY);
        slideAnimation.setDuration(slideDurationMs);
        // Each slide waits startOffsetMs before moving, so a message stays still for about 3 s and
        // then takes 1 s to slide, about 4 s per step.
        slideAnimation.setStartOffset(startOffsetMs);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        return slideAnimation;
    }

    public final void showNextMessage(TextView tv) {
        CharSequence msg = getNextMessage();
        if(!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }
        // The index advances even when there was no text to set, so the parity still flips for the
        // next step.
        messageIndex++;
    }

    public final void tryRoll() {
        if(!rollEnabled) {
            return;
        }
        // Calls closer than one slide duration apart are dropped. A dropped call starts no
        // animation, so the loop goes on only when tryRoll, reStartRoll or
        // updateTipAndPlayAnimation is called again.
        if((System.currentTimeMillis() - lastRollTime)<slideDurationMs) {
            // roll too fast.
            return;
        }
        lastRollTime = System.currentTimeMillis();
        updateTipAndPlayAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Util.showLogError("TAG","onAttachedToWindow()");
        // Starts a step on attach without the throttle or the rollEnabled check in tryRoll.
        updateTipAndPlayAnimation();
    }

    public void reStartRoll() {
        rollEnabled = true;
        tryRoll();
    }

    public void stopRoll() {
        // Slides already running finish, and the next onAnimationEnd then hits the rollEnabled
        // check, so the loop ends after the current step.
        rollEnabled = false;
    }

    public void updateTipAndPlayAnimation() {
        // With fewer than two entries there is nothing to alternate, so a single entry stays as
        // setmList left it and no animation starts.
        if(ListUtil.isEmpty(messages) || messages.size()<=1) {
            return;
        }
        // Trace after setmList: entry 0 goes to currentTextView and the index becomes 1. This call
        // then sees 1 (odd), fills nextTextView with entry 1 and slides it in. The next step sees
        // 2 (even) and fills currentTextView with entry 2, and the modulo wraps the list.
        if (messageIndex%2==0) {
            showNextMessage(currentTextView);
            nextTextView.startAnimation(slideOutAnimation);
            currentTextView.startAnimation(slideInAnimation);
            // Raises the view that is sliding out above the one sliding in.
            bringChildToFront(nextTextView);
        } else {
            showNextMessage(nextTextView);
            currentTextView.startAnimation(slideOutAnimation);
            nextTextView.startAnimation(slideInAnimation);
            bringChildToFront(currentTextView);
        }
    }

    public void setmList(List<StudyAndSaleTopResult.BodyBean.LatestIncomeBean> mMessages) {
        this.messages = mMessages;
        messageIndex = 0;
        // Fills currentTextView directly, so the first entry shows even when the list has one
        // entry and no roll starts.
        showNextMessage(currentTextView);
        updateTipAndPlayAnimation();
    }
}
