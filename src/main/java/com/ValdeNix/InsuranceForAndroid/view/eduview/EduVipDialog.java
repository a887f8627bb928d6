/*
 * Shows a membership-benefits dialog with fixed text that can close only through its OK button,
 * since back presses and outside touches are turned off. The button gets its listener in
 * setUiBeforeShow, once onCreateView has found it.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EduVipDialog extends NewBaseDialog {

    public TextView tvMessage;
    public Button okButton;

    public EduVipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_edu_vip, null);
        tvMessage = inflate.findViewById(R.id.textViewMessage);
        // The benefit list is set here in code, so it replaces any text given in the layout.
        tvMessage.setText("可享受权益：\n1、学吧收费课程免费观看；\n2、收费直播回放免费观看；\n3、其他权益敬请期待~");
        okButton = inflate.findViewById(R.id.buttonOK);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        // Skipped while okButton is still null, that is, before onCreateView has run.
        if (okButton != null) {
            okButton.setOnClickListener(v -> {

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }
}
