/*
 * Modal agreement dialog showing a notice that asks the user to read the user agreement, a
 * checkbox to accept it, an underlined link that opens the agreement in a web view, and an OK
 * button. Back and outside touches cannot cancel it, so OK with the checkbox ticked is the only
 * dismissal path here. onCreateView builds the views, and setUiBeforeShow attaches handlers, each
 * guarded against a null view.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EduConditionsDialog extends NewBaseDialog {

    public TextView titleView;
    public TextView messageView;
    public CheckBox serviceCheckBox;
    public TextView serviceView;
    public Button okButton;

    public EduConditionsDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View inflate = View.inflate(context, R.layout.dialog_educonditions, null);

        titleView = (TextView) inflate.findViewById(R.id.textViewTitle);

        messageView = (TextView) inflate.findViewById(R.id.textViewMessage);
        messageView.setText("欢迎您使用快保学吧，为维护您与平台的合法权益，请您仔细阅读《快保学吧用户协议》。");

        serviceCheckBox = (CheckBox) inflate.findViewById(R.id.checkBoxService);

        serviceView = (TextView) inflate.findViewById(R.id.textViewService);
        // Underlines the agreement text so it reads as a link; the underline flag is added to the
        // existing paint flags rather than replacing them.
        serviceView.getPaint().setFlags(serviceView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        okButton = (Button) inflate.findViewById(R.id.buttonOK);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if(serviceCheckBox!=null){
            serviceCheckBox.setOnCheckedChangeListener(this::onServiceCheckChanged);
        }

        if (serviceView != null) {
            serviceView.setOnClickListener(this::onConditionsClick);
        }

        if (okButton != null) {
            okButton.setOnClickListener(this::onConfirmClick);
        }
    }

    @SensorsDataInstrumented
    public final void onServiceCheckChanged(CompoundButton buttonView,boolean isChecked){
        if(isChecked){
            serviceCheckBox.setTextColor(Util.getTextColor(context,R.color.red_f95454));
        }else{
            serviceCheckBox.setTextColor(Util.getTextColor(context,R.color.gray_c1c1c1));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onConditionsClick(View v) {
        Bundle bundle=new Bundle();
        bundle.putString("webViewUrl", DTapi.getWebViewUrl(DTapi.getEduActivityH5Uri("Rules?contractUrl=userRules"),
                UserInfoDataManager.getInstance(context).getUserId(), UserInfoDataManager.getInstance(context).getToken()));
        WebOpenClass.getInstance().openWebViewActivity(context,bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Without acceptance a short toast repeats the requirement and the dialog stays open; the
        // click is still tracked before returning.
        if (!serviceCheckBox.isChecked()) {
            ToastUtil.showToastShort(context,"请阅读并同意《快保学吧用户协议》");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
