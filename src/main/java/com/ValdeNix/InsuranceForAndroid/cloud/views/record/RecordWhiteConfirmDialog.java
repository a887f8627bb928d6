/*
 * Builds a confirmation dialog with an optional title, a message and two buttons, configured
 * through chained setters that only store values. onCreateView reads those values once to fill the
 * inflated binding, so the setters must be called before the view is created. setUiBeforeShow
 * attaches the button handlers and depends on the binding that onCreateView creates. Cancel always
 * notifies the listener and closes the dialog. OK notifies the listener but closes the dialog only
 * while isAutoDismiss is true, so a caller can keep it open after OK.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogRecordWhiteConfirmBinding;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class RecordWhiteConfirmDialog extends BaseDialog<RecordWhiteConfirmDialog> {
    private String leftBtnText;
    private String rightBtnText;
    private String titleStr;
    private String message;
    private BtnClickListener btnClickListener;
    /**
     * When true, onCreateView hides the left button and the vertical divider; only
     * setRightAndHintLeft sets it.
     */
    private boolean hintLeft;
    /**
     * Defaults to true and affects only the OK button; the cancel handler dismisses regardless.
     */
    private boolean isAutoDismiss = true;
    private DialogRecordWhiteConfirmBinding mViewBinding;

    public RecordWhiteConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Neither back nor an outside tap closes the dialog; within this class it is closed only
        // from the button handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogRecordWhiteConfirmBinding.inflate(LayoutInflater.from(mContext));
        if (!TextUtils.isEmpty(titleStr)) {
            mViewBinding.textViewTitle.setText(titleStr);
        } else {
            mViewBinding.textViewTitle.setVisibility(View.GONE);
        }
        // An empty message leaves whatever text the layout already holds, unlike an empty title,
        // which hides its view.
        if (!TextUtils.isEmpty(message)) {
            mViewBinding.textViewMessage.setText(message);
        }

        // Empty button labels likewise keep the layout's own texts.
        if (!TextUtils.isEmpty(leftBtnText)) {
            mViewBinding.buttonCancel.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            mViewBinding.buttonOK.setText(rightBtnText);
        }
        if (hintLeft) {
            mViewBinding.buttonCancel.setVisibility(View.GONE);
            mViewBinding.viewLineV.setVisibility(View.GONE);
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public RecordWhiteConfirmDialog setClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
        return this;
    }

    public RecordWhiteConfirmDialog setIsAutoDismiss(boolean isDismiss) {
        this.isAutoDismiss = isDismiss;
        return this;
    }

    public RecordWhiteConfirmDialog setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    /**
     * Sets the right label and makes the dialog a single-button one; there is no setter that turns
     * hintLeft back off.
     */
    public RecordWhiteConfirmDialog setRightAndHintLeft(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        this.hintLeft = true;
        return this;
    }

    public RecordWhiteConfirmDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public RecordWhiteConfirmDialog setTextViewMessage(String message) {
        this.message = message;
        return this;
    }

    public RecordWhiteConfirmDialog setTextViewTitle(String title) {
        this.titleStr = title;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // Uses mViewBinding, so this must run after onCreateView. The listener is checked for null
        // on each tap, so setClickListener may be skipped.
        mViewBinding.buttonCancel.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (btnClickListener != null) {
                    btnClickListener.btnCancelClick();
                }
                dismiss();
            }
        });
        mViewBinding.buttonOK.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (btnClickListener != null) {
                    btnClickListener.btnOKClick();
                }
                if (isAutoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public interface BtnClickListener {
        void btnCancelClick();

        void btnOKClick();
    }

}
