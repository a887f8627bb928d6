/*
 * A loading dialog built on BaseDialog that shows a line of text and an image spinning endlessly.
 * onCreateView delegates to init, which sets the window to wrap its content, writes the starting
 * text and starts the rotation. setMessage updates the text later, and only once that binding
 * exists.
 */
package com.valdenix.baselibrary.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.databinding.LayoutLoadDialogBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class BaseProgressDialog extends BaseDialog<BaseProgressDialog> {

    private LayoutLoadDialogBinding mViewBinding;

    public BaseProgressDialog(Context context) {
        super(context);
    }

    /**
     * The context parameter is unused; getContext() supplies the inflater.
     */
    private View init(Context context) {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mViewBinding = LayoutLoadDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(R.layout.layout_load_dialog);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        mViewBinding.baseProgressTxt.setText("正在压缩:0%");

        //增加动画效果
        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        // Pivot type 1 with 0.5F centres the rotation on the image. Each turn takes 600 ms and
        // repeats forever (-1), and the linear interpolator keeps the speed constant.
        animation.setDuration(600L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        mViewBinding.loadingImg.startAnimation(animation);

        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {

    }

    @NonNull
    @Override
    public View onCreateView() {
        return init(getContext());
    }

    /**
     * Calls made before onCreateView has run are dropped, not queued, so an early message never
     * appears.
     */
    public void setMessage(String msg) {
        // 视图尚未创建时直接返回，避免空指针
        if(mViewBinding == null) {
            return;
        }
        mViewBinding.baseProgressTxt.setText(msg);
    }

}
