/*
 * Shows a two-button login prompt whose title, message and button labels can be overridden. The
 * text setters only store strings, and onCreateView copies each non-empty one into its view after
 * inflating R.layout.dialog_login_alert, so a setter called after that point changes nothing on
 * screen. setUiBeforeShow wires the buttons: cancel only dismisses, while OK calls
 * GoLoginClickListener.goLogin, dismisses and records the click. The back key and outside touches
 * are disabled.
 */
package com.ValdeNix.InsuranceForAndroid.view.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LoginAlertDialog extends NewBaseDialog {

    public GoLoginClickListener clickListener;

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView okButton;

    /**
     * A null or empty value keeps whatever text the layout defines, because onCreateView tests
     * each one with TextUtils.isEmpty.
     */
    public String titleText;
    public String messageText;
    public String cancelText;
    public String okText;

    public interface GoLoginClickListener {
        void goLogin();
    }

    public LoginAlertDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_login_alert, null);
        titleView = inflate.findViewById(R.id.textViewTitle);
        messageView = inflate.findViewById(R.id.textViewMessage);
        cancelButton = inflate.findViewById(R.id.buttonNO);
        okButton = inflate.findViewById(R.id.buttonOK);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // The message view is made visible only when a message is supplied. Without one, its
        // visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }

        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        if (cancelButton != null) {
            // Cancel never reaches clickListener, so the caller hears only about OK.
            cancelButton.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (okButton != null) {
            okButton.setOnClickListener(this::onGoLoginClick);
        }

    }

    /**
     * Order matters for the caller: goLogin runs while the dialog is still showing, and dismissal
     * and tracking follow.
     */
    @SensorsDataInstrumented
    private void onGoLoginClick(View v) {
        if (clickListener != null) clickListener.goLogin();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every setter returns this, so a dialog can be configured in one chain, such as new
     * LoginAlertDialog(ctx).setTextViewTitle(t).setTextBtnOk(o).setClickListener(l).
     */
    public LoginAlertDialog setClickListener(GoLoginClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public LoginAlertDialog setTextViewTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public LoginAlertDialog setTextViewMessage(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public LoginAlertDialog setTextBtnNo(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public LoginAlertDialog setTextBtnOk(String okText) {
        this.okText = okText;
        return this;
    }

}
