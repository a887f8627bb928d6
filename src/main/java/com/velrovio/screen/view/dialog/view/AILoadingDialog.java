/*
 * Shows a loading message next to a progress view. The progress view is started when the views are
 * bound and stopped whenever the dialog is dismissed, and the back and menu keys also close it
 * through that overridden dismiss.
 */
package com.velrovio.screen.view.dialog.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIProgressBarItem_V2;

public class AILoadingDialog extends BaseDialog {
    private String message;

    public static AILoadingDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        AILoadingDialog dialog = new AILoadingDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private AIProgressBarItem_V2 loadView;

    private DViewHolder holder;

    @Override
    public int setUpLayoutId() {
        return R.layout.ai_loading_dialog;
    }

    @Override
    public void convertView(final DViewHolder holder, final BaseDialog dialog) {
        this.holder = holder;
        holder.setText(R.id.loading_msg, message);
        loadView = (AIProgressBarItem_V2) holder.getView(R.id.loading_view);
        loadView.start();
        Dialog dialogs = getDialog();
        if (dialogs != null) {
            // Back and menu are consumed and dismiss the dialog, while other keys pass through. No
            // key handling is attached if getDialog returns null at this point.
            dialogs.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void dismiss() {
        if (loadView != null) {
            loadView.stop();
        }
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the message stays null.
        if (bundle == null) return;
        message = bundle.getString("message");
    }
}
