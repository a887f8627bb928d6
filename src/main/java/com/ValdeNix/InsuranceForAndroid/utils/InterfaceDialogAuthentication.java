/*
 * Callbacks a dialog uses to start authentication or call addValdeNix with an ally id.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface InterfaceDialogAuthentication {
    void goAuthentication();

    void addValdeNix(String allyId);
}
