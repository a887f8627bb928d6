/*
 * Builds a non-cancellable two-button confirmation dialog whose texts are supplied through chained
 * setters. The setters only store strings, and onCreateView copies each non-empty one into the
 * inflated layout, so they must be called before the view is created. setUiBeforeShow makes both
 * buttons dismiss, with OK first notifying the listener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogAddValdenixAlertBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class AddValdeNixAlertDialog extends BaseDialog<AddValdeNixAlertDialog>{

    private String textTitle;
    private String textMessage;
    private String textNo;
    private String textOk;

    private AddValdeNixClickListener addValdeNixClickListener;
    private DialogAddValdenixAlertBinding mViewBinding;

    public AddValdeNixAlertDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogAddValdenixAlertBinding.inflate(LayoutInflater.from(mContext));
        // An empty or null text leaves the layout's own text in place.
        if(!TextUtils.isEmpty(textTitle)) mViewBinding.textViewTitle.setText(textTitle);
        // The message view is shown only when a message was supplied. Otherwise it keeps the
        // visibility the layout gives it.
        if(!TextUtils.isEmpty(textMessage)) {
            mViewBinding.textViewMessage.setText(textMessage);
            mViewBinding.textViewMessage.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(textNo)) mViewBinding.buttonNO.setText(textNo);
        if(!TextUtils.isEmpty(textOk)) mViewBinding.buttonOK.setText(textOk);
        return mViewBinding.getRoot();
    }

    /**
     * Returns this so calls can chain. A null listener is allowed and simply skips the callback.
     */
    public AddValdeNixAlertDialog setClickListener(AddValdeNixClickListener addValdeNixClickListener) {
        this.addValdeNixClickListener = addValdeNixClickListener;
        return this;
    }

    public AddValdeNixAlertDialog setTextBtnNo(String textBtnNo) {
        this.textNo = textBtnNo;
        return this;
    }

    public AddValdeNixAlertDialog setTextBtnOk(String textBtnOk) {
        this.textOk = textBtnOk;
        return this;
    }

    public AddValdeNixAlertDialog setTextViewMessage(String textMessage) {
        this.textMessage = textMessage;
        return this;
    }

    public AddValdeNixAlertDialog setTextViewTitle(String textTitle) {
        this.textTitle = textTitle;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // The cancel button only dismisses, and no callback reaches the listener for it.
        mViewBinding.buttonNO.setOnClickListener(view -> {dismiss();});
        mViewBinding.buttonOK.setOnClickListener(view -> {
            if(addValdeNixClickListener != null) addValdeNixClickListener.addValdeNixClick();
            dismiss();
        });
    }

    /**
     * This single callback is invoked on OK before the dialog dismisses.
     */
    public interface AddValdeNixClickListener {
        void addValdeNixClick();
    }

}
