/*
 * Asks the user a yes/no question, with caller-supplied title, message and button labels, and
 * reports the choice through BtnClickListener. The setters store the strings and the listener.
 * onCreateView copies non-empty strings into the inflated views, so they take effect only if set
 * before the view is built. setUiBeforeShow then wires both buttons; each calls its callback if a
 * listener is set, then dismisses.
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

/**
 * edu首页开启考试弹窗
 */
public class EduIndexExamDialog extends NewBaseDialog {

    public String title;
    public String message;
    public String noText;
    public String yesText;
    /**
     * Optional; when it is null, either button only closes the dialog.
     */
    public BtnClickListener clickListener;
    public TextView titleView, messageView;/*title，message*/
    public TextView noButton, yesButton;

    public interface BtnClickListener {
        /**
         * 点击取消回调
         */
        void btnNo();

        /**
         * 点击确定回调
         */
        void btnYes();
    }

    public EduIndexExamDialog setTextViewTitle(String title) {
        this.title = title;
        return this;
    }

    public EduIndexExamDialog setTextViewMessage(String message) {
        this.message = message;
        return this;
    }

    public EduIndexExamDialog setTextBtnNo(String noText) {
        this.noText = noText;
        return this;
    }

    public EduIndexExamDialog setTextBtnOk(String yesText) {
        this.yesText = yesText;
        return this;
    }


    public EduIndexExamDialog setClickListener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public EduIndexExamDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        // Back does not cancel, but a tap outside may close the dialog; that path calls neither
        // btnNo nor btnYes, so callers cannot assume one of them always fires.
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_edu_exam_alert, null);
        titleView = (TextView) inflate.findViewById(R.id.textViewTitle);
        messageView = (TextView) inflate.findViewById(R.id.textViewMessage);
        noButton = (TextView) inflate.findViewById(R.id.buttonNO);
        yesButton = (TextView) inflate.findViewById(R.id.buttonOK);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The message view is made visible only when there is a message; with none it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(noText)) {
            noButton.setText(noText);
        }
        if (!TextUtils.isEmpty(yesText)) {
            yesButton.setText(yesText);
        }
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if (noButton != null) {
            // The no handler is inline while the yes handler is a separate method; both follow the
            // same order of callback first, then dismiss.
            noButton.setOnClickListener(v -> {
                if (null != clickListener) {
                    clickListener.btnNo();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (yesButton != null) {
            yesButton.setOnClickListener(this::onYesClick);
        }
    }

    @SensorsDataInstrumented
    private void onYesClick(View v) {
        if (null != clickListener) {
            clickListener.btnYes();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
