/*
 * Shows a bottom dialog where the user picks album or camera, passes that choice to an optional
 * SelectionClickListener and then closes. onCreateView inflates the binding and applies the title.
 * setUiBeforeShow then wires the three buttons and depends on that binding already existing. Each
 * button dismisses the dialog and reports the click to Sensors analytics after its own action.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogAlbumCameraSelectionBinding;
import com.valdenix.baselibrary.views.dialog.base.BottomBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AlbumCameraSelectionDialog extends BottomBaseDialog<WebSaveImageDialog> {
    private DialogAlbumCameraSelectionBinding mViewBinding;
    private String dialogTitle;
    public SelectionClickListener selectionClickListener;


    public AlbumCameraSelectionDialog(Context context, String dialogTitle) {
        super(context);
        this.dialogTitle = dialogTitle;
    }


    @Override
    public View onCreateView() {
        setCancelable(true);
        // Back press can cancel the sheet, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogAlbumCameraSelectionBinding.inflate(LayoutInflater.from(mContext));
        // A null or empty title leaves the text that the layout defines.
        if (!TextUtils.isEmpty(dialogTitle)) {
            mViewBinding.selectionTitle.setText(dialogTitle);
        }
        return mViewBinding.getRoot();
    }

    /**
     * The click lambdas read the field only when a button is tapped, so this can be set at any
     * time before that. When it is null, the album and camera buttons only dismiss.
     */
    public void setSelectionListener(SelectionClickListener selectionClickListener) {
        this.selectionClickListener = selectionClickListener;
    }

    @Override
    public void setUiBeforeShow() {
        // Dismissing comes after the callback, so the listener runs while the dialog is still
        // showing.
        mViewBinding.flAlbum.setOnClickListener(view -> {
            if (selectionClickListener != null) {
                selectionClickListener.onClickAlbumClick();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mViewBinding.flCamera.setOnClickListener(view -> {
            if (selectionClickListener != null) {
                selectionClickListener.onClickCameraClick();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mViewBinding.buttonDialogCancel.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public interface SelectionClickListener {
        void onClickAlbumClick();

        void onClickCameraClick();
    }
}
