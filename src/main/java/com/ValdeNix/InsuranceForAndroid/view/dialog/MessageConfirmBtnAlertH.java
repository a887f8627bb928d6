/*
 * Shows a confirm dialog with an optional title, a message, and cancel and OK buttons. The title
 * and message are set through chained setters and read once in onCreateView, which fills the
 * views. setUiBeforeShow then wires both buttons: each calls the matching BtnClickListener method,
 * if one is set, and then always dismisses.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageConfirmBtnAlertH extends NewBaseDialog<MessageConfirmBtnAlertH> {

    public String title;
    public String message;

    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView okView;

    public BtnClickListener clickListener;

    public MessageConfirmBtnAlertH(Context context) {
        super(context);
    }

    /**
     * Must be called before the dialog builds its view, because onCreateView reads the title only
     * once.
     */
    public MessageConfirmBtnAlertH setTextViewTitle(String title){
        this.title = title;
        return this;
    }

    public MessageConfirmBtnAlertH setTextViewMessage(String message){
        this.message = message;
        return this;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_message_btn_alert, null);
        titleView = inflate.findViewById(R.id.textViewTitle);
        messageView = inflate.findViewById(R.id.textViewMessage);
        cancelView = inflate.findViewById(R.id.buttonCancel);
        okView = inflate.findViewById(R.id.buttonOK);
        // A null or empty title hides the title view instead of showing a blank line.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }else{
            titleView.setVisibility(View.GONE);
        }
        // An empty message leaves the text defined in the layout in place.
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if(cancelView != null){
            // Calls the listener before dismissing, so the callback runs while the dialog is still
            // showing.
            cancelView.setOnClickListener(v -> {
                if(clickListener != null){
                    clickListener.btnCancelClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if(okView != null){
            okView.setOnClickListener(v -> onOkClick(v));
        }
    }

    /**
     * Same order as cancel: callback first, then dismiss, then the analytics record.
     */
    @SensorsDataInstrumented
    private void onOkClick(View view){
        if(clickListener != null){
            clickListener.btnOKClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public MessageConfirmBtnAlertH setClickListener(BtnClickListener clickListener){
        this.clickListener = clickListener;
        return this;
    }

    public interface BtnClickListener{

        void btnOKClick();

        void btnCancelClick();
    }
}
