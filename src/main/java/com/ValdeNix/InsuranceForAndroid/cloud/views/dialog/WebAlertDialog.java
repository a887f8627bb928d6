/*
 * Single-button message box. The text comes in through the constructor and is copied into the view
 * when onCreateView inflates the layout. The OK button, wired in setUiBeforeShow, simply closes
 * it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogWebAlertBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

/**
 * 通用提示框
 */
public class WebAlertDialog extends BaseDialog<WebAlertDialog> {

    private DialogWebAlertBinding mViewBinding;

    private String textMessage;

    public WebAlertDialog(Context context, String message) {
        super(context);
        this.textMessage = message;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Both the back key and outside touches close it, so the OK button is not the only exit.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        mViewBinding = DialogWebAlertBinding.inflate(LayoutInflater.from(mContext));


        // A null or empty message leaves the layout's default text.
        if (!TextUtils.isEmpty(textMessage)) {
            mViewBinding.textViewMessage.setText(textMessage);
        }


        return mViewBinding.getRoot();
    }


    @Override
    public void setUiBeforeShow() {
        mViewBinding.buttonOK.setOnClickListener(view -> {
            dismiss();
        });

    }
}
