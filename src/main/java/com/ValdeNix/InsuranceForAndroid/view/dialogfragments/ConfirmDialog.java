/*
 * Shows a two-button confirm dialog. newInstance puts its texts and colors into the fragment
 * arguments, and onCreate reads them back. BaseDialog.onCreate runs first and onCreateView later
 * calls convertView, so the fields are filled before they are bound to views. Each button calls
 * its optional listener and then dismisses the dialog.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog extends BaseDialog {
    /**
     * The listeners are plain fields, not arguments, so they are set through the chainable setters
     * before show.
     */
    public OnDialogConfirmListener dialogConfirmListener;
    public OnDialogCancelListener dialogCancelListener;
    public interface OnDialogConfirmListener{
        void dOnClick(View v);
    }
    public interface OnDialogCancelListener{
        void dOnClick(View v);
    }
    public String title, message, confirmText, cancelText;
    public int confirmColor, cancelColor;

    public ConfirmDialog setDialogConfirmListener(OnDialogConfirmListener listener) {
        this.dialogConfirmListener = listener;
        return this;
    }

    public ConfirmDialog setDialogCancelListener(OnDialogCancelListener listener) {
        this.dialogCancelListener = listener;
        return this;
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static ConfirmDialog newInstance(String title, String message, String confirmText, String cancelText, int confirmTextColor, int cancelTextColor ) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirmText", confirmText);
        args.putString("cancelText", cancelText);
        args.putInt("confirmColor", confirmTextColor);
        args.putInt("cancelColor", cancelTextColor);
        ConfirmDialog dialogFragment = new ConfirmDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }
    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_confirm;
    }
    @Override
    public void convertView(DViewHolder holder, BaseDialog dialog) {
        // A null text, as when no arguments were set, leaves the TextView empty.
        holder.setText(R.id.title, title);
        holder.setText(R.id.message, message);
        holder.setText(R.id.confirm, confirmText);
        holder.setText(R.id.cancel, cancelText);
        // Both color values pass through Util.getTextColor with the current context; without
        // arguments both are 0.
        holder.setTextColor(R.id.confirm, Util.getTextColor(getContext(), confirmColor));
        holder.setTextColor(R.id.cancel, Util.getTextColor(getContext(), cancelColor));

        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still attached; a null
                // listener just dismisses.
                if (dialogCancelListener != null) {
                    dialogCancelListener.dOnClick(v);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (dialogConfirmListener != null) {
                    dialogConfirmListener.dOnClick(v);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: null texts, 0 colors, and no default
        // title, because the early return skips that step.
        if (bundle == null) {
            return;
        }
        title = bundle.getString("title");
        message=bundle.getString("message");
        confirmText=bundle.getString("confirmText");
        cancelText=bundle.getString("cancelText");
        confirmColor=bundle.getInt("confirmColor");
        cancelColor=bundle.getInt("cancelColor");

        // A null or empty title is replaced by the fixed default string.
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }

    }
}
