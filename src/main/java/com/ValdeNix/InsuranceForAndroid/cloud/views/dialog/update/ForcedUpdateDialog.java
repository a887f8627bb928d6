/*
 * Shows a forced-update prompt with a single confirm button that the user cannot dismiss. The
 * constructor takes the message, and onCreateView applies it. setUiBeforeShow needs the binding
 * created first; it then forwards throttled confirm taps to the download listener. The click
 * handler never calls dismiss and cancelling is disabled, so the dialog stays on screen until the
 * caller closes it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogUploadForcedAppBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ForcedUpdateDialog extends BaseDialog<ForcedUpdateDialog> {

    private DialogUploadForcedAppBinding mViewBinding;
    private final String updateMessage;
    private View.OnClickListener downLoadClickListener;


    public ForcedUpdateDialog(Context context, String updateMessage, View.OnClickListener downLoadClickListener) {
        super(context);
        this.updateMessage = updateMessage;
        this.downLoadClickListener = downLoadClickListener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogUploadForcedAppBinding.inflate(LayoutInflater.from(mContext));
        // TextUtils.isEmpty treats null and an empty string alike, so either one keeps the
        // layout's default message text.
        if (!TextUtils.isEmpty(updateMessage)) {
            mViewBinding.tvMessage.setText(updateMessage);
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        // Only the first tap in each one-second window reaches the listener, which receives
        // tvConfirm as its view.
        RxView.clicks(mViewBinding.tvConfirm)
                //限制一秒钟响应屏幕点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        if (downLoadClickListener != null) {
                            downLoadClickListener.onClick(mViewBinding.tvConfirm);
                        }
                    }
                });

    }
}
