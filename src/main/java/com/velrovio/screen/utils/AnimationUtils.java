/*
 * Static helpers that drive Android view animations: fades, vertical and horizontal slides, a
 * rotation, an endless pulsing scale, and height-based expand and collapse. Most show and hide
 * methods set visibility first and then build a view Animation. Its listener clears the animation
 * from the view when it ends, so a later call starts from a clean view. showAndHiddenAnimation and
 * viewXAnim both pass their work to startAnim, which translates relative to the view's own size,
 * and both return early when the view already has the requested visibility. expand and collapse
 * instead rewrite the layout height on every frame and return the duration they computed, so
 * callers can time follow-up work.
 */
package com.velrovio.screen.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * 渐显/渐隐
     */
    public static void Translate(final View view, final AnimationState state, long duration) {
        // Both alpha ends stay 0 when state is null, which gives an animation with no visible
        // change. STATE_SHOW fades from 0 to 1 and STATE_HIDDEN fades from 1 to 0.
        float fromAlpha = 0, toAlpha = 0;
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            fromAlpha = 0;
            toAlpha = 1;
        } else if (state == AnimationState.STATE_HIDDEN) {
            fromAlpha = 1;
            toAlpha = 0;
        }
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        // Fill-after keeps the final alpha until onAnimationEnd clears the animation; after that
        // the view's own visibility decides what is drawn.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (state == AnimationState.STATE_HIDDEN) {
                    view.setVisibility(View.GONE);
                }
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // setAnimation only attaches the animation to the view. The start() call on the next line
        // makes it begin the first time a frame asks for its transformation.
        view.setAnimation(animation);
        animation.start();
    }

    public static void showOrHindeAnimation(final View view, final AnimationState state, long duration) {
        // With RELATIVE_TO_PARENT the deltas are fractions of the parent's height, and X stays at
        // 0. For example, in a parent 1000 px tall, STATE_SHOW moves the view from 1000 px below
        // its own place up to it, and STATE_HIDDEN moves it back down.
        float fromYDelta = 0,toYDelta = 0;
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            fromYDelta = 1;
            toYDelta = 0;
        } else if (state == AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.GONE);
            fromYDelta = 0;
            toYDelta = 1;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, fromYDelta,
                Animation.RELATIVE_TO_PARENT, toYDelta);
        animation.setDuration(duration);
        // With a repeat count of 0, the REVERSE repeat mode set below never applies, so the motion
        // plays once.
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // startAnimation already attaches and schedules the animation. The extra start() only
        // resets its start to the next frame.
        view.startAnimation(animation);
        animation.start();
    }

    public static void showAndHiddenAnimation(View view, AnimationState state, long duration, boolean isLeftTranslate) {
        showAndHiddenAnimation(null, view, state, duration, isLeftTranslate);
    }

    /**
     * When bgView is given, it receives the same Animation instance as view, so both move in step;
     * the single-view overload passes null here. isLeftTranslate sets the vertical offset to -1
     * (one own height up) instead of +1 (one own height down), for both entering and leaving.
     */
    public static void showAndHiddenAnimation(View bgView, final View view, final AnimationState state, long duration, boolean isLeftTranslate) {
        float fromYDelta = 0, toYDelta = 0;
        boolean isShow = false;
        if (state == AnimationState.STATE_SHOW) {
            if (view.getVisibility() == View.VISIBLE) {
                return;//已显示，不再执行
            }
            view.setVisibility(View.VISIBLE);
            fromYDelta = isLeftTranslate ? -1 : 1;
            toYDelta = 0;
            isShow = true;
        } else if (state == AnimationState.STATE_HIDDEN) {
            // Hiding returns early unless the view is VISIBLE, so an INVISIBLE view also counts as
            // already hidden and is not animated.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.setVisibility(View.GONE);
            fromYDelta = 0;
            toYDelta = isLeftTranslate ? -1 : 1;
            isShow = false;
        }
        // Both X deltas are 0, so only vertical motion happens. A null state leaves both Y deltas
        // at 0 and isShow false.
        startAnim(0, 0, fromYDelta, toYDelta, duration, view, bgView, isShow);
    }

    /**
     * 以自身为参照平移 view（及可选的 bgView），隐藏时结束后置为 GONE
     */
    private static void startAnim(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long duration, final View view, View bgView, final boolean isShow) {
        // With RELATIVE_TO_SELF, each delta is multiplied by the view's own size. For example,
        // toXDelta 1 on a view 300 px wide ends 300 px to the right.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        // Fill-after holds the final offset, for a hide the off-screen position, until
        // onAnimationEnd clears the animation.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        if (bgView != null) bgView.startAnimation(animation);
        animation.start();
        // The listener is attached after start(). Because start() only schedules playback for the
        // next drawn frame, the start and end callbacks still fire.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // On the hide path, GONE is set again at start and at end. The show path relies on
                // the VISIBLE that the caller already set.
                if (!isShow) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShow) {
                    view.setVisibility(View.GONE);
                }
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * 水平方向滑入/滑出
     *
     * @param view     目标视图
     * @param duration 动画时长
     * @param state    显示或隐藏
     */
    public static void viewXAnim(final View view, int duration, AnimationState state) {
        // Showing slides in from one own width to the right (1 to 0), and hiding slides out to the
        // right (0 to 1). Like showAndHiddenAnimation, it returns early when the visibility
        // already matches.
        float fromXDelta = 0, toXDelta = 0;
        boolean isShow = false;
        if (state == AnimationState.STATE_SHOW) {
            if (view.getVisibility() == View.VISIBLE) return;
            view.setVisibility(View.VISIBLE);
            fromXDelta = 1;
            toXDelta = 0;
            isShow = true;
        } else if (state == AnimationState.STATE_HIDDEN) {
            if (view.getVisibility() != View.VISIBLE) return;
            view.setVisibility(View.GONE);
            fromXDelta = 0;
            toXDelta = 1;
            isShow = false;
        }
        // Both Y deltas are 0 and there is no background view, so only the target moves, and only
        // horizontally.
        startAnim(fromXDelta, toXDelta, 0, 0, duration, view, null, isShow);
    }

    /**
     * Picks the direction for the show and hide helpers. A null argument matches neither of their
     * branches and leaves every delta at 0.
     */
    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN,
    }

    /**
     * When isRight is true the view turns from 0 to 180 degrees; otherwise it turns from 180 back
     * to 0. The pivot is the view's centre (0.5 of its own width and height). Fill-after keeps the
     * final angle, so alternating calls flip the view back and forth.
     */
    public static void rotateAnimation(View view, long duration, boolean isRight) {
        float fromDegrees = 0;
        float toDegrees = 0;
        if (isRight) {
            fromDegrees = 0f;
            toDegrees = 180f;
        } else {
            fromDegrees = 180f;
            toDegrees = 0f;
        }
        Animation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        // The 10 ms start offset delays the turn slightly after start().
        animation.setStartOffset(10);
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * scaleX and scaleY run together from 1.2 to 0.8 over 800 ms. Each child repeats INFINITE
     * times, so the set never ends on its own. The default restart mode snaps the view back to 1.2
     * at the start of each cycle.
     */
    public static void heartAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, .8f);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, .8f);
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim1);
        animSet.setDuration(800);
        animSet.start();
    }

    /**
     * 展开
     *
     * @param v 目标视图
     * @return 动画时长（毫秒）
     */
    public static int expand(final View v) {
        // Measures the view at exactly the parent's current width and with unbounded height, which
        // yields its wrapped content height. This requires v to have a parent View that has
        // already been laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // The layout height starts at 1 px. Each frame then sets it to targetHeight * t, and at t
        // == 1 it switches to WRAP_CONTENT so later content changes can still resize the view.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setInterpolator(new DecelerateInterpolator());
        // 1dp/ms
        int duration = (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) + 100;
        animation.setDuration(duration);
        v.startAnimation(animation);

        return duration;
    }

    /**
     * 收起
     *
     * @param v 目标视图
     * @return 动画时长（毫秒）
     */
    public static int collapse(final View v) {
        // Uses the last measured height, so v must already have been laid out. Each frame sets the
        // height to initialHeight minus initialHeight * t. At t == 1 the view becomes GONE, and
        // the last height written stays in its layout params.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Uses the same timing rule as expand. For example, 450 px at density 1.5 is 300 dp, which
        // gives a duration of 400 ms.
        int duration = (int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 100;
        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(duration);
        v.startAnimation(a);
        return duration;
    }
}
