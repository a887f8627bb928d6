/*
 * A non-cancelable two-button dialog with a title, content, an optional hint line and confirm and
 * cancel buttons. Each text is stored by a chained setter and applied only when onCreateView
 * inflates dialog_record_common, so all setters must be called before the view is built.
 * setUiBeforeShow then attaches click handlers to both buttons; each calls the matching listener
 * method, dismisses the dialog and reports the click to the analytics helper.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecordCommonDialog extends NewBaseDialog {

    public TextView titleView;
    public TextView hintView;
    public TextView contentView;
    public TextView noButton;
    public TextView settingButton;

    public RecordCommonClickListener clickListener;

    public String title;
    public String message;
    public String leftBtn;
    public String rightBtn;
    public String hint;

    public RecordCommonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_record_common, null);
        titleView = inflate.findViewById(R.id.textViewTitle);
        contentView = inflate.findViewById(R.id.tvContent);
        hintView = inflate.findViewById(R.id.hintDialog);
        noButton = inflate.findViewById(R.id.buttonNO);
        settingButton = inflate.findViewById(R.id.buttonSetting);
        // Title, content and button labels keep the layout's text when their value is null or
        // empty.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        }
        if (!TextUtils.isEmpty(leftBtn)) {
            noButton.setText(leftBtn);
        }
        if (!TextUtils.isEmpty(rightBtn)) {
            settingButton.setText(rightBtn);
        }
        // The hint is handled differently: with no value its view is set to GONE, so it takes no
        // space, instead of keeping default text.
        if (!TextUtils.isEmpty(hint)) {
            hintView.setText(hint);
        } else {
            hintView.setVisibility(View.GONE);
        }
        return inflate;
    }

    public RecordCommonDialog setClickListener(RecordCommonClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public RecordCommonDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public RecordCommonDialog setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
        return this;
    }

    public RecordCommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public RecordCommonDialog setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
        return this;
    }

    public RecordCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // Both button views are null until onCreateView runs, so nothing is bound before then.
        if (settingButton != null) {
            // settingButton maps to btnConfirmClick, and the listener runs before dismiss.
            settingButton.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.btnConfirmClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (noButton != null) {
            // The cancel path goes through a separate method but keeps the same order:
            // btnCancelClick, dismiss, then tracking.
            noButton.setOnClickListener(view -> onCancelButtonClick(view));
        }
    }

    @SensorsDataInstrumented
    private void onCancelButtonClick(View view) {
        if (clickListener != null) {
            clickListener.btnCancelClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface RecordCommonClickListener {
        void btnConfirmClick();

        void btnCancelClick();
    }
}
