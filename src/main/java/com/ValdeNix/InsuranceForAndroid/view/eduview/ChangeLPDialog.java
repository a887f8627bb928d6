/*
 * Shows a fixed level-change notice that can only be closed through its OK button, since back
 * presses and outside taps are disabled. onCreateView inflates the view, and setUiBeforeShow wires
 * the click, which notifies the optional listener before dismissing.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 等级变化弹窗
 */
public class ChangeLPDialog extends NewBaseDialog {

    /**
     * May be null; the OK click then just dismisses the dialog.
     */
    public BtnClickListener btnClickListener;
    public TextView okButton;

    public interface BtnClickListener {
        /**
         * 点击ok回调
         */
        void btnOKClick();
    }

    public ChangeLPDialog(Context context, final BtnClickListener listener) {
        super(context);
        this.btnClickListener = listener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_grow_change, null);
        okButton = (TextView) inflate.findViewById(R.id.buttonOK);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {

        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                if (btnClickListener != null) {
                    btnClickListener.btnOKClick();
                }
                // Dismisses after the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }
}
