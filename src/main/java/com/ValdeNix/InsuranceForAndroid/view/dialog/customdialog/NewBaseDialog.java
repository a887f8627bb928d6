/*
 * Base class for full-screen custom dialogs, with chainable setters that return the subclass type.
 * The constructor removes the title bar, makes the window background transparent and dims what is
 * behind it. onCreate wraps the subclass view from onCreateView in ll_control_height, then centers
 * that inside ll_top, which spans the screen width and the height below the status bar.
 * onAttachedToWindow runs after that. It calls setUiBeforeShow, sizes ll_control_height from
 * widthScale and heightScale, and plays any show animation. dismiss plays any dismiss animation
 * before really closing. While either animation runs, touches and the back key are ignored.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.nineoldandroids.animation.Animator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * T is the subclass itself, so the chainable setters return the subclass type through the
 * unchecked cast to T.
 */
public abstract class NewBaseDialog<T extends NewBaseDialog<T>> extends Dialog {
    protected LinearLayout ll_top;//屏幕宽画布
    protected LinearLayout ll_control_height;//控制高度的容器
    /**
     * Set in onCreate as screen height minus status bar height, and used as the base for
     * heightScale.
     */
    protected float maxHeight;//根据状态栏的高度 得出的最大高
    /**
     * 0 gives wrap content; any other value is a fraction of the screen width.
     */
    protected float widthScale = 1;//宽度比
    /**
     * 0 gives wrap content, 1 gives match parent, and any other value is a fraction of maxHeight.
     */
    protected float heightScale;//view比上   maxHeight
    /**
     * Kept in step with setCanceledOnTouchOutside and also checked by onRootClick.
     */
    protected boolean cancel = true;//按空白处是否dismiss
    protected DisplayMetrics dm;
    protected String TAG;
    protected Context context;

    public NewBaseDialog(Context context) {
        super(context);
        // requestWindowFeature must come before any content view is set, so the window is prepared
        // here rather than in onCreate.
        initWindow();
        this.context = context;
        TAG = getClass().getSimpleName();
        Log.d(TAG, "constructor");
    }

    /**
     * @return view
     */
    public abstract View onCreateView();

    /**
     * 关闭动画是否在播放
     */
    private boolean isDismissAnim;
    /**
     * 打开动画是否在播放
     */
    private boolean isShowAnim;

    /**
     * Static setters let the anonymous animation listeners flip the private running flags, which
     * dispatchTouchEvent and onBackPressed read.
     */
    public static void setDismissAnimRunning(
            NewBaseDialog dialog, boolean bool) {
        dialog.isDismissAnim = bool;
    }


    public static void setShowAnimRunning(
            NewBaseDialog dialog, boolean bool) {
        dialog.isShowAnim = bool;
    }

    /**
     * 根据空白处是否可dismiss
     */
    @SensorsDataInstrumented
    public final void onRootClick(View view) {
        // A click on the full-screen ll_top closes the dialog only when cancel is true, and
        // closing goes through the animated dismiss.
        if (cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Adds or clears FLAG_DIM_BEHIND, then returns this as T for chaining.
     */
    public T dimEnabled(boolean FLAG_BLUR_BEHIND) {
        if (FLAG_BLUR_BEHIND) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return (T) this;
    }

    @SuppressWarnings("unused")
    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 1.5 gives 15.5, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }

    public final void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 在对话框显示之前弹出该回调给用户去设置自己的 ui
     */
    public abstract void setUiBeforeShow();

    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow");
        // Runs after onCreate has built the views, so subclasses can wire listeners to views made
        // in onCreateView.
        setUiBeforeShow();
        // -2 is WRAP_CONTENT; with a 1080 px wide screen and widthScale 0.8, w is 864.
        int w = widthScale == 0 ? -2 : (int) (dm.widthPixels * widthScale);


        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, which fills ll_top; with maxHeight 1800 and
        // heightScale 0.5, h is 900.
        int h = heightScale == 0 ? -2 : (heightScale == 1 ? -1 : (int) (maxHeight * heightScale));

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                w, h);
        ll_control_height.setLayoutParams(param);
        // The listener raises isShowAnim for as long as the animation plays, so touches and back
        // presses are dropped until it ends or is cancelled.
        if (showAnim != null) {
            showAnim.listener(new NewBaseAnimatorSet.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setShowAnimRunning(NewBaseDialog.this, true);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setShowAnimRunning(NewBaseDialog.this, false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    setShowAnimRunning(NewBaseDialog.this, false);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(ll_control_height);
        } else {
            NewBaseAnimatorSet.reset(ll_control_height);
        }

    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while either animation is running.
        if (!isDismissAnim && !isShowAnim) {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        // dm, ll_control_height and maxHeight are all set here, and onAttachedToWindow depends on
        // them, so onCreate must run first.
        dm = context.getResources().getDisplayMetrics();
        ll_top = new LinearLayout(context);
        ll_top.setGravity(Gravity.CENTER);
        ll_control_height = new LinearLayout(context);
        ll_control_height.setOrientation(LinearLayout.VERTICAL);
        // onCreateView is called once, here, and its view is the only child of ll_control_height.
        ll_control_height.addView(onCreateView());
        ll_top.addView(ll_control_height);
        maxHeight = dm.heightPixels - StatusBarUtils.getHeight(context);

        // The content spans the screen width and maxHeight, and ll_top centers the sized
        // ll_control_height within it.
        setContentView(ll_top, new ViewGroup.LayoutParams(
                dm.widthPixels, (int) maxHeight));
        // Goes through the override so the cancel field and the Dialog setting agree.
        setCanceledOnTouchOutside(cancel);
        ll_top.setOnClickListener(v -> onRootClick(v));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onLuBanStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Keeping the field in step lets onRootClick follow the same rule as touches outside the
        // dialog.
        this.cancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        // Any exception from super.show is only logged, so the caller gets no sign that the dialog
        // did not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
            Util.showLogError("TAG", "Dialog显示时异常");
        }
    }

    private NewBaseAnimatorSet showAnim;
    private NewBaseAnimatorSet dismissAnim;

    public T showAnim(NewBaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    public T dismissAnim(NewBaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");
        // With a dismiss animation, the real close waits until it ends or is cancelled;
        // superDismiss skips this override so the animation does not start again.
        if (dismissAnim != null) {
            dismissAnim.listener(new NewBaseAnimatorSet.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setDismissAnimRunning(NewBaseDialog.this, true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setDismissAnimRunning(NewBaseDialog.this, false);
                    superDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    setDismissAnimRunning(NewBaseDialog.this, false);
                    superDismiss();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(ll_control_height);
        } else {
            superDismiss();
        }
    }

    /**
     * Applies a window animation style resource before showing.
     */
    public void show(int animations) {
        getWindow().setWindowAnimations(animations);
        show();
    }

    /**
     * Calls Dialog.dismiss directly, with no animation.
     */
    public void superDismiss() {
        super.dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks the event as consumed, so no view gets touches while an animation
        // runs.
        if (isDismissAnim || isShowAnim) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Chainable setter; it must be called before the dialog is attached to take effect.
     */
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }
}
