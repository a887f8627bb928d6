/*
 * Shown when a short video finishes, offering a close icon and an OK button; back presses and
 * outside taps are disabled. setButtonOkClick supplies the OK action before showing.
 * setUiBeforeShow wires close to a plain dismiss and OK to that action followed by dismiss.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * edu短视频完播弹窗
 */
public class EduShortVideoDialog extends NewBaseDialog {

    public View closeView;
    public View okView;

    /**
     * Optional; when it is null, OK behaves like the close icon.
     */
    public View.OnClickListener okClickListener;


    public EduShortVideoDialog setButtonOkClick(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
        return this;
    }


    public EduShortVideoDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_short_video, null);
        closeView = inflate.findViewById(R.id.ivClose);
        okView = inflate.findViewById(R.id.buttonOK);

        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (okView != null) {
            okView.setOnClickListener(this::onOkClick);
        }
    }

    @SensorsDataInstrumented
    private void onOkClick(View v) {
        if (okClickListener != null) {
            // Passes okView rather than v; these are the same view, since this handler is only
            // attached to okView.
            okClickListener.onClick(okView);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
