/*
 * A top-anchored, non-focusable notification banner that shows an optional title and content and
 * closes itself. onCreate attaches a layout listener that records the banner height, and
 * onTouchEvent uses it to tell touches inside the banner from those outside. Inside, a short tap
 * calls the click listener and dismisses, while a vertical move of at least DRAGGING_THRESHOLD
 * dismisses without the callback. A main-thread timer dismisses it 3 seconds after show, and
 * dismiss leaves it open when the owning Activity is finishing or destroyed.
 */
package com.valdenix.baselibrary.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.databinding.BaseDialogNotificationBinding;

public class NotificationDialog extends AppCompatDialog {

    private BaseDialogNotificationBinding mViewBinding;

    private NotificationClickListener notificationClickListener;
    private Context mContext;
    private String title;
    private String content;

    public NotificationDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.NotificationTopDialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    /**
     * Last laid-out height of the content root; it stays 0 until the first layout, and until then
     * isOutOfBounds uses 40.
     */
    private float mHeight;
    /**
     * Y of an ACTION_DOWN inside the banner; 0 means no tracked press, and every ACTION_UP resets
     * it.
     */
    private float mStartY;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void setDialogHeight(NotificationDialog dialog, float height) {
        dialog.mHeight = height;
    }

    /**
     * Inside means 0 < y <= height. E.g. with mHeight 120, y=60 is inside, while y=0 and y=130 are
     * outside.
     */
    private boolean isOutOfBounds(@NonNull MotionEvent event) {
        final float y = event.getY();
        if (y > 0 && y <= (mHeight == 0? 40 : mHeight)) {
            return false;
        }
        return true;
    }

    /**
     * The listener fires on every later layout too, so the hit area follows content changes.
     */
    private void setDialogSize() {
        mViewBinding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (view != null) {
                    // 记录弹窗高度，用于判断触摸是否在弹窗内
                    setDialogHeight(NotificationDialog.this, view.getHeight());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        if(isShowing()) {
            // Throws ClassCastException if getContext() is not a ContextWrapper. The base context
            // is checked so that a banner whose Activity is finishing or destroyed is left alone.
            Context context = ((ContextWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = BaseDialogNotificationBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        setDialogSize();
        // Cancel and outside touch are disabled, so only the timer, a tap, a drag or detaching
        // closes the banner.
        getWindow().setGravity(Gravity.TOP);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.NotificationTopDialogAnim);
        // Assigning flags replaces any flags already set, leaving FLAG_NOT_FOCUSABLE alone.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置弹窗不获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //这句设置父控件填充
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //这句设置子控件高是适配
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // A null or empty title or content hides its view, so the banner collapses to whichever
        // text is present.
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.tvTitle.setText(title);
            mViewBinding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.tvContent.setText(content);
            mViewBinding.tvContent.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvContent.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // dismiss checks isShowing, so this is a no-op when the banner has already closed.
        dismiss();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Touches outside the banner go to the default Dialog handling and skip the tap and drag
        // tracking, except a release that ends a press tracked inside the banner.
        if (isOutOfBounds(event) && !(event.getAction() == MotionEvent.ACTION_UP && mStartY > 0)) {
            super.onTouchEvent(event);
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Requires a tracked DOWN; an UP without one only resets state. E.g. DOWN at y=50
                // and UP at y=30 differ by 20 >= 15, so the banner closes without the callback; UP
                // at y=45 differs by 5, so the listener runs and then the banner closes.
                if (mStartY > 0) {
                    //判断按下抬起的差值 ，要不然会和点击事件冲突
                    float y = event.getY();
                    if (Math.abs(mStartY - y) >= DRAGGING_THRESHOLD) {
                    } else {
                        if (notificationClickListener != null) {
                            notificationClickListener.onNotificationClick();
                        }
                    }
                    dismiss();
                }
                mStartY = 0;
                break;
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
        //3秒钟后检测dialog是否正常显示，没有消失将自动隐藏dialog
        final Handler handler = mHandler;
        handler.removeCallbacksAndMessages(null);
        // Posted on the main looper. The isShowing check covers a banner already closed by touch,
        // and dismiss still refuses while the Activity is finishing.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(isShowing()) {
                    //将自动隐藏dialog
                    dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Returns this for chaining; the listener is read only when a touch ends, so it can be set
     * before or after show.
     */
    public NotificationDialog setNotificationClickListener(NotificationClickListener notificationClickListener) {
        this.notificationClickListener = notificationClickListener;
        return this;
    }

    //按下与抬起的纵向距离阈值，超过视为拖动
    private final static int DRAGGING_THRESHOLD = 15;

    public interface NotificationClickListener {
        void onNotificationClick();
    }
}
