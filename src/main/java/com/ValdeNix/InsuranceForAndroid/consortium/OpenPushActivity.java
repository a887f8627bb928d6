/*
 * Shows a two-button prompt asking whether to turn on notifications, and the activity closes
 * however the prompt ends. onCreate builds the dialog and wires its buttons to dismissAndFinish
 * and openNotificationSettings. Any dismissal of the dialog calls finish. Every exit path,
 * including finish, back press and destruction, runs dismissDialog first, so the dialog field is
 * cleared before the activity goes away.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;

public class OpenPushActivity extends ScreenClipBaseActivity {

    public NormalDialog dialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] mOffMenuStrings = new String[]{"再用看看", "现在开启"};
        int[] mTextColor = new int[]{ContextCompat.getColor(appContext,R.color.black_8), ContextCompat.getColor(appContext,R.color.txt_red)};
        dialog = MyDialog.promptDialog(this,
                "温馨提示",
                "是否开启通知?",
                ZoomInEnter.class, ZoomOutExit.class,
                mOffMenuStrings, mTextColor, 2);
        // Buttons match mOffMenuStrings by position: the first label only closes, and the second
        // opens the system settings and then closes.
        dialog.setOnBtnClickL(() -> dismissAndFinish(), () -> openNotificationSettings());
        dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
        // A tap outside the dialog does not cancel it, so it ends only through its buttons or
        // another dismissal.
        dialog.setCanceledOnTouchOutside(false);
    }

    public final void openNotificationSettings() {
        NotificationsUtils.openSetting(OpenPushActivity.this);
        dismissDialog();
        finish();
    }

    private void dismissAndFinish() {
        dismissDialog();
        finish();
    }

    public final void dismissDialog() {
        // The null guard makes repeated calls harmless; dismissAndFinish calls this once directly
        // and again through finish.
        if (dialog == null) return;
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable throwable) {
            // the dialog may already be detached from its window
        }
        // The field is cleared even when dismiss throws, so later calls stop at the null check.
        dialog = null;
    }

    public final void onDialogDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        dismissDialog();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        dismissDialog();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
