/*
 * Shows and dismisses dialogs while guarding against a finishing or destroyed owner activity, and
 * swallows failures from the window calls. dismissWithCheck unwraps the dialog's context to find
 * an Activity and dismisses only while that activity is alive, routing through dismissSafely,
 * which logs any exception. show skips null dialogs, dialogs whose activity is finishing, and
 * dialogs already showing, and ignores anything thrown. The showDialog overloads build a
 * two-button AlertDialog, try to show it, and return it even if showing failed.
 */
package com.ss.android.ugc.tools.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * Exceptions are printed, never rethrown. A null dialog raises NullPointerException inside the
     * try, which lands in the generic Exception branch.
     */
    public static void dismissSafely(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissWithCheck(@Nullable Dialog dialog) {
        if(dialog == null) {
            return;
        }
        if(dialog.isShowing()) {
            // The dialog's context must be a ContextWrapper or this cast throws. Unwrapping one
            // layer reaches the context the dialog was created with.
            Context dialogContext = ((ContextWrapper)dialog.getContext()).getBaseContext();
            if (dialogContext instanceof Activity) {
                Activity activity = (Activity) dialogContext;
                // Both checks are needed: a finishing activity is not yet destroyed, and a
                // destroyed one may no longer report finishing in a useful way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dismissSafely(dialog);
                }
            } else {
                // A non-activity base context has no lifecycle to check, so the dialog is
                // dismissed directly.
                dismissSafely(dialog);
            }
        }
    }

    public static void show(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // This unwraps the dialog's context until it reaches an Activity, and checks only
        // isFinishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Avoids calling show on a dialog that is already visible.
        if(dialog.isShowing()) {
            return;
        }
        // Any Throwable from show, including errors, is swallowed, and the caller gets no signal.
        try {
            dialog.show();
        } catch (Throwable ignored) {
        }
    }


    /**
     * The message and button labels are string resource ids. The returned dialog may not be
     * showing if show threw.
     */
    @Deprecated
    public static AlertDialog showDialog(Context context, int message,
                                         int confirmDialogMsgStringRes,
                                         DialogInterface.OnClickListener negativeButtonListener,
                                         int positiveButtonMsgStringRes,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        final AlertDialog.Builder mHardwareEncodeUnsupportDialog = new AlertDialog.Builder(context);
        mHardwareEncodeUnsupportDialog.setMessage(message)
                .setNegativeButton(confirmDialogMsgStringRes, negativeButtonListener)
                .setPositiveButton(positiveButtonMsgStringRes, positiveButtonListener);
        final AlertDialog dialog = mHardwareEncodeUnsupportDialog.create();
        try {
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * Same as the overload above, plus a title given as a string resource id.
     */
    @Deprecated
    public static AlertDialog showDialog(Context context,
                                         int titleStringId,
                                         int message,
                                         int confirmDialogMsgStringRes,
                                         DialogInterface.OnClickListener negativeButtonListener,
                                         int positiveButtonMsgStringRes,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        final AlertDialog.Builder mHardwareEncodeUnsupportDialog = new AlertDialog.Builder(context);
        mHardwareEncodeUnsupportDialog.setTitle(titleStringId)
                .setMessage(message)
                .setNegativeButton(confirmDialogMsgStringRes, negativeButtonListener)
                .setPositiveButton(positiveButtonMsgStringRes, positiveButtonListener);
        final AlertDialog dialog = mHardwareEncodeUnsupportDialog.create();
        try {
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }


    /**
     * Title and message are plain strings, but the button labels are still resource ids.
     */
    public static AlertDialog showDialog(Context context,
                                         String titleStringId,
                                         String message,
                                         int confirmDialogMsgStringRes,
                                         DialogInterface.OnClickListener negativeButtonListener,
                                         int positiveButtonMsgStringRes,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        final AlertDialog.Builder mHardwareEncodeUnsupportDialog = new AlertDialog.Builder(context);
        mHardwareEncodeUnsupportDialog.setTitle(titleStringId)
                .setMessage(message)
                .setNegativeButton(confirmDialogMsgStringRes, negativeButtonListener)
                .setPositiveButton(positiveButtonMsgStringRes, positiveButtonListener);
        final AlertDialog dialog = mHardwareEncodeUnsupportDialog.create();
        try {
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }

}
