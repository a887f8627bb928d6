/*
 * Shows a title and message supplied by the caller, with a single OK button that only closes the
 * dialog. The text setters store values that onCreateView copies into the views, so they must be
 * called before the view is built; empty or null values leave the layout's own text. Back presses
 * and outside taps are disabled, so OK is the only way out, and no callback reports it.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 教育模块通用弹窗
 */
public class EduCommonDialog extends NewBaseDialog {
    public TextView titleView, messageView;/*title，message*/
    public Button okButton;
    public String title;
    public String message;

    public EduCommonDialog(Context context) {
        super(context);
    }

    public EduCommonDialog setTextTitle(String title) {
        this.title = title;
        return this;
    }

    public EduCommonDialog setTextMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Shares its layout with the rank-rule dialog, which fills only the message view.
        View inflate = View.inflate(context, R.layout.dialog_rank_rule, null);
        titleView = (TextView) inflate.findViewById(R.id.textViewTitle);
        messageView = (TextView) inflate.findViewById(R.id.textViewMessage);
        okButton = (Button) inflate.findViewById(R.id.buttonOK);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
