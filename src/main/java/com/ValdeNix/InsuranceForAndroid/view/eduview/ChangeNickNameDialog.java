/*
 * Collects a new nickname in a dialog that closes only through its OK or cancel button. Callers
 * chain the text and listener setters before the view is built, because onCreateView is the only
 * place the custom button labels are applied. setUiBeforeShow then wires both buttons. OK trims
 * the input and passes it to the listener, refusing to close while it is blank; cancel notifies
 * the listener and closes.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 修改学员昵称Dialog
 */
public class ChangeNickNameDialog extends NewBaseDialog {

    public String leftBtnText;/*左边按钮显示文案*/
    public String rightBtnText;/*右边按钮显示文案*/
    public ChangeNickClickListener clickListener;
    public EditText nickNameInput;
    public TextView okButton;
    public TextView cancelButton;


    public ChangeNickNameDialog(Context context) {
        super(context);
    }

    public interface ChangeNickClickListener {
        /**
         * 点击Cancel回调
         */
        void btnCancelClick();

        /**
         * 点击OK回调
         */
        void btnOKClick(String nickname);
    }

    /**
     * 设置右边按钮文案
     */
    public ChangeNickNameDialog setRightBtnText(String text) {
        this.rightBtnText = text;
        return this;
    }

    /**
     * 设置左边按钮文案
     */
    public ChangeNickNameDialog setLeftBtnText(String text) {
        this.leftBtnText = text;
        return this;
    }


    /**
     * Returns this so the call can be chained with the text setters.
     */
    public ChangeNickNameDialog setClickListener(ChangeNickClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_edu_change_name, null);
        nickNameInput = (EditText) inflate.findViewById(R.id.etNickName);
        okButton = (TextView) inflate.findViewById(R.id.buttonOK);
        cancelButton = (TextView) inflate.findViewById(R.id.buttonNO);
        // Labels set after this point are never applied, since only this method copies them into
        // the buttons; null or empty labels keep the layout's text.
        if (!TextUtils.isEmpty(leftBtnText)) {
            cancelButton.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            okButton.setText(rightBtnText);
        }
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        //确定
        if (okButton != null && nickNameInput != null) {
            okButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    // Because of the trim, an input of "  Tom " is delivered as "Tom", and an
                    // input of only spaces becomes empty and is rejected below.
                    String nickName = nickNameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(nickName)) {
                        Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // Returns without dismissing so the user can correct the input; the
                        // tracking call sits before the return because the early return skips the
                        // one at the end.
                        return;
                    }
                    clickListener.btnOKClick(nickName);
                }
                // With no listener set, the input is not checked and the dialog simply closes.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        //取消
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (clickListener != null) {
            clickListener.btnCancelClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
