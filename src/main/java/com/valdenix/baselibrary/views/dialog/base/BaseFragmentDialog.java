/*
 * DialogFragment base of the library's sheet dialogs: the subclass gives a layout id and fills the
 * inflated view through convertView. Chainable setters keep the dim amount, side margin (dp),
 * bottom placement, window animation and whether a touch outside cancels; onStart applies them to
 * the window (full width less the margins, wrap-content height, transparent background).
 */
package com.valdenix.baselibrary.views.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valdenix.baselibrary.utils.ScreenUtils;

public abstract class BaseFragmentDialog extends DialogFragment {
    protected Context mContext;
    private float dimAmount = 0.5f;
    private int margin;
    private boolean showBottom;
    private boolean outCancel = true;
    @StyleRes
    private int animStyle;

    @LayoutRes
    public abstract int setUpLayoutId();

    public abstract void convertView(DViewHolder holder, BaseFragmentDialog dialog);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setUpLayoutId(), container, false);
        convertView(new DViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
            params.width = ScreenUtils.getScreenWidth(requireContext()) - 2 * ScreenUtils.dip2px(requireContext(), margin);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(params);
        }
        setCancelable(outCancel);
    }

    public BaseFragmentDialog setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseFragmentDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseFragmentDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseFragmentDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseFragmentDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** Adds the dialog to the fragment manager (allowing state loss, like the app's own dialogs). */
    public void show(FragmentManager manager) {
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
