/*
 * Presents four choices in an uncancellable dialog built from R.layout.dialog_auth_not and routes
 * each choice to its own AuthNotClickListener method. onCreateView inflates the layout and stores
 * the four views. setUiBeforeShow then attaches a handler to each view that is not null. Every
 * handler runs in the same order: it calls the listener method if a listener is set, dismisses the
 * dialog, then reports the click through SensorsDataAutoTrackHelper.
 */
package com.ValdeNix.InsuranceForAndroid.view.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotAuthDialog extends NewBaseDialog {

    public AuthNotClickListener clickListener;

    /**
     * 添加按钮
     */
    public View addValdeNixButton;

    /**
     * 开始授权
     */
    public TextView startAuthView;

    /**
     * 去设置
     */
    public View goSettingButton;

    /**
     * 不授权
     */
    public View notAuthButton;

    /**
     * The methods map to buttons: addValdeNix to addValdeNixButton, authStart to startAuthView,
     * goSetting to goSettingButton and tvNotAuth to notAuthButton.
     */
    public interface AuthNotClickListener {

        void addValdeNix();

        void authStart();

        void goSetting();

        void tvNotAuth();

    }

    public NotAuthDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.dismissAnim(null);
        // The back key and outside touches are disabled, so the dialog is closed through one of
        // its four views.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_auth_not, null);
        addValdeNixButton = inflate.findViewById(R.id.tvAddValdeNix);
        startAuthView = inflate.findViewById(R.id.tvStartAuth);
        goSettingButton = inflate.findViewById(R.id.tvGoSetting);
        notAuthButton = inflate.findViewById(R.id.tvNotAuth);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        // A view absent from the layout stays null and gets no handler, and every other button
        // still works.
        if (addValdeNixButton != null) {
            addValdeNixButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.addValdeNix();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (startAuthView != null) {
            startAuthView.setOnClickListener(this::onAuthStartClick);
        }

        if (goSettingButton != null) {
            goSettingButton.setOnClickListener(this::onGoSettingClick);
        }

        if (notAuthButton != null) {
            notAuthButton.setOnClickListener(this::onNotAuthClick);
        }

    }

    /**
     * The three method-reference handlers repeat the lambda's order: listener call, dismiss, click
     * tracking.
     */
    @SensorsDataInstrumented
    private void onAuthStartClick(View v) {
        if (clickListener != null) clickListener.authStart();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGoSettingClick(View v) {
        if (clickListener != null) clickListener.goSetting();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNotAuthClick(View v) {
        if (clickListener != null) clickListener.tvNotAuth();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns this for chaining. A null listener is tolerated, and then a click only closes the
     * dialog.
     */
    public NotAuthDialog setClickListener(AuthNotClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

}
