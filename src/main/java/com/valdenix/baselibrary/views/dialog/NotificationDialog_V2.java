/*
 * A BaseDialog-based variant of the top notification banner, with the same title and content
 * layout, inside test and height tracking, but with no auto-dismiss timer. Title and content come
 * from the constructor or the chaining setters. The setters write straight into the views once the
 * binding exists; otherwise onCreate or onCreateView applies the stored strings when it builds
 * them.
 */
package com.valdenix.baselibrary.views.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.databinding.BaseDialogNotificationV2Binding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class NotificationDialog_V2 extends BaseDialog<NotificationDialog_V2> {

    private BaseDialogNotificationV2Binding mViewBinding;

    private NotificationClickListener notificationClickListener;
    private final Context mContext;
    private String title;
    private String content;

    public NotificationDialog_V2(@NonNull Context context, String title, String content) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    /**
     * Title and content stay null, so both views start hidden until the setters are called.
     */
    public NotificationDialog_V2(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Same meaning as in the first banner: 0 until the first layout, with 40 used as the bound in
     * the meantime.
     */
    private float mHeight;
    private float mStartY;

    public static void setDialogHeight(NotificationDialog_V2 dialog, float height) {
        dialog.mHeight = height;
    }

    /**
     * Same inside test as the first banner: 0 < y <= the recorded height, or 40 before any layout.
     */
    private boolean isOutOfBounds(@NonNull MotionEvent event) {
        final float y = event.getY();
        if (y > 0 && y <= (mHeight == 0? 40 : mHeight)) {
            return false;
        }
        return true;
    }

    private void setDialogSize() {
        mViewBinding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (view != null) {
                    // 记录弹窗高度
                    setDialogHeight(NotificationDialog_V2.this, view.getHeight());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup matches the first banner: top gravity, no cancel or outside-touch close,
        // and flags replaced by FLAG_NOT_FOCUSABLE.
        mViewBinding = BaseDialogNotificationV2Binding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        setDialogSize();
        getWindow().setGravity(Gravity.TOP);
        setCancelable(false);
        dismissAnim(null);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.NotificationTopDialogAnim);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置弹窗不获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //这句设置父控件填充
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //这句设置子控件高是适配
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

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

    @NonNull
    @Override
    public View onCreateView() {
        // Reuses an existing binding so that repeated calls keep one view tree, then reapplies the
        // stored strings with the same rule that empty hides the view.
        if(mViewBinding == null) {
            mViewBinding = BaseDialogNotificationV2Binding.inflate(LayoutInflater.from(mContext));
        }
        dismissAnim(null);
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

        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        dismissAnim(null);
    }

    /**
     * Unlike onCreateView, this always makes the view visible, even for an empty string; e.g.
     * setContent("") after creation leaves a blank visible line.
     */
    public NotificationDialog_V2 setContent(String content) {
        this.content = content;
        if(mViewBinding != null ) {
            mViewBinding.tvContent.setText(content);
            mViewBinding.tvContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public NotificationDialog_V2 setNotificationClickListener(NotificationClickListener notificationClickListener) {
        this.notificationClickListener = notificationClickListener;
        return this;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !isOutOfBounds(event)) {
            if (notificationClickListener != null) {
                notificationClickListener.onNotificationClick();
            }
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A String overload of Dialog.setTitle(CharSequence), not an override; it fills the banner's
     * own tvTitle rather than the window title, and also always makes the view visible.
     */
    public NotificationDialog_V2 setTitle(String title) {
        this.title = title;
        if(mViewBinding != null ) {
            mViewBinding.tvTitle.setText(title);
            mViewBinding.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public interface NotificationClickListener {
        void onNotificationClick();
    }
}
