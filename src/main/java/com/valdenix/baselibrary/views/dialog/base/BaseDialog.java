/*
 * Base of the library's and the app's custom dialogs. The subclass builds its content in
 * onCreateView (called once from onCreate) and wires it in setUiBeforeShow (called when the window
 * is attached, just before it shows). The window has no title, a transparent background, full
 * width and the gravity of the subclass (centre here). An optional show animation plays on the
 * content when attached, an optional dismiss animation before the real dismiss. Chainable setters
 * return the subclass type T. isCancelable/isCanceledOnTouchOutside read back what was set.
 */
package com.valdenix.baselibrary.views.dialog.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.appcompat.app.AppCompatDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;


public abstract class BaseDialog<T extends BaseDialog<T>> extends AppCompatDialog {
    protected Context mContext;
    private View contentView;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dismissAnimRunning;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The dialog's content; called once, from onCreate. */
    public abstract View onCreateView();

    /** Wires the content's views; called each time the window is attached, before it shows. */
    public abstract void setUiBeforeShow();

    /** Window gravity of the content; subclasses place it at the bottom, top... */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = onCreateView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforeShow();
        if (showAnim != null && contentView != null) {
            showAnim.playOn(contentView, null);
        }
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    public void dismiss() {
        if (dismissAnim != null && contentView != null && isShowing()) {
            if (dismissAnimRunning) {
                return;
            }
            dismissAnimRunning = true;
            dismissAnim.playOn(contentView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissAnimRunning = false;
                    superDismiss();
                }
            });
        } else {
            superDismiss();
        }
    }

    private void superDismiss() {
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }
}
