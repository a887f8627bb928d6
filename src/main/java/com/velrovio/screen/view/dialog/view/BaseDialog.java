/*
 * Provides a DialogFragment base: subclasses supply a layout id and bind their views in
 * convertView. The configuration setters return this for chaining and only store values, which
 * take effect in onStart, where initParams sizes, positions and dims the window, applies the
 * cancel flag and may run an entrance effect. The lifecycle order is onAttach (context), onCreate
 * (style and layout id), onCreateView (inflate and convertView), then onStart (window parameters).
 * show adds the fragment through a transaction rather than DialogFragment.show, and several
 * lifecycle hooks report to the Sensors Data fragment tracker.
 */
package com.velrovio.screen.view.dialog.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.view.dialog.base.Effectstype;
import com.velrovio.screen.view.dialog.zoomenter.effects.BaseEffects;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.Objects;

public abstract class BaseDialog extends DialogFragment {
    /**
     * The dim defaults to 0.5, and setDimAmout expects a value from 0 to 1.
     */
    private float mDimAmount=0.5F;
    private int mMargin = 0;
    /**
     * Width and height are in dp; 0 means full screen width minus the margins, and wrap-content
     * height, respectively.
     */
    private int mWidth;
    private int mHeight;
    @LayoutRes
    protected int mLayoutResId;
    protected Context mContext;
    private int mAnimStyle = 0;
    private boolean mShowBottomEnable;
    private boolean mOutCancel = true;


    /**
     * A duration set through withDuration applies to this dialog only; -1 keeps the effect's own
     * duration.
     */
    private int mDuration = -1;
    private Effectstype type;

    public BaseDialog() {

    }


    public abstract int setUpLayoutId();

    public abstract void convertView(DViewHolder holder, BaseDialog dialog);


    /**
     * 初始化参数
     */
    private void initParams() {
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.dimAmount = mDimAmount;
            params.gravity = Gravity.CENTER;
            if (mShowBottomEnable) {
                params.gravity = Gravity.BOTTOM;
            }

            // For example, a 1080 px screen with a margin that converts to 40 px gives a width of
            // 1080 - 80 = 1000 px.
            if (mWidth == 0) {
                params.width = ScreenUtils.getScreenWidth(mContext) - 2 * ScreenUtils.dip2px(Objects.requireNonNull(getContext()), mMargin);
            } else {
                params.width = ScreenUtils.dip2px(Objects.requireNonNull(getContext()), mWidth);
            }

            if (mHeight == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = ScreenUtils.dip2px(getContext(), mHeight);
            }

            // A value of 0 keeps the theme's window animation.
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            window.setAttributes(params);
            // The effect receives the final pixel size; for a wrap-content height that is the
            // WRAP_CONTENT constant, not a measured value.
            if (type != null) {
                start(type, getView(), params.width, params.height);
            }
        }
        // Applied on every start, so it overrides any earlier setCancelable call made by a
        // subclass.
        setCancelable(mOutCancel);
    }

    private void start(Effectstype type, View view, int width, int height) {
        BaseEffects animator = type.getAnimator();
        animator.setmWidth(width);
        animator.setmHeight(height);
        if (mDuration != -1) {
            // abs turns a negative duration into a positive one.
            animator.setDuration(Math.abs(mDuration));
        }
        animator.start(view);
    }


    public BaseDialog setSize(int mWidth, int mHeight) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        return this;
    }

    public BaseDialog setMargin(int margin) {
        this.mMargin = margin;
        return this;
    }

    public BaseDialog setDimAmout(@FloatRange(from = 0.0, to = 1.0) float dimAmout) {
        this.mDimAmount = dimAmout;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        mShowBottomEnable = showBottom;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(@StyleRes int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe fields through reflection, so the
     * fragment counts as shown by this call. If either field is missing, the error is printed and
     * showing continues.
     */
    public BaseDialog show(FragmentManager mgr) {
        try {
            Class<DialogFragment> dialog = DialogFragment.class;
            Field field = dialog.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Class<DialogFragment> dialog = DialogFragment.class;
            Field field = dialog.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // isAdded prevents adding the fragment twice, and the timestamp gives each show a distinct
        // tag. commitAllowingStateLoss lets the commit go through even after state is saved, but
        // the dialog may then not be restored.
        if (!isAdded()) {
            FragmentTransaction ft = mgr.beginTransaction();
            ft.add(this, String.valueOf(System.currentTimeMillis()));
            ft.commitAllowingStateLoss();
        }
        return this;
    }

    public BaseDialog withDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public BaseDialog withEffect(Effectstype type) {
        this.type = type;
        return this;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created; the layout id is cached for
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.lightDialog);
        mLayoutResId = setUpLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutResId, container, false);
        convertView(DViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Forwards the dismissal to the host activity when it implements OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }

    /**
     * The overrides from here down only add Sensors Data fragment tracking after the framework
     * call.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
