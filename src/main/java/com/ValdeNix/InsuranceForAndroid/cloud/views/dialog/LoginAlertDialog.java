/*
 * Builds a login prompt whose title, message and button labels are gathered by chained setters,
 * then applied when onCreateView inflates the binding. setUiBeforeShow wires the buttons on that
 * same binding, so it needs onCreateView to have run first. The confirm button hands control to a
 * GoLoginClickListener before closing, and the other button only closes.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogLoginAlertBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

/**
 * 需要跳转登录弹框
 */
public class LoginAlertDialog extends BaseDialog<LoginAlertDialog> {
    private DialogLoginAlertBinding mViewBinding;
    private GoLoginClickListener loginClickListener;

    private String textTitle;

    private String textMessage;

    private String textNo;

    private String textOk;

    public LoginAlertDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Cancelling is switched off, so the two buttons are the user's only way to close the
        // prompt.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        mViewBinding = DialogLoginAlertBinding.inflate(LayoutInflater.from(mContext));

        // Each label is read only here, so the setters must be called before the view is built; a
        // null or empty value keeps the layout's own text.
        if (!TextUtils.isEmpty(textTitle)) {
            mViewBinding.textViewTitle.setText(textTitle);
        }

        if (!TextUtils.isEmpty(textMessage)) {
            mViewBinding.textViewMessage.setText(textMessage);
            // Visibility is only ever raised here: with no message, the view keeps whatever
            // visibility the layout gives it.
            mViewBinding.textViewMessage.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(textNo)) {
            mViewBinding.buttonNO.setText(textNo);
        }

        if (!TextUtils.isEmpty(textOk)) {
            mViewBinding.buttonOK.setText(textOk);
        }

        return mViewBinding.getRoot();
    }

    public LoginAlertDialog setClickListener(GoLoginClickListener clickListener) {
        this.loginClickListener = clickListener;
        return this;
    }

    public LoginAlertDialog setTextViewTitle(String title) {
        this.textTitle = title;
        return this;
    }


    public LoginAlertDialog setTextViewMessage(String message) {
        this.textMessage = message;
        return this;
    }

    public LoginAlertDialog setTextBtnNo(String btnNo) {
        this.textNo = btnNo;
        return this;
    }

    public LoginAlertDialog setTextBtnOk(String btnOk) {
        this.textOk = btnOk;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        mViewBinding.buttonNO.setOnClickListener(view -> {
            dismiss();
        });

        mViewBinding.buttonOK.setOnClickListener(view -> {
            if (loginClickListener != null) {
                loginClickListener.goLogin();
            }
            dismiss();
        });
    }

    public interface GoLoginClickListener {
        void goLogin();
    }
}
