/*
 * Shows an uncancellable one-button notice whose title and message can be replaced. onCreateView
 * inflates R.layout.dialog_login_prompt and copies non-empty titleText and messageText into their
 * views, so the text setters only take effect if called before it runs. setUiBeforeShow then
 * attaches the button's handler, which reports IKnowClick to the optional listener, dismisses and
 * records the click.
 */
package com.ValdeNix.InsuranceForAndroid.view.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LoginPromptDialog extends NewBaseDialog {

    public IKnowClickListener clickListener;

    public TextView titleView;
    public TextView messageView;
    public View iKnowButton;

    public String titleText;
    public String messageText;

    public interface IKnowClickListener {
        void IKnowClick();
    }

    public LoginPromptDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.dismissAnim(null);
        // The back key and outside touches are disabled, so the button is how the user closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_login_prompt, null);
        titleView = inflate.findViewById(R.id.textViewTitle);
        messageView = inflate.findViewById(R.id.textViewMessage);
        iKnowButton = inflate.findViewById(R.id.buttonIKnow);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // Visibility is not touched here, so an empty message leaves the message view as the
        // layout defines it, showing its default text if any.
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }

        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        if (iKnowButton != null) {
            // The handler runs only if the button was found in the layout and onCreateView has
            // already set the field.
            iKnowButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.IKnowClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Handlers read clickListener at click time, so it may be set after the dialog is shown.
     */
    public LoginPromptDialog setClickListener(IKnowClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public LoginPromptDialog setTextViewTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public LoginPromptDialog setTextViewMessage(String messageText) {
        this.messageText = messageText;
        return this;
    }

}
