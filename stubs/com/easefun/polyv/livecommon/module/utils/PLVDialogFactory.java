/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class PLVDialogFactory {
    /** A dialog asking content, with a confirm button (confirmText) and a cancel button. */
    public static AlertDialog createConfirmDialog(Context context, String content, String confirmText, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
