/*
 * Bottom dialog with a save-image button and a cancel button, each forwarding its tap to an
 * optional PromptClickListener. onCreateView inflates the layout and captures both buttons.
 * setUiBeforeShow then attaches the click handlers, so it depends on onCreateView having run
 * first. The dialog can be cancelled with the back key but not by touching outside it.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.ValdeNix.InsuranceForAndroid.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BottomPromptDialog extends BottomBaseDialog<BottomPromptDialog> {
    public Button saveImageButton;
    public Button cancelButton;
    /**
     * May stay null: each handler checks it, so a tap with no listener only records the analytics
     * event.
     */
    public PromptClickListener promptClickListener;

    public BottomPromptDialog(Context context) {
        super(context);
    }

    public BottomPromptDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        View inflate = View.inflate(context, R.layout.dialog_prompt, null);
        saveImageButton = (Button) inflate.findViewById(R.id.buttonDialogSaveImage);
        cancelButton = (Button) inflate.findViewById(R.id.buttonDialogCancel);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        saveImageButton.setOnClickListener(v -> {
            if(promptClickListener != null) promptClickListener.saveImage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        cancelButton.setOnClickListener(v -> {
            if(promptClickListener != null) promptClickListener.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Set the prompt dialog of the click event.
     *
     * @param promptClickListener the click event
     */
    public void setPromptClickListener(PromptClickListener promptClickListener) {
        // Handlers read this field at click time, so a replacement listener takes effect on the
        // next tap.
        this.promptClickListener = promptClickListener;
    }

    /**
     * Click the listener interface.
     */
    public interface PromptClickListener{
        void saveImage();
        void cancel();
    }
}
