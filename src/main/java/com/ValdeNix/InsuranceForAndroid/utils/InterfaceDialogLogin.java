/*
 * Callback a dialog invokes through goLogin to start the login flow.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface InterfaceDialogLogin {
    /**
     * 去登陆
     */
    void goLogin();
}
