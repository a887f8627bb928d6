/*
 * Shows an uncancellable dialog from R.layout.dialog_auth_ing with a cancel button and a settings
 * button. onCreateView inflates the layout and keeps both buttons in fields. setUiBeforeShow then
 * attaches their click handlers, so it relies on onCreateView having run and skips any button that
 * is still null. Each handler calls the matching AuthIngClickListener method, dismisses the
 * dialog, then records the click through SensorsDataAutoTrackHelper.
 */
package com.ValdeNix.InsuranceForAndroid.view.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthIngDialog extends NewBaseDialog {

    public TextView textView;

    public AuthIngClickListener clickListener;

    /**
     * 取消按钮
     */
    public View cancelButton;

    /**
     * 去设置
     */
    public View settingButton;

    public interface AuthIngClickListener {

        /**
         * 取消按钮点击事件
         */
        void btnCancelClick();

        /**
         * 去设置点击事件
         */
        void btnSettingClick();

    }

    public AuthIngDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.dismissAnim(null);
        // Neither the back key nor a touch outside closes the dialog, so it is closed through its
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_auth_ing, null);
        cancelButton = inflate.findViewById(R.id.buttonNO);
        settingButton = inflate.findViewById(R.id.buttonSetting);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        if (settingButton != null) {
            // A null listener is allowed. The dialog is dismissed either way, and the click is
            // tracked after dismissal.
            settingButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.btnSettingClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::onCancelClick);
        }

    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (clickListener != null) clickListener.btnCancelClick();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns this for chaining. Handlers read the field only when clicked, so the listener can be
     * set before or after the dialog is shown.
     */
    public AuthIngDialog setClickListener(AuthIngClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

}
