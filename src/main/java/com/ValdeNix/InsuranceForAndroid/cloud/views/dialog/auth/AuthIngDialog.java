/*
 * Shows a non-cancellable two-button dialog and reports the pressed button through
 * AuthIngClickListener. The binding is created in onCreateView and the handlers are attached in
 * setUiBeforeShow. Each button calls its listener method, skipped when no listener is set, and
 * then dismisses.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogAuthIngBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class AuthIngDialog extends BaseDialog<AuthIngDialog> {

    private AuthIngClickListener authIngClickListener;
    private DialogAuthIngBinding mViewBinding;

    public AuthIngDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogAuthIngBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    /**
     * Returns this for chaining. The listener is read at click time, so it can be set after the
     * dialog is shown.
     */
    public AuthIngDialog setClickListener(AuthIngClickListener authIngClickListener) {
        this.authIngClickListener = authIngClickListener;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        mViewBinding.buttonSetting.setOnClickListener(view -> {
            if(authIngClickListener != null) authIngClickListener.btnSettingClick();
            dismiss();
        });
        mViewBinding.buttonNO.setOnClickListener(view -> {
            if(authIngClickListener != null) authIngClickListener.btnCancelClick();
            dismiss();
        });
    }

    /**
     * Each method matches one button, and both are followed by dismissal.
     */
    public interface AuthIngClickListener {
        void btnSettingClick();
        void btnCancelClick();
    }

}
