/*
 * Shows a title, a message and one or two buttons, set up through chained setters, and passes
 * button taps to a BtnClickListener. The setters only store strings, and onCreateView reads them
 * once while building the view. They must therefore be called before the content is created; later
 * calls do not change what is shown. setUiBeforeShow attaches the button listeners, and each tap
 * dismisses the dialog before telling the listener.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LuckyMessageDialog extends NewBaseDialog {
    /**
     * These text fields stay null until set; null and empty count the same, since every check uses
     * TextUtils.isEmpty.
     */
    public String title;
    public String message;
    public String btnLeftText;
    public String btnRightText;
    public TextView titleView;
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;
    public View dividerView;
    public BtnClickListener clickListener;

    public LuckyMessageDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_luck_message, null);
        titleView = inflate.findViewById(R.id.tvMessageTitle);
        messageView = inflate.findViewById(R.id.tvMessageLab);
        leftButton = inflate.findViewById(R.id.buttonLeft);
        rightButton = inflate.findViewById(R.id.buttonRight);
        dividerView = inflate.findViewById(R.id.viewVLine);
        // The title is made visible only when it is non-empty; otherwise the layout's own
        // visibility for it stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        // Four cases. With both texts, both buttons and the divider show. With only the left or
        // only the right text, that one button shows and the divider is hidden. With neither, the
        // layout's defaults stay untouched.
        if (!TextUtils.isEmpty(btnLeftText) && !TextUtils.isEmpty(btnRightText)) {
            leftButton.setText(btnLeftText);
            rightButton.setText(btnRightText);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(btnLeftText)) {
            leftButton.setText(btnLeftText);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(btnRightText)) {
            rightButton.setText(btnRightText);
            rightButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        return inflate;
    }

    public LuckyMessageDialog setTitleText(String str) {
        title = str;
        return this;
    }

    public LuckyMessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public LuckyMessageDialog setBtnLeftText(String btnLeftText) {
        this.btnLeftText = btnLeftText;
        return this;
    }

    public LuckyMessageDialog setBtnRightText(String btnRightText) {
        this.btnRightText = btnRightText;
        return this;
    }

    public LuckyMessageDialog setBtnClickListener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // The null checks skip wiring if onCreateView has not yet found the buttons.
        if (leftButton != null) {
            leftButton.setOnClickListener(v -> {

                // Dismisses before calling inLeftClick, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (clickListener != null) {
                    clickListener.inLeftClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(this::onRightButtonClick);
        }
    }
    @SensorsDataInstrumented
    private void onRightButtonClick(View v) {
        dismiss();
            // With no listener set, the right button only dismisses and reports the click.
            if (clickListener != null) {
            clickListener.onRightClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implementers must provide both callbacks: inLeftClick for the left button and onRightClick
     * for the right.
     */
    public interface BtnClickListener {
        void inLeftClick();

        void onRightClick();
    }
}
