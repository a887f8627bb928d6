/*
 * Dialog callbacks: cancle, or confirm with two boolean flags.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface ClaimDialogListener {
    void cancle();
    void confirm(boolean isInvalid, boolean isDamaged);
}
