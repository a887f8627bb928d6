/*
 * Callback contract for opening a network dialog, with or without a URL.
 */
package com.ValdeNix.InsuranceForAndroid.base;

public interface OpenNetworkDialogI {
    void openDialog();
    void openDialog(String url);
}
