/*
 * Builds the same non-cancelable one-button message dialog as MessageConfirmDialog, but from the
 * dialog_message_record_h layout; onCreateView reads the values from the chained setters only when
 * it inflates the view, and setUiBeforeShow then binds the button click.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MessageConfirmDialogH extends NewBaseDialog {

    public TextView messageTextView;
    public TextView okButton;
    public String messageText;
    public String rightBtnText;
    public BtnClickListener clickListener;

    public MessageConfirmDialogH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_message_record_h, null);
        messageTextView = inflate.findViewById(R.id.textViewMessage);
        okButton = inflate.findViewById(R.id.buttonOK);
        // Empty or null values are skipped, so the layout's own text stays in place.
        if (!TextUtils.isEmpty(rightBtnText)) {
            okButton.setText(rightBtnText);
        }
        if (!TextUtils.isEmpty(messageText)) {
            messageTextView.setText(messageText);
        }
        return inflate;
    }

    /**
     * The setters store the value and return this for chaining; they must run before onCreateView
     * for the text to be shown.
     */
    public MessageConfirmDialogH setClickListener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public MessageConfirmDialogH setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public MessageConfirmDialogH setTextViewMessage(String messageText) {
        this.messageText = messageText;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // The handler can be attached only after onCreateView has filled okButton; otherwise this
        // class gives the button no click action.
        if (okButton != null) {
            okButton.setOnClickListener(view -> {
                // On click: the listener callback if one is set, then dismiss, then the analytics
                // tracking call.
                if (clickListener != null) {
                    clickListener.btnOKClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public interface BtnClickListener {
        void btnOKClick();

        void btnCancelClick();
    }
}
