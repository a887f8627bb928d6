/*
 * Static wrappers around the system InputMethodManager that query, show, hide or toggle the soft
 * keyboard for a given View or Context.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputTools {

	public static  boolean KeyBoard(Context context){
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive() with no view reports whether any view is active in the input method, not
		// whether the keyboard is visible.
		boolean result = imm.isActive();
		return  result;
	}

	public static void ShowKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}

	public static void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * 根据键盘当前是否显示设置不同的动作
	 */
	public static void showOrHideKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hide flags of 0 also close a keyboard that was opened with SHOW_FORCED, as ShowKeyboard
		// does.
		imm.toggleSoftInput(0, 0);
	}
}
