/*
 * Single no-argument callback that implementers run when a button is clicked.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.click;

public interface OnBtnClickL {
	public void onBtnClick();
}
