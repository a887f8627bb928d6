/*
 * Presents the lecturer agreement: a fixed message, an underlined link that opens the agreement
 * page in a web view, a consent checkbox and an OK button. onCreateView builds the view and sets
 * the fixed text, and setUiBeforeShow wires the checkbox, the link and the button. OK closes the
 * dialog only when the box is checked. Because back presses and outside taps are disabled, consent
 * is the only way out. No callback reports acceptance; closing is the sole effect.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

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
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 讲师协议同意弹窗
 */
public class EduLecturerAgreementDialog extends NewBaseDialog {

    public TextView messageView;/*message*/
    public TextView serviceLinkView;
    public CheckBox agreeCheckBox;
    public Button okButton;
    public EduLecturerAgreementDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_edu_lecturer, null);
        messageView = (TextView) inflate.findViewById(R.id.textViewMessage);
        messageView.setText("欢迎您使用快保学吧，为维护您与平台的合法权益，请您仔细阅读《快保学吧讲师协议》。");
        agreeCheckBox = (CheckBox) inflate.findViewById(R.id.checkBoxService);
        serviceLinkView = (TextView) inflate.findViewById(R.id.textViewService);
        // The underline flag is added to the paint's existing flags, so anti-aliasing and the
        // other default flags are kept.
        serviceLinkView.getPaint().setFlags(serviceLinkView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        okButton = (Button) inflate.findViewById(R.id.buttonOK);
        return inflate;
    }
    @Override
    public void setUiBeforeShow() {
        if (agreeCheckBox != null) {
            agreeCheckBox.setOnCheckedChangeListener(this::onAgreeCheckedChanged);
        }
        if (serviceLinkView != null) {
            serviceLinkView.setOnClickListener(this::onServiceLinkClick);
        }
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                // When the box is unchecked, the code shows a toast and returns with the dialog
                // still open; the tracking call is repeated here because the early return skips
                // the one below.
                if (!agreeCheckBox.isChecked()) {
                    ToastUtil.showToastShort(context, "请阅读并同意快保学吧讲师协议");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @SensorsDataInstrumented
    private void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turns the checkbox text red once the user agrees and back to the dark default when
        // unchecked, so the consent state is visible.
        if (isChecked) {
            agreeCheckBox.setTextColor(Util.getTextColor(context, R.color.red_D94C3D));
        } else {
            agreeCheckBox.setTextColor(Util.getTextColor(context, R.color.black_3));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onServiceLinkClick(View v) {
        Bundle bundle = new Bundle();
        // Builds the agreement page URL from the education H5 base, then adds the current user's
        // id and token so the page opens as that user. The result reaches the web view activity
        // under the "webViewUrl" key.
        String url = DTapi.getEduActivityH5Uri("Rules?contractUrl=teacherRules");
        String webUrl = DTapi.getWebViewUrl(url, UserInfoDataManager.getInstance(context).getUserId(), UserInfoDataManager.getInstance(context).getToken());
        bundle.putString("webViewUrl", webUrl);
        WebOpenClass.getInstance().openWebViewActivity(context, bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
