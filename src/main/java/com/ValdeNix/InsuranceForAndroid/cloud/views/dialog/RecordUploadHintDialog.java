/*
 * Centred, scale-animated hint about uploading recordings. Its left button only dismisses, and its
 * right button closes the dialog and then forwards the click to the listener from
 * setBtnClickListener. The binding is assigned in onCreateView and used by setUiBeforeShow, so
 * that order is required.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogRecordHintBinding;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.CenterBaseDialog;
import com.valdenix.baselibrary.views.dialog.base.DialogScaleXYSet;

/**
 * 上传录音提示
 */
public class RecordUploadHintDialog extends CenterBaseDialog<RecordUploadHintDialog> {

    private DialogRecordHintBinding mViewBinding;

    public View.OnClickListener onClickCheckListener;

    public RecordUploadHintDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View onCreateView() {
        showAnim(new DialogScaleXYSet());
        setCancelable(true);
        // The back key cancels the dialog; outside touches do not.
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogRecordHintBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();

    }

    /**
     * Passing null is allowed, and the right button then only closes the dialog. The field is read
     * at click time, so it may be set after showing.
     */
    public RecordUploadHintDialog setBtnClickListener(View.OnClickListener onClickCheck) {
        this.onClickCheckListener = onClickCheck;
        return this;
    }

    @Override
    public void setUiBeforeShow() {

        mViewBinding.buttonLeft.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                // The left button never calls the listener.
                RecordUploadHintDialog.this.dismiss();
            }
        });

        mViewBinding.buttonRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                RecordUploadHintDialog.this.dismiss();
                if (RecordUploadHintDialog.this.onClickCheckListener != null) {
                    RecordUploadHintDialog.this.onClickCheckListener.onClick(view);
                }
            }
        });

    }

}
