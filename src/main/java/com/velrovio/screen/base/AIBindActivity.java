/*
 * Base activity for user-facing messages: plain toasts through one reused Toast, centred
 * custom-styled toasts, and an alert dialog whose confirm closes every activity. Both toast
 * methods post their work with runOnUiThread, so callers may invoke them from any thread.
 */
package com.velrovio.screen.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class AIBindActivity extends AIBaseActivity {
    /**
     * Placeholder text used to create the reusable Toast before the real message is set.
     */
    protected static final String NULL = "";
    /**
     * Holds the most recent dialog built by showDialog; it is protected so subclasses can dismiss
     * it.
     */
    protected AIConfirmDialog confirmDialog;
    private Toast toastView;
    private IWXAPI api;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    /**
     * @param message consult tips string
     */
    @Override
    public void postToast(final String message) {
        Utils.showLogError("TAG", message);
        runOnUiThread(() -> {
            try {
                // The Toast is created once and then reused, so a new message replaces the one
                // showing instead of queuing behind it.
                if (toastView == null) {
                    toastView = Toast.makeText(me, NULL, Toast.LENGTH_SHORT);
                }
                toastView.setText(message);
                toastView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showCenterLongToast(final String message, boolean isLong) {
        runOnUiThread(() -> {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppCompatTextView textView = new AppCompatTextView(me);
            textView.setLayoutParams(params);
            // Padding is 20dp left and right and 8dp top and bottom, converted to pixels for the
            // current screen.
            textView.setPadding(ScreenUtils.dip2px(me, 20.0F), ScreenUtils.dip2px(me, 8.0F), ScreenUtils.dip2px(me, 20.0F), ScreenUtils.dip2px(me, 8.0F));
            textView.setText(message);
            textView.setTextColor(getResources().getColor(R.color.colorWhite));
            textView.setBackground(ContextCompat.getDrawable(me, R.drawable.ai_toast_shape));
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            // isLong selects LENGTH_LONG; otherwise the toast uses LENGTH_SHORT, which is what
            // showCenterToast passes.
            if (isLong) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.setView(textView);
            toast.show();
        });
    }

    @Override
    public void showCenterToast(String message) {
        showCenterLongToast(message, false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showDialog(String errString) {
        // Builds a dialog with a title, the error text and a single confirm button, and it cannot
        // be closed by touching outside.
        confirmDialog = AIConfirmDialog.newInstance("提示", errString, "确定", "", 0, 0);
        confirmDialog.setOutCancel(false);
        // Any exception from showing the dialog is ignored, and the confirm listener is still
        // attached.
        try {
            confirmDialog.show(getSupportFragmentManager());
        } catch (Exception e) {
        }
        // Confirming dismisses the dialog and then closes every activity tracked by AIAppManager.
        confirmDialog.setDialogConfirmListener((positionId, isConfirm) -> {
            confirmDialog.dismiss();
            AIAppManager.getInstance().killAllActivity();
        });
    }
}
