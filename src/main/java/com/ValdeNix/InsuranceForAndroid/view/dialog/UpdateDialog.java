/*
 * Builds and caches update-style dialogs in static fields so that repeated calls reuse one
 * DialogView. setCryDialog and setDialog share builder and dialog. The dialog is created only on
 * the first call, and later calls reconfigure the builder but refresh only the existing dialog's
 * message and dismiss listener. Dismissing nulls builder and dialog through clearBuilder, so the
 * next call builds a fresh one. setMustDialog keeps its own pair: it makes a new mustBuilder every
 * time but creates mustDialog only when none is cached, and dismissing it drops that one.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;

public class UpdateDialog {

    /**
     * Shared by setCryDialog and setDialog, so a call to either one can reuse a builder or dialog
     * set up by the other.
     */
    public static DialogView.Builder builder;
    public static DialogView dialog;

    public static DialogView.Builder mustBuilder;
    public static DialogView mustDialog;
    public static UpdateDialog instance;

    /**
     * Dropping both references makes the next setCryDialog or setDialog call build a new builder
     * and dialog with the new context and settings.
     */
    public static void clearBuilder() {
        builder = null;

        dialog = null;
    }

    public static DialogView setCryDialog(boolean UpdateDialog, Context context, String message, int resIcon, String positive, String navive,
                                          android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener naviveListener) {
        if (null == builder)
            builder = new DialogView.Builder(context, R.style.lightDialog);
        builder.setCretifitionDialog(UpdateDialog);
        builder.setMessage(message);
        builder.setResIcon(resIcon);
        builder.setPositiveButton(positive, positiveListener);
        builder.setNegativeButton(navive, naviveListener);
        // Once the dialog exists, later builder settings do not reach it, and only setMessages
        // below updates the message.
        if (null == dialog)
            dialog = builder.create();
        dialog.setMessages(message);
        // Each call installs a fresh listener that resets the cached pair when this dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearBuilder();

            }
        });
        return dialog;
    }



    public static DialogView setDialog(boolean UpdateDialog,Context context, String title, View contentView, String message, String positive, String navive,
                                       android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener naviveListener) {

        if (null == builder)
            builder = new DialogView.Builder(context, R.style.lightDialog);
        builder.setUpdateDialog(UpdateDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, positiveListener);
        builder.setNegativeButton(navive, naviveListener);
        builder.setContentView(contentView);
        if (null == dialog)
            dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearBuilder();
            }
        });
        dialog.setMessages(message);
        return dialog;
    }


    public static DialogView setMustDialog(boolean UpdateDialog,Context context, String title, View contentView, String message, String positive, String navive,
                                           android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener naviveListener) {
        // A new builder is made on every call, but it is used only while mustDialog is still null.
        mustBuilder = new DialogView.Builder(context, R.style.lightDialog);
        mustBuilder.setUpdateDialog(UpdateDialog);
        mustBuilder.setTitle(title);
        mustBuilder.setMessage(message);
        mustBuilder.setPositiveButton(positive, positiveListener);
        mustBuilder.setNegativeButton(navive, naviveListener);
        mustBuilder.setContentView(contentView);
        if (null == mustDialog)
            mustDialog = mustBuilder.create();
        // Until it is dismissed, later calls return the same instance with just its message
        // updated; dismissing clears builder, dialog and mustDialog.
        mustDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearBuilder();
                mustDialog = null;
            }
        });
        mustDialog.setMessages(message);
        return mustDialog;
    }
}
