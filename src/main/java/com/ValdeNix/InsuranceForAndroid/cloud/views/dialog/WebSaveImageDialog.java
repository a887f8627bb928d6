/*
 * Bottom sheet offering to save an image. The caller supplies the save action with
 * setOnSaveClickListener, setUiBeforeShow attaches it, and cancel just dismisses.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogWebSaveImageBinding;
import com.valdenix.baselibrary.views.dialog.base.BottomBaseDialog;

/**
 * 保存图片Dialog
 */
public class WebSaveImageDialog extends BottomBaseDialog<WebSaveImageDialog> {

    private DialogWebSaveImageBinding mViewBinding;

    public View.OnClickListener onClickSaveListener;

    public WebSaveImageDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        mViewBinding = DialogWebSaveImageBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    public void setOnSaveClickListener(View.OnClickListener onClickSave) {
        this.onClickSaveListener = onClickSave;
    }

    @Override
    public void setUiBeforeShow() {
        // The listener is read once here, so it must be set before this runs. The save button does
        // not dismiss the sheet; that is left to the supplied listener or to cancel.
        mViewBinding.buttonDialogSaveImage.setOnClickListener(onClickSaveListener);
        mViewBinding.buttonDialogCancel.setOnClickListener(view -> dismiss());
    }
}
