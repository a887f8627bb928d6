/*
 * Centred, scale-animated upload prompt whose message and two button labels are set through
 * chained setters and copied into the views when onCreateView inflates the layout. setUiBeforeShow
 * then attaches click handlers to the close icon and both buttons. It reads the binding created in
 * onCreateView, so it must run after it. Each button calls its listener first and closes the
 * dialog afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogRecordUploadHomeBinding;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.CenterBaseDialog;
import com.valdenix.baselibrary.views.dialog.base.DialogScaleXYSet;

/**
 * 上传录音自定义提示框
 */
public class RecordUploadHomeDialog extends CenterBaseDialog<RecordUploadHomeDialog> {

    private DialogRecordUploadHomeBinding mViewBinding;

    /**
     * These are public and read when a button is clicked, so they can be replaced while the dialog
     * is showing; null means the button only closes it.
     */
    public View.OnClickListener onClickLeftListener;
    public View.OnClickListener onClickRightListener;

    private String textViewMessage;
    private String leftBtnText;
    private String rightBtnText;

    public RecordUploadHomeDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View onCreateView() {
        showAnim(new DialogScaleXYSet());
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogRecordUploadHomeBinding.inflate(LayoutInflater.from(mContext));
        // Labels are applied only during view creation. Setting them afterwards does not change a
        // showing dialog, and null or empty input leaves the layout's default text.
        if (!TextUtils.isEmpty(textViewMessage)) {
            mViewBinding.textViewMessage.setText(textViewMessage);

        }
        if (!TextUtils.isEmpty(leftBtnText)) {
            mViewBinding.buttonLeft.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            mViewBinding.buttonRight.setText(rightBtnText);
        }

        return mViewBinding.getRoot();
    }

    public RecordUploadHomeDialog setBtnClickListener(View.OnClickListener onClickLeft, View.OnClickListener onClickRight) {
        this.onClickLeftListener = onClickLeft;
        this.onClickRightListener = onClickRight;
        return this;
    }

    /**
     * Returns this so calls chain, e.g. new
     * RecordUploadHomeDialog(ctx).setLeftBtnText(a).setRightBtnText(b).
     */
    public RecordUploadHomeDialog setLeftBtnText(String leftText) {
        this.leftBtnText = leftText;
        return this;
    }

    public RecordUploadHomeDialog setRightBtnText(String rightText) {
        this.rightBtnText = rightText;
        return this;
    }

    public RecordUploadHomeDialog setTextViewMessage(String message) {
        this.textViewMessage = message;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // The close icon has no listener of its own and just dismisses.
        mViewBinding.ivClose.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                RecordUploadHomeDialog.this.dismiss();
            }
        });
        mViewBinding.buttonLeft.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                // The listener runs before dismiss, so if it throws, the dialog stays open.
                if (onClickLeftListener != null) {
                    onClickLeftListener.onClick(view);
                }
                RecordUploadHomeDialog.this.dismiss();
            }
        });

        mViewBinding.buttonRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                if (onClickRightListener != null) {
                    onClickRightListener.onClick(view);
                }
                RecordUploadHomeDialog.this.dismiss();

            }
        });

    }
}
