/*
 * Provides a common DialogFragment base: subclasses supply a layout id and fill the inflated view,
 * while this class sizes and positions the window. Chainable setters store size, margin, dim,
 * gravity, animation and cancel options in fields that take effect only when onStart calls
 * initParams, so they must be set before the dialog starts. onCreate fixes the title-less style
 * and asks the subclass for its layout. onCreateView inflates it and passes a DViewHolder to
 * convertView, and onStart applies the window attributes and an optional Effectstype animation.
 * show adds the fragment in a transaction, and several lifecycle hooks forward events to the
 * analytics tracking helper.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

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

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.dialog.base.Effectstype;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.effects.BaseEffects;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 功能描述：基类Dialog，所有Dialog都继承该类，以达到所有 Dialog样式统一
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Dialog宽高(dp)，为0时宽度取屏幕宽度减去两侧间距，高度自适应
     */
    public int width;
    /**
     * Same rule as width: 0 gives WRAP_CONTENT, any other value goes through Util.dp2px to set a
     * fixed pixel height.
     */
    public int height;
    /**
     * Copied into the window's dimAmount on every start; ShareCustomDialog presets it to 0.4
     * through setDimAmout.
     */
    public float dimAmount = 0.5f;
    /**
     * BaseEffects动画时长，-1表示使用默认时长
     */
    public static int duration = -1;
    /**
     * 设置屏幕外间距
     */
    public int margin = 0;
    /**
     * 本身的布局id
     */
    @LayoutRes
    protected int mLayoutResId;
    /**
     * 设置进入退出动画(设置该属性将会带有位置上的默认动画)
     */
    public int animStyle = 0;
    /**
     * 设置点击外部是否可取消
     */
    public boolean outCancel = true;
    /**
     * App 上下文
     */
    protected Context mContext;
    /**
     * When true, initParams replaces the centered gravity with Gravity.BOTTOM; no other layout
     * changes follow from it.
     */
    public boolean showBottom;
    /**
     * Optional entrance animation; null skips applyEffect entirely.
     */
    public Effectstype effect;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for initParams, which reads the screen width from it, and for subclasses, so it is
        // null until the fragment is attached.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is built, and mLayoutResId must be filled before
        // onCreateView inflates it, so both steps happen here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.lightDialog);
        mLayoutResId = setUpLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, and convertView runs before the view is
        // returned, so subclasses bind text and listeners before the view is shown.
        View inflate = inflater.inflate(mLayoutResId, container, false);
        // 在这里可直接设置一些控件显示的文字样式
        convertView(DViewHolder.create(inflate), this);
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The host activity gets the dismiss callback only when it implements OnDismissListener;
        // other hosts get nothing.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * 根据dialog构造方法，和外部设置，改变dialog的宽高等属性
     */

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, when the dialog window exists, so values changed through the
        // setters also apply when the dialog starts again.
        initParams();
    }

    /**
     * 设置改变dialog宽高等情况
     */
    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = Gravity.CENTER;
            // Gravity defaults to center, and bottom is the only other placement.
            if (showBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            // Width 0 fills the screen minus the margin on both sides. For example, margin 10
            // gives the screen width minus 2 × dp2px(10). A nonzero width such as 300 is converted
            // with Util.dp2px, and the margin is then ignored.
            if (width == 0) {
                params.width = Util.getScreenWidth(mContext) - 2 * Util.dp2px(getContext(), margin);
            } else {
                params.width = Util.dp2px(getContext(), width);
            }
            if (height == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = Util.dp2px(getContext(), height);
            }
            // animStyle 0 leaves the window's animations as the style set them.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(params);
            // Runs after setAttributes so the animator gets the final pixel width. When height is
            // 0 it receives the WRAP_CONTENT constant instead of a pixel height.
            if (effect != null) {
                applyEffect(effect, getView(), params.width, params.height);
            }
        }
        // Cancelability is set again from outCancel on every start.
        setCancelable(outCancel);
    }

    /**
     * 执行BaseEffect动画
     */
    private void applyEffect(Effectstype type, View view, int width, int height) {
        BaseEffects animator = type.getAnimator();
        animator.setmWidth(width);
        animator.setmHeight(height);
        // -1 keeps the animator's own duration. Any other value is used as its absolute value, so
        // -300 becomes 300.
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(view);
    }

    /**
     * 此方法暴露给外部使用{@link DViewHolder} 控件
     */
    public abstract void convertView(DViewHolder holder, BaseDialog dialog);

    /**
     * 获取该类需要加载的布局id
     */
    public abstract int setUpLayoutId();

    /**
     * 设置Dialog宽高
     */
    public BaseDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * 设置外部阴影透明度
     */
    public BaseDialog setDimAmout(@FloatRange(from = 0, to = 1) float dim) {
        this.dimAmount = dim;
        return this;
    }

    /**
     * 设置动画方向默认居中
     */
    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * 设置屏幕外其他间距
     */
    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 设置动画
     */
    public BaseDialog setAnimStyle(@StyleRes int styleId) {
        this.animStyle = styleId;
        return this;
    }

    /**
     * 设置屏幕外是否可取消
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }


    /**
     * 主要的变量都已设置完，开始布局渲染Dialog
     */
    public void show(FragmentManager fragmentManager) {
        try {
            //如果外部进行了多次 dismiss ，需要手动设置一下状态
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            // Clears the private dismissed flag and marks the fragment as shown by itself, so the
            // same instance can be added again after an earlier dismiss. If a field is not found,
            // the exception is printed and the transaction still runs.
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The current time in milliseconds is the tag, so each show gets a new tag.
        // commitAllowingStateLoss lets the add commit even after the activity's state was saved.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(BaseDialog.this, String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
    }

    public BaseDialog withEffect(Effectstype type) {
        this.effect = type;
        return this;
    }

    public BaseDialog withDuration(int duration) {
        // Writes the static field, so the value applies to every BaseDialog that plays an effect
        // afterwards, not just this one.
        BaseDialog.duration = duration;
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of these overrides calls the superclass first and then reports the event to the
        // analytics helper.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
