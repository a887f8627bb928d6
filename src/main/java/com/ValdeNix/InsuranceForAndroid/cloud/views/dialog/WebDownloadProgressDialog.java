/*
 * Progress box that the caller updates through setProgress, setProgressDesc and setProgressTitle.
 * No buttons are wired and cancelling is off, so it stays up until code dismisses it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogDownloadProgressBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

/**
* 通用下载进度框
 */
public class WebDownloadProgressDialog extends BaseDialog<WebDownloadProgressDialog> {

    private DialogDownloadProgressBinding mViewBinding;

    public WebDownloadProgressDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        mViewBinding = DialogDownloadProgressBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    /**
     * These setters write straight to the binding, which exists only after onCreateView; calling
     * them earlier throws NullPointerException.
     */
    public void setProgress(int progress) {
        // The value is passed through unchanged, and its range is whatever recordProgress accepts.
        mViewBinding.recordProgress.setProgress(progress);
    }

    public void setProgressDesc(String desc) {
        mViewBinding.tvProgressDesc.setText(desc);
    }

    public void setProgressTitle(String text) {
        mViewBinding.tvProgressTitle.setText(text);
    }

    @Override
    public void setUiBeforeShow() {
    }
}
