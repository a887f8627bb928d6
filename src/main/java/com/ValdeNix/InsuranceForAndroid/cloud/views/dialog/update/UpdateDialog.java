/*
 * Shows an optional-update prompt with cancel and confirm buttons, reported through
 * IConfirmCancelClickListener as left and right clicks. The constructor stores the message and
 * listener, and onCreateView builds the binding and applies the message. setUiBeforeShow needs
 * that binding; it subscribes each button to its own throttled click stream. The buttons close
 * differently: cancel always dismisses, while confirm leaves closing to the listener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogUploadAppBinding;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class UpdateDialog extends BaseDialog<UpdateDialog> {

    private DialogUploadAppBinding mViewBinding;
    private final String updateMessage;
    private IConfirmCancelClickListener confirmCancelClickListener;

    public UpdateDialog(Context context, String updateMessage, IConfirmCancelClickListener confirmCancelClickListener) {
        super(context);
        this.updateMessage = updateMessage;
        this.confirmCancelClickListener = confirmCancelClickListener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // The back key and outside taps are disabled, so the cancel button is the dialog's own way
        // to close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogUploadAppBinding.inflate(LayoutInflater.from(mContext));
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(updateMessage)) {
            mViewBinding.tvMessage.setText(updateMessage);
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        RxView.clicks(mViewBinding.tvCancel)
                //限制一秒钟响应屏幕点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // Dismisses before the callback, so the dialog is already closing when
                        // btnLeftClick runs, and it closes even when no listener is set.
                        dismiss();
                        if (confirmCancelClickListener != null) {
                            confirmCancelClickListener.btnLeftClick();
                        }
                    }
                });

        // Throttled separately from cancel, so a cancel tap does not block a confirm tap within
        // the same second.
        RxView.clicks(mViewBinding.tvConfirm)
                //限制一秒钟响应屏幕点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // There is no dismiss here; the dialog stays up after btnRightClick unless
                        // the listener closes it.
                        if (confirmCancelClickListener != null) {
                            confirmCancelClickListener.btnRightClick();
                        }
                    }
                });
    }
}
