/*
 * Callback pair for a dialog: cancel, or confirm with a code.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface PolicyAccquiredDialogListener {
    public void cancle();
    public void confirm(String code);
}
