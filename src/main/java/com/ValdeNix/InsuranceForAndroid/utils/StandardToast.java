/*
 * Builds a Toast whose view is inflated from R.layout.eplay_toast, with the given text placed in
 * its R.id.textView1. makeText is a static factory in the style of Toast.makeText. setGravity
 * returns this so calls can be chained before show displays the toast.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ValdeNix.InsuranceForAndroid.R;

public class StandardToast {

	public Toast toast = null;
	// 构造方法
	public StandardToast (Context context, CharSequence text, int duration)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.eplay_toast,null);
		TextView toastTextView = (TextView)view.findViewById(R.id.textView1);
		toastTextView.setText(text);
		toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(view);

	}

	public static StandardToast makeText(Context context, CharSequence text, int duration)
	{
		StandardToast standardToast =  new StandardToast(context, text, duration);
		return standardToast;
	}

	public void show()
	{
		// The toast field is public and may be replaced, so show and setGravity skip a null toast
		// instead of throwing.
		if (toast != null)
			toast.show();
	}

	public StandardToast setGravity(int gravity, int x, int y)
	{
		if (toast != null)
			toast.setGravity(gravity, x, y);
		return this;
	}

}
