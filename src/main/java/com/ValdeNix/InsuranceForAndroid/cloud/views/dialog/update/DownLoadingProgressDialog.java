/*
 * Shows a non-cancellable download-progress dialog whose bar, percentage, size and title the
 * caller pushes in while the download runs. onCreateView creates the binding, titles it with the
 * app name plus a downloading suffix and fixes the bar maximum at 100. The setters and
 * setUiBeforeShow all dereference that binding, so calling them before onCreateView throws a
 * NullPointerException. The status button is forwarded to the constructor's listener and never
 * closes the dialog itself.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.update;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogUploadProgressBinding;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class DownLoadingProgressDialog extends BaseDialog<DownLoadingProgressDialog> {
    private DialogUploadProgressBinding mViewBinding;
    private View.OnClickListener changeStatusClickListener;

    public DownLoadingProgressDialog(Context context, View.OnClickListener changeStatusClickListener) {
        super(context);
        this.changeStatusClickListener = changeStatusClickListener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogUploadProgressBinding.inflate(LayoutInflater.from(mContext));
        mViewBinding.downLoadTitle.setText(ApkInfoToolUtil.getApkName(mContext).concat(mContext.getString(R.string.app_downloading)));
        // With a maximum of 100, the progress value passed in reads directly as a percent.
        mViewBinding.progressBar.setMax(100);
        return mViewBinding.getRoot();
    }


    /**
     * Expects 0 to 100: setProgress(42) shows "42%" and fills 42 of the bar's 100 steps.
     */
    public void setProgress(int progress) {
        mViewBinding.tvProgress.setText(progress + "%");
        mViewBinding.progressBar.setProgress(progress);
    }

    public void setStatusText(String status) {
        mViewBinding.tvChangeStatus.setText(status);
    }

    public void setTitleText(String title) {
        mViewBinding.downLoadTitle.setText(title);
    }

    /**
     * Appends "M" verbatim, so the caller passes a figure already in megabytes; for example "12.5"
     * shows as "12.5M".
     */
    public void setTotalSize(String totalSize) {
        mViewBinding.tvApkSize.setText(totalSize + "M");
    }

    @Override
    public void setUiBeforeShow() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so rapid taps reach the listener once. The listener receives tvChangeStatus as its view.
        RxView.clicks(mViewBinding.tvChangeStatus)
                //限制一秒钟响应屏幕点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        if (changeStatusClickListener != null) {
                            changeStatusClickListener.onClick(mViewBinding.tvChangeStatus);
                        }
                    }
                });
    }
}
