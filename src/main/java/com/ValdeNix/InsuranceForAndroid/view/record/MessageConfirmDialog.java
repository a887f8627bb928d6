/*
 * A one-button dialog that back and outside touches cannot dismiss; the chained setters store
 * message and button text, onCreateView copies them into the inflated layout, and setUiBeforeShow
 * attaches the button's click handler. Because the text is read only while the view is built,
 * setters called after that have no visible effect.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MessageConfirmDialog extends NewBaseDialog {

    public TextView messageTextView;
    public TextView okButton;
    public String messageText;
    public String rightBtnText;
    public BtnClickListener clickListener;

    public MessageConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_message_record, null);
        messageTextView = inflate.findViewById(R.id.textViewMessage);
        okButton = inflate.findViewById(R.id.buttonOK);
        // Null or empty text leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(rightBtnText)) {
            okButton.setText(rightBtnText);
        }
        if (!TextUtils.isEmpty(messageText)) {
            messageTextView.setText(messageText);
        }
        return inflate;
    }

    public MessageConfirmDialog setClickListener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public MessageConfirmDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public MessageConfirmDialog setTextViewMessage(String messageText) {
        this.messageText = messageText;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // okButton stays null until onCreateView has run, and in that case no handler is attached.
        if (okButton != null) {
            okButton.setOnClickListener(view -> {
                // The listener is told before dismiss runs, then the click goes to the analytics
                // helper; with no listener the button only closes the dialog.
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
