/*
 * Creates a centered loading-spinner dialog using the CustomProgressDialog style and the
 * customprogressdialog layout.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.ValdeNix.InsuranceForAndroid.R;

import java.lang.ref.WeakReference;

/**自定义圈圈加载框
 */
public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	/**
	 * Static and replaced on every createDialog call; it holds only the most recent context,
	 * weakly.
	 */
	public static WeakReference<Context> contextRef;

	public MyProgressDialog(Context context) {
		super(context);
	}

	public static MyProgressDialog createDialog(Context context) {
		MyProgressDialog mProgressDialog;
		MyProgressDialog.contextRef = new WeakReference<Context>(context);

		// get() cannot return null here, because the caller's context is still strongly held by
		// the parameter.
		mProgressDialog = new MyProgressDialog(MyProgressDialog.contextRef.get(), R.style.CustomProgressDialog);
		mProgressDialog.setContentView(R.layout.customprogressdialog);
		mProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Adds the translucent-status window flag so the dialog's window can draw behind the
		// status bar.
		mProgressDialog.getWindow().addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		return mProgressDialog;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
