/*
 * Builds a two-button message dialog on top of NewBaseDialog. The chainable setters store the
 * message and button texts, and onCreateView reads them once while inflating the layout, so they
 * must be set before the view is created. Empty values keep the layout's own text. setUiBeforeShow
 * then wires both buttons: each one informs the optional PosterDialogClickListener, dismisses the
 * dialog and reports the click to Sensors Data tracking. The dialog is made non-cancelable,
 * including on outside touch.
 */
package com.ValdeNix.InsuranceForAndroid.view.poster;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PosterCommonDialog extends NewBaseDialog {

    public PosterDialogClickListener clickListener;

    public TextView messageView,okButton,cancelButton;
    public String message,leftBtnText,rightBtnText;

    public PosterCommonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_poster_common, null);
        messageView = inflate.findViewById(R.id.textViewMessage);
        okButton = inflate.findViewById(R.id.buttonOK);
        cancelButton = inflate.findViewById(R.id.buttonNO);
        if (!TextUtils.isEmpty(leftBtnText)){
            cancelButton.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)){
            okButton.setText(rightBtnText);
        }
        if (!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        // The null checks cover a call made before onCreateView has found the buttons. The
        // listener runs before dismiss, while the dialog is still showing.
        if (okButton!=null){
            okButton.setOnClickListener(view -> {
                if (clickListener!=null) {
                    clickListener.btnOKClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        if (cancelButton!=null){
            cancelButton.setOnClickListener(view -> {
                onCancelClick(view);
            });
        }
    }

    /**
     * Handles cancel in a separate method with the same order as the OK handler: listener, then
     * dismiss, then click tracking.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (clickListener!=null) {
            clickListener.btnCancelClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unlike the texts, the listener is read at click time, so it may be set or replaced after the
     * dialog is built.
     */
    public PosterCommonDialog setClickListener(PosterDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public PosterCommonDialog setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public PosterCommonDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public PosterCommonDialog setTextViewMessage(String message) {
        this.message = message;
        return this;
    }

    public interface PosterDialogClickListener {
        void btnOKClick();

        void btnCancelClick();

    }
}
