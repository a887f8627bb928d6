/*
 * Declares two callbacks: confirm receives a password string, cancle takes none.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface PwdDialogListener {

    public void confirm(String pwd);

    public void cancle();
}
