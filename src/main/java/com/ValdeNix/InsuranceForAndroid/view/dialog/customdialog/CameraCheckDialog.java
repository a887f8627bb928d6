/*
 * Bottom dialog offering two choice rows plus a cancel row, reporting each tap as an integer code
 * through a PositionDialog callback. onCreateView inflates the layout, finds the rows and shows
 * the title given to the constructor. setUiBeforeShow then wires the rows, so it relies on those
 * fields already being set. The dialog never dismisses itself on a tap; the callback receives the
 * code and decides what follows.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CameraCheckDialog extends BottomBaseDialog<CameraCheckDialog> {
    public LinearLayout imageLayout;
    public LinearLayout takeCameraLayout;
    public LinearLayout cancelLayout;
    public Context dialogContext;
    /**
     * Must be set with setPositionDialogListener before any row is tapped, because every handler
     * calls it without a null check.
     */
    public PositionDialog positionDialog = null;
    public String title;
    public TextView titleText;
    public GridView gridView;

    public CameraCheckDialog(Context context, String title) {
        super(context);
        this.dialogContext = context;
        this.title = title;
    }

    /**
     * This constructor leaves title unset, so onCreateView passes null to the title view.
     */
    public CameraCheckDialog(Context context, View animateView) {
        super(context, animateView);
        this.dialogContext = context;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        View inflate = View.inflate(dialogContext, R.layout.camera_dialog, null);
        titleText = (TextView) ViewFindUtils.find(inflate, R.id.textView_camera_titles);
        imageLayout = (LinearLayout) ViewFindUtils.find(inflate, R.id.linear_camera_img);
        takeCameraLayout = (LinearLayout) ViewFindUtils.find(inflate, R.id.linear_take_camera);
        cancelLayout = (LinearLayout) ViewFindUtils.find(inflate, R.id.linearLayout_cancel);
        titleText.setText(title);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        // Codes sent are 1 for the image row, 2 for the take-camera row and 0 for the cancel row.
        imageLayout.setOnClickListener(v -> {
            positionDialog.sendMessage(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        takeCameraLayout.setOnClickListener(this::onTakeCameraClick);

        cancelLayout.setOnClickListener(this::onCancelClick);
    }

    @SensorsDataInstrumented
    private void onTakeCameraClick(View v) {
        positionDialog.sendMessage(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        positionDialog.sendMessage(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface PositionDialog {
        void sendMessage(int position);
    }

    public void setPositionDialogListener(PositionDialog positionDialog) {
        this.positionDialog = positionDialog;
    }
}
