/*
 * Offers four profession-related choices in an uncancellable dialog inflated from
 * R.layout.dialog_auth_profession. The four button views are found in onCreateView and stored in
 * fields, and setUiBeforeShow relies on those fields to attach handlers, skipping any that are
 * null. Each handler notifies the optional ProfessionClickListener through its own method,
 * dismisses the dialog, then passes the clicked view to
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.ValdeNix.InsuranceForAndroid.view.login;

import android.content.Context;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProfessionAuthDialog extends NewBaseDialog {

    public ProfessionClickListener clickListener;

    /**
     * 有职业
     */
    public View hasProfessionButton;

    /**
     * 添加按钮
     */
    public View addValdeNixButton;

    /**
     * 去设置
     */
    public View settingButton;

    /**
     * 无职业
     */
    public View noProfessionButton;

    /**
     * Button mapping: btnHasProfession to hasProfessionButton, btnAddValdeNix to addValdeNixButton,
     * btnSetting to settingButton and btnNoProfession to noProfessionButton.
     */
    public interface ProfessionClickListener {

        void btnHasProfession();

        void btnAddValdeNix();

        void btnSetting();

        void btnNoProfession();

    }

    public ProfessionAuthDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        this.dismissAnim(null);
        // Turning off back-key and outside-touch cancelling leaves the four buttons as the user's
        // way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_auth_profession, null);
        hasProfessionButton = inflate.findViewById(R.id.tvHasProfession);
        addValdeNixButton = inflate.findViewById(R.id.tvAddValdeNix);
        settingButton = inflate.findViewById(R.id.tvSetting);
        noProfessionButton = inflate.findViewById(R.id.tvNotProfession);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        // The null check keeps this safe to call even if onCreateView has not filled the field,
        // though the button then receives no handler.
        if (hasProfessionButton != null) {
            hasProfessionButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.btnHasProfession();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (addValdeNixButton != null) {
            addValdeNixButton.setOnClickListener(this::onAddValdeNixClick);
        }

        if (settingButton != null) {
            settingButton.setOnClickListener(this::onSettingClick);
        }

        if (noProfessionButton != null) {
            noProfessionButton.setOnClickListener(this::onNoProfessionClick);
        }

    }

    @SensorsDataInstrumented
    private void onAddValdeNixClick(View v) {
        if (clickListener != null) clickListener.btnAddValdeNix();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSettingClick(View v) {
        if (clickListener != null) clickListener.btnSetting();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoProfessionClick(View v) {
        if (clickListener != null) clickListener.btnNoProfession();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handlers read clickListener only when clicked, so replacing it takes effect on the next
     * click without reattaching handlers.
     */
    public ProfessionAuthDialog setClickListener(ProfessionClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

}
